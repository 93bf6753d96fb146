/*
 * A StoreState that carries the Throwable which ended the store, passed through
 * BatteryUtils.checkNotNullParameter under the name finalException before being kept.
 */
package app.coroutines.internal;

import app.battery.util.BatteryUtils;

import app.coroutines.internal.StoreState;

public final class FinalFailure extends StoreState {
    public final Throwable finalException;

    public FinalFailure(Throwable finalException) {
        super();
        BatteryUtils.checkNotNullParameter(finalException, "finalException");
        this.finalException = finalException;
    }
}
