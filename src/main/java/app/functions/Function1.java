package app.functions;

/**
 * Single-argument callback; both the argument and the result are untyped Object.
 */
public interface Function1 extends q8.a_2 {
    Object invoke(Object argument);
}
