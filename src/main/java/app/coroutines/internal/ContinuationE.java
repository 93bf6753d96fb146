package app.coroutines.internal;

import app.coroutines.internal.l0_2;

public final class ContinuationE extends u8.c_2 {
    public l0_2 stage;
    public Object result;
    public int label;
    public final l0_2 owner;

    public ContinuationE(l0_2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        // Stores the resumed value, then sets the label sign bit before re-entering owner.f with
        // this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.f(this);
    }
}
