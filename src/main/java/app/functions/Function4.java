/*
 * Four-argument predicate whose last argument is an Integer; test returns a Boolean.
 */
package app.functions;

public interface Function4 extends kotlin.Function<Object> {
    Boolean test(Object first, Object second, Object third, Integer fourth);
}
