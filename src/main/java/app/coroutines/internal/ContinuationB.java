/*
 * Holds the suspended locals of SingleProcessDataStore.e between suspension points: store,
 * element, iterator, updater and more. On resume, n keeps the value in result, sets the sign bit
 * of label and re-enters e with this same frame.
 */
package app.coroutines.internal;

import java.io.Serializable;
import java.util.Iterator;

import app.coroutines.internal.SingleProcessDataStore;

public final class ContinuationB extends u8.c_2 {
    public SingleProcessDataStore store;
    public Object element;
    public Serializable serializable;
    public Object state;
    public DataStoreUpdater updater;
    public Iterator iterator;
    public Object result;
    public int label;
    public final SingleProcessDataStore owner;

    public ContinuationB(SingleProcessDataStore owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.e(this);
    }
}
