/*
 * Forwards items and the updater to runSuspendHandlers on CoroutineConstants.EMPTY_LOCK.
 */
package app.coroutines.internal

suspend fun listWriteLambda(items: List<Any>, transform: DataStoreUpdater) {
    CoroutineConstants.EMPTY_LOCK.runSuspendHandlers(items, transform)
}
