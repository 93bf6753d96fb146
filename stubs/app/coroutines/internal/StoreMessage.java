// Stand-in for androidx.datastore's SingleProcessDataStore.Message (also named p_2).
package app.coroutines.internal;

public abstract class StoreMessage {
}
