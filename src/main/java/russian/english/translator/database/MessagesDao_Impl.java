/*
 * Implements the messages DAO through DBUtil.performSuspending, read-only for getAll and in a
 * write transaction for insert and both deletes.
 */
package russian.english.translator.database;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import app.coroutines.RoomQueryCallback;
import app.entities.MessageEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import storage.SaveEntryAction;
import storage.TaskAction;

public final class MessagesDao_Impl extends MessagesDao {

    public MessagesDao_Impl(RoomDatabase database) {
        super(database, new EntityInsertAdapter<MessageEntity>() {
            @Override
            protected String createQuery() {
                // nullif(?, 0) makes an id of 0 insert a new row with a fresh AUTOINCREMENT id,
                // and any other id replaces that row. The column names must match the messages
                // table created in OpenHelperFactory.
                return "INSERT OR REPLACE INTO `messages` (`id`,`langCode1`,`langCode2`,`text1`,`text2`,`isTextToSpeachSupported`,`isMyMessage`,`isLoadingTranslation`,`isError`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, MessageEntity entity) {
                statement.bindLong(1, entity.id);
                statement.bindText(2, entity.langCode1);
                statement.bindText(3, entity.langCode2);
                statement.bindText(4, entity.text1);
                statement.bindText(5, entity.text2);
                // SQLite has no boolean type, so each flag is stored as INTEGER 1 for true and 0
                // for false.
                statement.bindLong(6, entity.isTextToSpeachSupported ? 1 : 0);
                statement.bindLong(7, entity.isMyMessage ? 1 : 0);
                statement.bindLong(8, entity.isLoadingTranslation ? 1 : 0);
                statement.bindLong(9, entity.isError ? 1 : 0);
            }
        });
    }

    @Override
    public final Object getAll(Continuation<? super List<MessageEntity>> $completion) {
        return DBUtil.performSuspending(database, true, false, new RoomQueryCallback(22), $completion);
    }

    @Override
    public final Object insert(MessageEntity message, Continuation<? super Long> $completion) {
        // SaveEntryAction kind 0 calls this DAO's insertAdapter.insertAndReturnId and returns the
        // row id as a Long.
        return DBUtil.performSuspending(database, false, true, new SaveEntryAction(this, message, 0), $completion);
    }

    @Override
    public final Object deleteById(long id, Continuation<? super Unit> $completion) {
        // TaskAction kind 1 deletes from messages.
        return DBUtil.performSuspending(database, false, true, new TaskAction(1, id), $completion);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> $completion) {
        // Write transaction; the work is done by the RoomQueryCallback built with kind 21.
        return DBUtil.performSuspending(database, false, true, new RoomQueryCallback(21), $completion);
    }
}
