/*
 * Frame for SingleProcessDataStore.g with one saved stage reference; n keeps the resumed value,
 * ORs Integer.MIN_VALUE into label and calls g again on the owner.
 */
package app.coroutines.internal;

import app.coroutines.internal.SingleProcessDataStore;

public final class ContinuationF extends u8.c_2 {
    public SingleProcessDataStore stage;
    public Object result;
    public int label;
    public final SingleProcessDataStore owner;

    public ContinuationF(SingleProcessDataStore owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.g(this);
    }
}
