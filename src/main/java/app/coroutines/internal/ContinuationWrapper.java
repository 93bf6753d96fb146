/*
 * Holds the resume state of a suspended StoreAction.execute call: label and result record where
 * execute stopped. invokeSuspend stores the resumed value and re-enters execute with this same
 * object.
 */
package app.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public int label;
    public Object result;
    public final StoreAction owner;

    public ContinuationWrapper(final StoreAction owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit is set on every resume before execute is re-entered; the lower bits still
        // carry the step number.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
