package app.coroutines.internal;

import app.coroutines.internal.l0_2;

public final class ContinuationH extends u8.c_2 {
    public Object first;
    public Object second;
    public Object result;
    public int label;
    public final l0_2 owner;

    public ContinuationH(l0_2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        // Resume: the result is stored, the label sign bit is set, and owner.i runs again with
        // this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.i(this);
    }
}
