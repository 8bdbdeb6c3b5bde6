/*
 * Picks one of three fixed DELETE statements by kind, binds the id and steps once to run it; an id
 * with no row deletes nothing and still returns Unit. The statement is closed in finally even if
 * binding or stepping throws.
 */
package storage;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes one row by id. Kind 0 deletes from favorites, 1 from messages, any other kind from
 * history.
 */
public final class TaskAction implements Function1 {
    public final int kind;
    public final long id;

    public TaskAction(int kind, long id) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object invoke(Object it) {
        SQLiteConnection connection = (SQLiteConnection) it;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        String sql;
        switch (kind) {
            case 0:
                sql = "DELETE FROM favorites WHERE id = ?";
                break;
            case 1:
                sql = "DELETE FROM messages WHERE id = ?";
                break;
            // Every kind other than 0 and 1 lands here; HistoryDao_Impl passes 2.
            default:
                sql = "DELETE FROM history WHERE id = ?";
                break;
        }
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindLong(1, id);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
