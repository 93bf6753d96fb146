/*
 * Runs an update on a shared value while holding a mutex, and throws once the shared flag says
 * initialization is done. The result is written through scope only when it differs from the
 * current value.
 */
package app.coroutines.internal

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

class DataStoreUpdater(
    val dataStore: Mutex,
    val initializer: Ref.BooleanRef,
    val transform: Ref.ObjectRef<Any?>,
    val scope: ScopeWriter,
) {
    suspend fun updateData(update: suspend (t: Any?) -> Any?): Any? {
        dataStore.lock()
        try {
            if (initializer.element) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete."
                )
            }
            val current = transform.element
            val updated = update(current)
            // This compares by equality, so an equal result skips the write and the old reference
            // is returned.
            if (updated != transform.element) {
                scope.write(updated)
                transform.element = updated
            }
            return transform.element
        } finally {
            // Runs even when update or the state check throws.
            dataStore.unlock(null)
        }
    }

    /** The same update under the name the datastore frames call. */
    suspend fun a(update: suspend (t: Any?) -> Any?): Any? = updateData(update)
}
