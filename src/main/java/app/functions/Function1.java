/*
 * Single-argument callback typed as a Kotlin function; invoke returns any object.
 */
package app.functions;

public interface Function1 extends kotlin.Function<Object> {
    Object invoke(Object argument);
}
