/*
 * Three-argument callback typed as a Kotlin function; invoke returns any object.
 */
package app.functions;

public interface Function3 extends kotlin.Function<Object> {
    Object invoke(Object first, Object second, Object third);
}
