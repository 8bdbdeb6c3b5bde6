/*
 * Stand-in for the name under which the build kept Room 2.7's
 * androidx.room.util.DBUtil.performSuspending, called with an explicit continuation and its
 * arguments reordered as the callers pass them.
 */
package app.util;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DbUtil {
    private DbUtil() {
    }

    public static Object performSuspending(Function1 block, RoomDatabase db, Continuation continuation, boolean isReadOnly, boolean inTransaction) {
        return DBUtil.performSuspending(db, isReadOnly, inTransaction, block, continuation);
    }
}
