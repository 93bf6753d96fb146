/*
 * Bundles a Function2 block, a CompletableDeferred, a StoreState and the caller's CoroutineContext
 * into one StoreMessage. Every field is public and final, so once the message is built it cannot
 * change and is read field by field.
 */
package app.coroutines.internal;

import app.battery.util.BatteryUtils;

import app.coroutines.internal.StoreState;
import app.coroutines.internal.StoreMessage;

public final class StoreUpdate extends StoreMessage {
    public final kotlin.coroutines.CoroutineContext callerContext;
    public final kotlin.jvm.functions.Function2 block;
    public final kotlinx.coroutines.CompletableDeferred channel;
    public final StoreState state;

    public StoreUpdate(kotlin.jvm.functions.Function2 block, kotlinx.coroutines.CompletableDeferred channel, StoreState state, kotlin.coroutines.CoroutineContext callerContext) {
        // Only callerContext is null-checked; block, channel and state are stored without any
        // check.
        BatteryUtils.checkNotNullParameter(callerContext, "callerContext");
        this.block = block;
        this.channel = channel;
        this.state = state;
        this.callerContext = callerContext;
    }
}
