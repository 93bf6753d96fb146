// Stand-in for transport-runtime's SQLiteEventStore.Function.
package persistence;

public interface StoreFunction {
    Object apply(Object value);
}
