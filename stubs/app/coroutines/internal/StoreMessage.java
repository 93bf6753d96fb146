// Stand-in for androidx.datastore's SingleProcessDataStore.Message.
package app.coroutines.internal;

public abstract class StoreMessage {
}
