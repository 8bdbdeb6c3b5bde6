/*
 * Stand-in for the obfuscated name under which the build kept Room 2.7's
 * androidx.room.util.SQLiteStatementUtil. Each member hands on to the public one.
 */
package p5;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

public final class a1_2 {
    private a1_2() {
    }

    public static int c(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
