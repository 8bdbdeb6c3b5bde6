/*
 * Stand-in for androidx.room.Transactor (a pooled connection) under the obfuscated name the copied
 * data/transaction code uses: b() = inTransaction, a(type, block) = withTransaction. Nothing in
 * the app runs it.
 */
package app.coroutines

interface n0_2 {
    suspend fun b(): Boolean

    suspend fun a(type: m0_2, block: Any?): Any?
}
