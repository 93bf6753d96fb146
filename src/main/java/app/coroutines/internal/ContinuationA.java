package app.coroutines.internal;

import app.coroutines.internal.l0_2;

public final class ContinuationA extends u8.c_2 {
    public Object data;
    public l0_2 first;
    public kotlinx.coroutines.CompletableDeferred second;
    public Object value;
    public int label;
    public final l0_2 owner;

    public ContinuationA(l0_2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.value = obj;
        // Setting the sign bit of label marks a resume before re-entering l0_2.c; the low bits
        // keep the step reached.
        this.label |= Integer.MIN_VALUE;
        return l0_2.c(this.owner, null, this);
    }
}
