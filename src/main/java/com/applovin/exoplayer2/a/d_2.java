/*
 * Carries a long and two objects for three separate callbacks. The callback that runs decides how
 * b and c are cast, so each caller must supply the matching types. apply counts dropped events per
 * source and reason in SQLite, b runs a store transaction stamped with a future time, and invoke
 * forwards its fields to a_2.A.
 */
package com.applovin.exoplayer2.a;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import clock.TimeSource;

import encoding.PayloadEncoding;

import events.DropReason;

import scheduling.EventStore;

import store.DatabaseFunction;
import store.SqliteStore;

import sync.GuardedWork;

import transport.UploadTarget;

public final class d_2 implements com.applovin.exoplayer2.l.p_2.a_2, GuardedWork, DatabaseFunction {

    public final Object b;
    public final Object c;
    public final long a;

    public d_2(long amount, Object first, Object second) {
        this.b = first;
        this.c = second;
        this.a = amount;
    }

    @Override
    public final Object apply(Object input) {
        String source = (String) this.b;
        DropReason reason = (DropReason) this.c;
        long count = this.a;
        SQLiteDatabase database = (SQLiteDatabase) input;
        PayloadEncoding storeEncoding = SqliteStore.encoding;
        // The reason is bound as its numeric code in text form, matching the value written on
        // insert.
        String[] args = {source, Integer.toString(reason.code)};
        // When the cursor check yields false, a row is inserted with the count; otherwise the
        // stored count grows by it, so 4 stored plus a count of 3 gives 7.
        if (!((Boolean) SqliteStore.withCursor(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args), new com.applovin.exoplayer2.m.p_2(9))).booleanValue()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", source);
            contentValues.put("reason", Integer.valueOf(reason.code));
            contentValues.put("events_dropped_count", Long.valueOf(count));
            database.insert("log_event_dropped", null, contentValues);
        } else {
            // The count is concatenated into the SQL as a decimal long, while source and reason
            // stay bound as arguments.
            String sql = "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + count + " WHERE log_source = ? AND reason = ?";
            database.execSQL(sql, new String[]{source, Integer.toString(reason.code)});
        }
        return null;
    }

    @Override
    public final Object b() {
        EventStore eventStore = (EventStore) this.b;
        UploadTarget target = (UploadTarget) this.c;
        long delay = this.a;
        // The delay is added to the clock's current reading: now 1000 with a delay of 500 passes
        // 1500 to l_2.
        long time = ((TimeSource) eventStore.clock).now() + delay;
        SqliteStore store = (SqliteStore) eventStore.store;
        // getClass throws a NullPointerException when the store is null, before any transaction
        // starts.
        store.getClass();
        store.runInTransaction(new l_2(time, target));
        return null;
    }

    @Override
    public final void invoke(Object event) {
        b_2.a_2 eventTime = (b_2.a_2) this.b;
        Object value = this.c;
        long amount = this.a;
        a_2.A(eventTime, value, amount, (b_2) event);
    }
}
