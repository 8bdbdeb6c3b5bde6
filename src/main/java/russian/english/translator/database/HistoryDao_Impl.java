/*
 * Implements the history DAO through DBUtil.performSuspending: getAll and search run read-only
 * without a transaction, and the other calls run in a write transaction.
 */
package russian.english.translator.database;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.coroutines.RoomQueryCallback;
import app.dao.HistoryInsertAdapter;
import app.entity.HistoryEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import storage.SearchAction;
import storage.TaskAction;

public final class HistoryDao_Impl extends HistoryDao {

    public HistoryDao_Impl(RoomDatabase database) {
        super(database, new HistoryInsertAdapter());
    }

    @Override
    public final Object getAll(Continuation<? super List<HistoryEntity>> $completion) {
        return DBUtil.performSuspending(database, true, false, new RoomQueryCallback(23), $completion);
    }

    @Override
    public final Object insert(HistoryEntity entry, Continuation<? super Unit> $completion) {
        // No row id is passed back; the block returns Unit.INSTANCE to match the Kotlin function's
        // Unit result.
        return DBUtil.performSuspending(database, false, true, (_connection) -> {
            insertAdapter.insert(_connection, entry);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public final Object search(String pattern, Continuation<? super List<HistoryEntity>> $completion) {
        // Kind 3 is not 2, so SearchAction reads history and turns its words column through
        // Converters.toWords.
        return DBUtil.performSuspending(database, true, false, new SearchAction(3, pattern), $completion);
    }

    @Override
    public final Object deleteById(long id, Continuation<? super Unit> $completion) {
        // Kind 2 is neither 0 nor 1, so TaskAction falls to its default branch and deletes from
        // history.
        return DBUtil.performSuspending(database, false, true, new TaskAction(2, id), $completion);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(database, false, true, new RoomQueryCallback(24), $completion);
    }
}
