package app.coroutines.internal;

import java.io.FileInputStream;

import app.coroutines.internal.l0_2;

/**
 * stream keeps the open FileInputStream across suspension, so owner.h can resume reading where it
 * left off.
 */
public final class ContinuationG extends u8.c_2 {
    public l0_2 stage;
    public FileInputStream stream;
    public Object result;
    public int label;
    public final l0_2 owner;

    public ContinuationG(l0_2 owner, kotlin.coroutines.Continuation completion) {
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
