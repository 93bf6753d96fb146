// Stand-in for transport-runtime's SQLiteEventStore (its encoding constant and tryWithCursor).
package persistence;

import android.database.Cursor;

import transport.PayloadEncoding;

public class EventStore {
    public static PayloadEncoding ENCODING;

    public static Object withCursor(Cursor cursor, Object function) {
        return null;
    }
}
