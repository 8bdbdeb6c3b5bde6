package russian.english.translator.database;

import android.content.Context;

import androidx.room.Room;

/**
 * AppDatabase's companion (kind 23): the lock that guards AppDatabase.INSTANCE and the builder of
 * the one instance per process.
 */
public final class AppDatabaseCompanion {
    public static final String DATABASE_NAME = "app_database";

    public final int kind;

    public AppDatabaseCompanion(int kind) {
        this.kind = kind;
    }

    /**
     * The first call builds the database on the application context, so no activity is held;
     * later calls, from any thread, get the same instance.
     */
    public final AppDatabase getInstance(Context context) {
        AppDatabase instance = AppDatabase.INSTANCE;
        if (instance != null) {
            return instance;
        }
        synchronized (this) {
            instance = AppDatabase.INSTANCE;
            if (instance == null) {
                instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME).build();
                AppDatabase.INSTANCE = instance;
            }
            return instance;
        }
    }
}
