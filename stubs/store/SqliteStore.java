// Stand-in for transport-runtime's SQLiteEventStore under another name (see persistence.EventStore): its encoding, tryWithCursor and inTransaction.
package store;

import encoding.PayloadEncoding;

public class SqliteStore extends persistence.EventStore {
    public static PayloadEncoding encoding;

    /**
     * Runs nothing and returns null; SQLiteEventStore runs the function in a transaction.
     */
    public Object runInTransaction(Object function) {
        return null;
    }
}
