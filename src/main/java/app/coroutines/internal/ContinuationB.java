package app.coroutines.internal;

import java.io.Serializable;
import java.util.Iterator;

import app.coroutines.internal.l0_2;

/**
 * The fields keep locals across suspension. n stores the result, sets the sign bit of label and
 * re-enters owner.e.
 */
public final class ContinuationB extends u8.c_2 {
    public l0_2 store;
    public Object element;
    public Serializable serializable;
    public Object state;
    public DataStoreUpdater updater;
    public Iterator iterator;
    public Object result;
    public int label;
    public final l0_2 owner;

    public ContinuationB(l0_2 owner, kotlin.coroutines.Continuation completion) {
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
