/*
 * Two-argument callback typed as a Kotlin function, returning any object.
 */
package app.functions;

public interface Function2 extends kotlin.Function<Object> {
    Object invoke(Object first, Object second);
}
