package ta;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import app.converters.Converters;
import app.dao.HistoryInsertAdapter;
import app.entity.HistoryEntity;

import i9.j;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import storage.TaskAction;

public final class HistoryDao_Impl extends HistoryDao {

    public HistoryDao_Impl(RoomDatabase database) {
        super(database, new HistoryInsertAdapter());
    }

    @Override
    public final Object getAll(Continuation<? super List<HistoryEntity>> $completion) {
        return DBUtil.performSuspending(database, true, false, (_connection) -> {
            SQLiteStatement statement = _connection.prepare("SELECT * FROM history ORDER BY id DESC");
            try {
                int index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int index2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "langCode1");
                int index3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "langCode2");
                int index4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text1");
                int index5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text2");
                int index6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "words");
                List<HistoryEntity> entries = new ArrayList<>();
                while (statement.step()) {
                    entries.add(new HistoryEntity(statement.getLong(index), statement.getText(index2),
                            statement.getText(index3), statement.getText(index4), statement.getText(index5),
                            Converters.toWords(statement.getText(index6))));
                }
                return entries;
            } finally {
                statement.close();
            }
        }, $completion);
    }

    @Override
    public final Object insert(HistoryEntity entry, Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(database, false, true, (_connection) -> {
            insertAdapter.insert(_connection, entry);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public final Object search(String pattern, Continuation<? super List<HistoryEntity>> $completion) {
        return DBUtil.performSuspending(database, true, false, new j(3, pattern), $completion);
    }

    @Override
    public final Object deleteById(long id, Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(database, false, true, new TaskAction(2, id), $completion);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(database, false, true, (_connection) -> {
            SQLiteStatement statement = _connection.prepare("DELETE FROM history");
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        }, $completion);
    }
}
