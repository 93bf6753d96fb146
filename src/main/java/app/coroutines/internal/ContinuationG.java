/*
 * Frame for SingleProcessDataStore.h that keeps a FileInputStream reference across a suspension; n
 * keeps the resumed value, sets the sign bit of label and re-enters h with this frame.
 */
package app.coroutines.internal;

import java.io.FileInputStream;

import app.coroutines.internal.SingleProcessDataStore;

public final class ContinuationG extends u8.c_2 {
    public SingleProcessDataStore stage;
    public FileInputStream stream;
    public Object result;
    public int label;
    public final SingleProcessDataStore owner;

    public ContinuationG(SingleProcessDataStore owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.h(this);
    }
}
