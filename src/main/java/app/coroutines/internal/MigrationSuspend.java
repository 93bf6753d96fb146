/*
 * A two-argument suspend lambda that takes the current StoreState and answers whether it is still
 * the very state captured as source. invoke builds a fresh instance through create, which stores
 * the argument in result, and then runs invokeSuspend at once. It returns a Boolean without ever
 * suspending.
 */
package app.coroutines.internal;

import app.battery.util.BatteryUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.functions.Function2;
import kotlin.Unit;

public final class MigrationSuspend extends SuspendLambda implements Function2 {
    public Object result;
    public final StoreState source;

    public MigrationSuspend(final StoreState source, final Continuation completion) {
        super(2, completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        BatteryUtils.throwOnFailure(result);
        final StoreState current = (StoreState) this.result;
        final StoreState source = this.source;
        boolean b;
        // True only when source is neither StoreData nor FinalFailure and current is the same
        // object as source, compared by reference. For example, a StoreData source always yields
        // false, even when current is that same object.
        if (!(source instanceof StoreData) && !(source instanceof FinalFailure) && current == source) {
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final Continuation create(final Object result, final Continuation completion) {
        final MigrationSuspend migrationSuspend = new MigrationSuspend(this.source, completion);
        migrationSuspend.result = result;
        return migrationSuspend;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((MigrationSuspend) this.create((StoreState) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }
}
