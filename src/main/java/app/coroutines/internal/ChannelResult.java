package app.coroutines.internal;

import app.battery.util.BatteryUtils;

import app.coroutines.internal.m0_2;
import app.coroutines.internal.p_2;

public final class ChannelResult extends p_2 {
    public final s8.j_2 callerContext;
    public final y8.p_2 block;
    public final i9.m_2 channel;
    public final m0_2 state;

    public ChannelResult(y8.p_2 block, i9.n_2 channel, m0_2 state, s8.j_2 callerContext) {
        // Only callerContext is null-checked; block, channel and state are stored without any
        // check.
        BatteryUtils.checkParameterNotNull(callerContext, "callerContext");
        this.block = block;
        this.channel = channel;
        this.state = state;
        this.callerContext = callerContext;
    }
}
