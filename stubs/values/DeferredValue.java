// Stand-in for a memoizing supplier library's non-serializable memoizing supplier.
package values;

public class DeferredValue implements ValueHolder {
    public ValueHolder delegate;
}
