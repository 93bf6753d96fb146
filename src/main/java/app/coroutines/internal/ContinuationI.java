/*
 * Frame for SingleProcessDataStore.j saving stage, state and value across a suspension; on resume
 * n records the result, sets label's sign bit and calls j with this frame and two null arguments.
 */
package app.coroutines.internal;

import app.coroutines.internal.SingleProcessDataStore;

public final class ContinuationI extends u8.c_2 {
    public SingleProcessDataStore stage;
    public Object state;
    public Object value;
    public Object result;
    public int label;
    public final SingleProcessDataStore owner;

    public ContinuationI(SingleProcessDataStore owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.j(this, null, null);
    }
}
