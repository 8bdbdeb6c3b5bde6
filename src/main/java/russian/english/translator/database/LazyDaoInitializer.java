package russian.english.translator.database;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function0;

/**
 * Builds one DAO on the database when its lazy holder is first read. Kind 0 builds the messages
 * DAO, 1 the history DAO, any other kind the favorites DAO.
 */
public final class LazyDaoInitializer implements Function0 {
    public final RoomDatabase database;
    public final int kind;

    public LazyDaoInitializer(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new MessagesDao_Impl(database);
            case 1:
                return new HistoryDao_Impl(database);
            default:
                return new FavoritesDao_Impl(database);
        }
    }
}
