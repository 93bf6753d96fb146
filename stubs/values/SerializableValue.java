// Stand-in for a memoizing supplier library's serializable memoizing supplier.
package values;

public class SerializableValue implements ValueHolder {
    /**
     * Drops the delegate, which a memoizing supplier keeps.
     */
    public SerializableValue(ValueHolder delegate) {
    }
}
