/*
 * Builds one LIKE query over the table chosen by kind and turns each row into an entity of that
 * table's type. The table name comes from two fixed strings. The pattern is bound twice, once for
 * each text column, and the statement is closed in finally.
 */
package storage;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.converters.Converters;
import app.entity.FavoriteEntity;
import app.entity.HistoryEntity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Searches by a LIKE pattern (the caller wraps the query, e.g. "%cat%") on text1 or text2,
 * newest first by id. Kind 2 searches favorites; any other kind searches history.
 */
public final class SearchAction implements Function1 {
    public final int kind;
    public final String pattern;

    public SearchAction(int kind, String pattern) {
        this.kind = kind;
        this.pattern = pattern;
    }

    @Override
    public final Object invoke(Object it) {
        SQLiteConnection connection = (SQLiteConnection) it;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        String table = kind == 2 ? "favorites" : "history";
        // SQLite's LIKE ignores ASCII case, so "%cat%" matches "Cat" and "concatenate" in either
        // column; ORDER BY id DESC puts the newest rows first.
        SQLiteStatement statement = connection.prepare("SELECT * FROM " + table + " WHERE text1 LIKE ? OR text2 LIKE ? ORDER BY id DESC");
        try {
            statement.bindText(1, pattern);
            statement.bindText(2, pattern);
            int index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int index2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "langCode1");
            int index3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "langCode2");
            int index4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text1");
            int index5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text2");
            // The sixth column depends on the table: progress for favorites, words for history.
            int index6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, kind == 2 ? "progress" : "words");
            // The list holds Object because it carries either entity type; no matching rows gives
            // an empty list.
            ArrayList<Object> items = new ArrayList<>();
            while (statement.step()) {
                long id = statement.getLong(index);
                String langCode1 = statement.getText(index2);
                String langCode2 = statement.getText(index3);
                String text1 = statement.getText(index4);
                String text2 = statement.getText(index5);
                if (kind == 2) {
                    items.add(new FavoriteEntity(id, langCode1, langCode2, text1, text2, (int) statement.getLong(index6)));
                } else {
                    // history keeps words as text, which Converters.toWords turns into the
                    // entity's words value.
                    items.add(new HistoryEntity(id, langCode1, langCode2, text1, text2, Converters.toWords(statement.getText(index6))));
                }
            }
            return items;
        } finally {
            statement.close();
        }
    }
}
