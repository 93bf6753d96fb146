/*
 * Resume frame for the static b0.n_2.g, keeping a Serializable and an Iterator across suspension;
 * n stores the result, sets label's sign bit and re-enters g with null arguments and this frame.
 */
package app.coroutines.internal;

import java.io.Serializable;
import java.util.Iterator;

public final class ContinuationD extends u8.c_2 {
    public Serializable serializable;
    public Iterator iterator;
    public Object result;
    public int label;
    public final b0.n_2 owner;

    public ContinuationD(b0.n_2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return b0.n_2.g(this.owner, null, null, this);
    }
}
