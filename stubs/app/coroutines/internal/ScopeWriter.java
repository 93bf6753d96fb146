// Stand-in for androidx.datastore's writer behind InitializerApi (SingleProcessDataStore.writeData).
package app.coroutines.internal;

public interface ScopeWriter {
    void write(Object value);
}
