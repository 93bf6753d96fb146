package app.coroutines.internal;

import app.coroutines.internal.SingleProcessDataStore;

public final class ContinuationA extends u8.c_2 {
    public Object data;
    public SingleProcessDataStore first;
    public kotlinx.coroutines.CompletableDeferred second;
    public Object value;
    public int label;
    public final SingleProcessDataStore owner;

    public ContinuationA(SingleProcessDataStore owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.value = obj;
        // Setting the sign bit of label marks a resume before re-entering SingleProcessDataStore.c; the low bits
        // keep the step reached.
        this.label |= Integer.MIN_VALUE;
        return SingleProcessDataStore.c(this.owner, null, this);
    }
}
