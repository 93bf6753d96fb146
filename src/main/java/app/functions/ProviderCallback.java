package app.functions;

/**
 * Takes no argument; invoke() returns one value of any type.
 */
public interface ProviderCallback extends kotlin.Function<Object> {
    Object invoke();
}
