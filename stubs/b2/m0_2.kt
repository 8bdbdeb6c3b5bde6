/*
 * Stand-in for androidx.room.Transactor.SQLiteTransactionType under the obfuscated name the
 * copied kind 0 of ActionContinuation uses.
 */
package b2

enum class m0_2 { DEFERRED, IMMEDIATE, EXCLUSIVE }
