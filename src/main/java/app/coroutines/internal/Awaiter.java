/*
 * Contract pairing an await that runs a two-argument block with a coroutine Mutex.
 */
package app.coroutines.internal;

public interface Awaiter {
    Object await(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation completion);

    kotlinx.coroutines.sync.Mutex getLock();
}
