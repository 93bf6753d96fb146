package app.coroutines.internal

import androidx.datastore.core.DataMigration

/**
 * Runs each DataMigration of source over data in turn; each one that migrates adds its clean-up to list.
 */
@Suppress("UNCHECKED_CAST")
suspend fun copyListLambda(source: Iterable<Any?>, list: MutableList<Any?>, data: Any?): Any? {
    var current = data
    for (item in source) {
        val migration = item as DataMigration<Any?>
        val copy: Boolean = migration.shouldMigrate(current)
        if (copy) {
            list.add(suspend { migration.cleanUp() })
            current = migration.migrate(current)
        }
    }
    return current
}
