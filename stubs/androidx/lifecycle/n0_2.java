// Stand-in for lifecycle-runtime-ktx's PausingDispatcher (internal to that library; c = dispatchQueue).
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class n0_2 extends CoroutineDispatcher {
    public final Object c = null;

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // Runs the block at once on the calling thread and ignores the context, unlike lifecycle's
        // PausingDispatcher, which passes it to its dispatch queue.
        block.run();
    }
}
