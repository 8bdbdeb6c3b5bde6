package storage;

import androidx.sqlite.SQLiteConnection;

import app.entities.MessageEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import russian.english.translator.database.MessagesDao;

/**
 * Kind 0 inserts or replaces a message through the DAO's insert adapter and returns its row id as
 * a Long.
 */
public final class SaveEntryAction implements Function1 {
    public final MessagesDao dao;
    public final MessageEntity entity;
    public final int kind;

    public SaveEntryAction(MessagesDao dao, MessageEntity entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object it) {
        SQLiteConnection connection = (SQLiteConnection) it;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        return dao.insertAdapter.insertAndReturnId(connection, entity);
    }
}
