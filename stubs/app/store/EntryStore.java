// Stand-in for Crashlytics' KeysMap (bounded key/value store).
package app.store;

public class EntryStore {
    public EntryStore(int maxEntries) {
    }

    public boolean add(String key, String value) {
        // Always false here, unlike Crashlytics' KeysMap, which reports whether the value was
        // stored.
        return false;
    }
}
