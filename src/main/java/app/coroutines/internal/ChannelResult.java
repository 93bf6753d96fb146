package app.coroutines.internal;

import app.battery.util.BatteryUtils;

import app.coroutines.internal.m0_2;
import app.coroutines.internal.p_2;

public final class ChannelResult extends p_2 {
    public final kotlin.coroutines.CoroutineContext callerContext;
    public final kotlin.jvm.functions.Function2 block;
    public final kotlinx.coroutines.CompletableDeferred channel;
    public final m0_2 state;

    public ChannelResult(kotlin.jvm.functions.Function2 block, kotlinx.coroutines.CompletableDeferred channel, m0_2 state, kotlin.coroutines.CoroutineContext callerContext) {
        // Only callerContext is null-checked; block, channel and state are stored without any
        // check.
        BatteryUtils.checkNotNullParameter(callerContext, "callerContext");
        this.block = block;
        this.channel = channel;
        this.state = state;
        this.callerContext = callerContext;
    }
}
