/*
 * Runs one statement on the favorites rows that equal all four values with = comparisons, so a row
 * matches only if every language code and text is the same. Both branches share the WHERE clause
 * and bind order, and the statement is closed in finally whichever branch runs.
 */
package storage;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Works on the favorites that hold exactly these languages and texts. Kind 1 counts them and
 * returns the count as an Integer; any other kind deletes them.
 */
public final class FavoritesAction implements Function1 {
    public final String langCode1;
    public final String langCode2;
    public final String text1;
    public final String text2;
    public final int kind;

    public FavoritesAction(String langCode1, String langCode2, String text1, String text2, int kind) {
        this.langCode1 = langCode1;
        this.langCode2 = langCode2;
        this.text1 = text1;
        this.text2 = text2;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object it) {
        SQLiteConnection connection = (SQLiteConnection) it;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        String where = " FROM favorites WHERE langCode1 = ? AND langCode2 = ? AND text1 = ? AND text2 = ?";
        // where starts with a space, giving "SELECT COUNT(*) FROM favorites ..." or "DELETE FROM
        // favorites ...".
        SQLiteStatement statement = connection.prepare(kind == 1 ? "SELECT COUNT(*)" + where : "DELETE" + where);
        try {
            statement.bindText(1, langCode1);
            statement.bindText(2, langCode2);
            statement.bindText(3, text1);
            statement.bindText(4, text2);
            if (kind == 1) {
                // COUNT(*) always gives one row.
                statement.step();
                // The long count is narrowed to int and returned boxed as an Integer.
                return (int) statement.getLong(0);
            }
            // One step runs the DELETE, which yields no rows.
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
