// Stand-in for firebase-components' Lazy.
package components;

public interface LazyValue {
    Object get();
}
