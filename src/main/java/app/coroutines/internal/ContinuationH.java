/*
 * Frame for SingleProcessDataStore.i holding two saved values across a suspension; n keeps the
 * resumed value in result, sets label's sign bit and calls i again on the owner.
 */
package app.coroutines.internal;

import app.coroutines.internal.SingleProcessDataStore;

public final class ContinuationH extends u8.c_2 {
    public Object first;
    public Object second;
    public Object result;
    public int label;
    public final SingleProcessDataStore owner;

    public ContinuationH(SingleProcessDataStore owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.i(this);
    }
}
