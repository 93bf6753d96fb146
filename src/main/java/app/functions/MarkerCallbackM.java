/*
 * Declares no methods; it only marks implementers as Kotlin Function objects.
 */
package app.functions;

public interface MarkerCallbackM extends kotlin.Function<Object> {
}
