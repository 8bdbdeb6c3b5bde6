package russian.english.translator.database;

import app.coroutines.RoomDatabase;

import ta.FavoritesDao;
import ta.HistoryDao;
import ta.MessagesDao;

import v6.f_2;

public abstract class AppDatabase extends RoomDatabase {
    public static final f_2 queryLock = new f_2(23);
    /**
     * Volatile, so an instance stored by one thread is visible to every other thread.
     */
    public static volatile AppDatabase INSTANCE;


    public abstract MessagesDao messagesDao();
    public abstract HistoryDao historyDao();
    public abstract FavoritesDao favoritesDao();
}
