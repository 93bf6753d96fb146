/*
 * Saves the locals of DataStoreUpdater.a across suspensions, including a Ref holder for a
 * transform and the current stage. On resume n records the outcome, sets label's top bit and calls
 * a again with a null first argument and this frame.
 */
package app.coroutines.internal;

import app.coroutines.internal.SingleProcessDataStore;

public final class ContinuationC extends u8.c_2 {
    public Object input;
    public Object state;
    public Object value;
    public kotlin.jvm.internal.Ref.ObjectRef transform;
    public SingleProcessDataStore stage;
    public Object result;
    public int label;
    public final DataStoreUpdater updater;

    public ContinuationC(DataStoreUpdater updater, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.updater = updater;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.updater.a(null, this);
    }
}
