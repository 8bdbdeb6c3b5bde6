/*
 * Stand-in for androidx.room.Transactor under the obfuscated name the copied kind 0 of
 * ActionContinuation uses: b() = inTransaction, a(type, block) = withTransaction. Nothing in the
 * app runs it.
 */
package b2

interface n0_2 {
    suspend fun b(): Boolean

    suspend fun a(type: m0_2, block: Any?): Any?
}
