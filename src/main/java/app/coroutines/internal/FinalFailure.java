package app.coroutines.internal;

import app.battery.util.BatteryUtils;

import app.coroutines.internal.m0_2;

public final class FinalFailure extends m0_2 {
    public final Throwable finalException;

    public FinalFailure(Throwable finalException) {
        super();
        // A null cause is rejected, so finalException is never null.
        BatteryUtils.checkNotNullParameter(finalException, "finalException");
        this.finalException = finalException;
    }
}
