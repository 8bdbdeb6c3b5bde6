/*
 * Stand-in for androidx.room.Transactor.SQLiteTransactionType under the obfuscated name the
 * copied data/transaction code uses.
 */
package app.coroutines

enum class m0_2 { DEFERRED, IMMEDIATE, EXCLUSIVE }
