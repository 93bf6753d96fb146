package app.functions;

/**
 * Takes no argument; provide() returns one value of any type.
 */
public interface ProviderCallback extends q8.a_2 {
    Object provide();
}
