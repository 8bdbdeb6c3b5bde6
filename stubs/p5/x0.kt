/*
 * Stand-in for the obfuscated name under which the build kept Room 2.7's
 * androidx.room.util.DBUtil.performSuspending (arguments reordered as the callers pass them):
 * runs the block on a connection of the database, off the calling thread.
 */
package p5

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

object x0 {
    @JvmStatic
    suspend fun <R> b(block: (SQLiteConnection) -> R, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean): R =
        performSuspending(db, isReadOnly, inTransaction, block)
}
