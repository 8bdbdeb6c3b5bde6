/*
 * Implements the favorites DAO by handing each query to DBUtil.performSuspending as a block over a
 * connection, and the caller suspends until the block's result is ready. Reads pass read-only true
 * and no transaction, while writes pass read-only false inside a transaction. Most calls delegate
 * to action objects picked by a kind number. insert uses the adapter built in the constructor, and
 * getLesson prepares its own query and maps rows with readAll.
 */
package russian.english.translator.database;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import app.coroutines.RoomQueryCallback;
import app.dao.FavoriteLoad;
import app.entity.FavoriteEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import storage.FavoritesAction;
import storage.SearchAction;
import storage.TaskAction;

public final class FavoritesDao_Impl extends FavoritesDao {

    public FavoritesDao_Impl(RoomDatabase database) {
        super(database, new EntityInsertAdapter<FavoriteEntity>() {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so the AUTOINCREMENT key assigns a
                // fresh id, while a nonzero id hits OR REPLACE: id 0 adds a new row, and id 7
                // overwrites row 7.
                return "INSERT OR REPLACE INTO `favorites` (`id`,`langCode1`,`langCode2`,`text1`,`text2`,`progress`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, FavoriteEntity entity) {
                // Bind positions follow the column list of the query above, from 1 to 6;
                // reordering either one alone stores values in the wrong columns.
                statement.bindLong(1, entity.id);
                statement.bindText(2, entity.langCode1);
                statement.bindText(3, entity.langCode2);
                statement.bindText(4, entity.text1);
                statement.bindText(5, entity.text2);
                // The entity's score field fills the progress column.
                statement.bindLong(6, entity.score);
            }
        });
    }

    /**
     * Reads every row the statement gives; columns are looked up by name, so their order in the
     * table does not matter.
     */
    private static List<FavoriteEntity> readAll(SQLiteStatement statement) {
        int index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
        int index2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "langCode1");
        int index3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "langCode2");
        int index4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text1");
        int index5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text2");
        int index6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "progress");
        List<FavoriteEntity> items = new ArrayList<>();
        // step returns false once rows run out, so no match gives an empty list rather than null.
        while (statement.step()) {
            // progress comes back as a long and is narrowed to the entity's int score.
            items.add(new FavoriteEntity(statement.getLong(index), statement.getText(index2),
                    statement.getText(index3), statement.getText(index4), statement.getText(index5),
                    (int) statement.getLong(index6)));
        }
        return items;
    }

    @Override
    public final Object getAll(Continuation<? super List<FavoriteEntity>> $completion) {
        // Read-only and outside a transaction; the work is done by the RoomQueryCallback built
        // with kind 19.
        return DBUtil.performSuspending(database, true, false, new RoomQueryCallback(19), $completion);
    }

    @Override
    public final Object insert(FavoriteEntity favorite, Continuation<? super Long> $completion) {
        // Runs in a write transaction and returns the inserted or replaced row's id from
        // insertAndReturnId as a Long.
        return DBUtil.performSuspending(database, false, true, (_connection) -> insertAdapter.insertAndReturnId(_connection, favorite), $completion);
    }

    @Override
    public final Object count(String langCode1, String langCode2, String text1, String text2, Continuation<? super Integer> $completion) {
        // Kind 1 makes FavoritesAction run SELECT COUNT(*) and return an Integer.
        return DBUtil.performSuspending(database, true, false, new FavoritesAction(langCode1, langCode2, text1, text2, 1), $completion);
    }

    @Override
    public final Object delete(String langCode1, String langCode2, String text1, String text2, Continuation<? super Unit> $completion) {
        // Kind 0 is not 1, so FavoritesAction takes its DELETE branch.
        return DBUtil.performSuspending(database, false, true, new FavoritesAction(langCode1, langCode2, text1, text2, 0), $completion);
    }

    @Override
    public final Object deleteById(long id, Continuation<? super Unit> $completion) {
        // TaskAction kind 0 deletes from favorites.
        return DBUtil.performSuspending(database, false, true, new TaskAction(0, id), $completion);
    }

    @Override
    public final Object search(String pattern, Continuation<? super List<FavoriteEntity>> $completion) {
        // SearchAction kind 2 queries favorites and builds FavoriteEntity rows.
        return DBUtil.performSuspending(database, true, false, new SearchAction(2, pattern), $completion);
    }

    @Override
    public final Object updateProgress(int score, long id, Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(database, false, true, new FavoriteLoad(score, id), $completion);
    }

    @Override
    public final Object resetProgress(Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(database, false, true, new RoomQueryCallback(18), $completion);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(database, false, true, new RoomQueryCallback(17), $completion);
    }

    @Override
    public final Object getLanguageCodes(Continuation<? super List<String>> $completion) {
        return DBUtil.performSuspending(database, true, false, new RoomQueryCallback(20), $completion);
    }

    @Override
    public final Object getLesson(int repetitions, int count, Continuation<? super List<FavoriteEntity>> $completion) {
        return DBUtil.performSuspending(database, true, false, (_connection) -> {
            // ORDER BY RANDOM() shuffles the eligible rows before LIMIT cuts them. With
            // repetitions 3 and count 10, up to ten cards with progress 0, 1 or 2 come back,
            // possibly a different set on each call.
            SQLiteStatement statement = _connection.prepare("SELECT * FROM favorites WHERE progress < ? ORDER BY RANDOM() LIMIT ?");
            try {
                statement.bindLong(1, repetitions);
                statement.bindLong(2, count);
                return readAll(statement);
            } finally {
                statement.close();
            }
        }, $completion);
    }
}
