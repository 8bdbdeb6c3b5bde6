/*
 * Stand-in for a library-internal migration runner (DataStore's data migrations) under the name
 * the copied kind 14 of SuspendTask calls. Nothing in the app runs it.
 */
package app.util

import app.store.MigrationApi
import kotlin.coroutines.Continuation

object Migrations {
    @JvmStatic
    fun runMigrations(migrations: List<*>, api: MigrationApi, continuation: Continuation<Any?>): Any? =
        throw UnsupportedOperationException("copied library internals are not run")
}
