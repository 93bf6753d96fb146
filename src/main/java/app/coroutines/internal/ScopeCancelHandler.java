/*
 * Handles a message that was never processed because a store's scope ended. For a StoreUpdate it
 * completes the update's deferred job with a failure, and it ignores every other message kind. The
 * shared INSTANCE is used everywhere, and it takes the message plus an optional cause.
 */
package app.coroutines.internal;

import java.util.concurrent.CancellationException;

import app.battery.util.BatteryUtils;
import app.coroutines.job.DeferredJob;
import app.coroutines.job.FailedResult;
import app.coroutines.job.JobCore;
import app.coroutines.job.JobStates;
import app.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ScopeCancelHandler extends Lambda<Object> implements Function2 {
    public static final ScopeCancelHandler INSTANCE;

    static {
        INSTANCE = new ScopeCancelHandler(2);
    }

    public ScopeCancelHandler(int t) {
        super(t);
    }

    @Override
    public final Object invoke(Object msg, Object exception) {
        StoreMessage msg2 = (StoreMessage) msg;
        final Throwable t2 = (Throwable) exception;
        BatteryUtils.checkNotNullParameter(msg2, "msg");
        if (msg2 instanceof StoreUpdate) {
            final StoreUpdate update = (StoreUpdate) msg2;
            // When no cause is passed, a new CancellationException is used instead, so the caller
            // waiting on updateData still receives an error rather than waiting forever.
            final Throwable cause = t2 == null
                    ? new CancellationException("DataStore scope was cancelled before updateData could complete") : t2;
            JobCore job = (DeferredJob) update.channel;
            FailedResult failure = new FailedResult(cause, false);
            // Completes the pending update exceptionally, retrying while the job asks for it.
            Object state;
            do {
                state = job.tryComplete(job.getState(), failure);
            } while (state != JobStates.ALREADY_COMPLETE && state != JobStates.WAITING_CHILDREN && state == JobStates.RETRY);
        }
        return Unit.INSTANCE;
    }
}
