// Stand-in for androidx.datastore's SingleProcessDataStore.Message under its obfuscated name; the same thing as StoreMessage.
package app.coroutines.internal;

public abstract class p_2 extends StoreMessage {
}
