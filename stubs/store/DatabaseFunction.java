// Stand-in for transport-runtime's SQLiteEventStore.Function under another name; the same thing as persistence.StoreFunction.
package store;

public interface DatabaseFunction extends persistence.StoreFunction {
}
