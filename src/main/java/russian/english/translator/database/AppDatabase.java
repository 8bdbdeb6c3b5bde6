/*
 * Room database base declaring DAOs for messages, history and favorites; callers reach one shared
 * instance through the companion, and clearAllTables empties exactly those three tables.
 */
package russian.english.translator.database;

import android.content.Context;

import app.coroutines.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public static final AppDatabaseCompanion Companion = new AppDatabaseCompanion(23);
    /**
     * Volatile, so an instance published by one thread is seen by the others.
     */
    public static volatile AppDatabase INSTANCE;


    public abstract MessagesDao messagesDao();
    public abstract HistoryDao historyDao();
    public abstract FavoritesDao favoritesDao();

    /**
     * The one instance per process, built on first use (see AppDatabaseCompanion).
     */
    public static AppDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    @Override
    public void clearAllTables() {
        performClear(false, "messages", "history", "favorites");
    }
}
