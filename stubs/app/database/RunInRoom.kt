/*
 * Stand-in for the name under which the build kept Room 2.7's
 * androidx.room.util.DBUtil.performSuspending (arguments reordered as the callers pass them).
 */
package app.database

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

suspend fun <R> runInRoom(block: (SQLiteConnection) -> R, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean): R =
    performSuspending(db, isReadOnly, inTransaction, block)
