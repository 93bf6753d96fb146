package app.functions;

/**
 * Takes no argument; provide() returns one value of any type.
 */
public interface ProviderCallback extends kotlin.Function<Object> {
    Object provide();
}
