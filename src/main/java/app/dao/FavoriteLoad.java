package app.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores a card's learning progress: the favorite with this id gets progress = score.
 */
public final class FavoriteLoad implements Function1 {
    public final int score;
    public final long id;

    public FavoriteLoad(int score, long id) {
        this.score = score;
        this.id = id;
    }

    @Override
    public final Object invoke(Object it) {
        SQLiteConnection connection = (SQLiteConnection) it;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement statement = connection.prepare("UPDATE favorites SET progress = ? WHERE id = ?");
        try {
            statement.bindLong(1, score);
            statement.bindLong(2, id);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
