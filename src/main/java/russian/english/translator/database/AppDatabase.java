package russian.english.translator.database;

import android.content.Context;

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

    /**
     * The one instance per process, built on first use (see queryLock).
     */
    public static AppDatabase getInstance(Context context) {
        return queryLock.getInstance(context);
    }

    @Override
    public void clearAllTables() {
        performClear(false, "messages", "history", "favorites");
    }
}
