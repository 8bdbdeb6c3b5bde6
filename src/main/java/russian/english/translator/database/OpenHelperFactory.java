/*
 * Room's open delegate for this database: Room calls createAllTables on a new file, and
 * onValidateSchema to compare each table on disk with what the DAOs expect. It calls onPreMigrate
 * and onPostMigrate around a migration, and onOpen once the database is open. Validation checks
 * messages, then history, then favorites, and stops at the first table that differs.
 */
package russian.english.translator.database;

import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import app.coroutines.RoomDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The schema of the app's database, version 1: creates the tables messages, history and
 * favorites, and checks on open that each holds the columns the DAOs read and write.
 */
public final class OpenHelperFactory extends RoomOpenDelegate {
    public static final String IDENTITY_HASH = "2a1bce36f87a2067014b3b225c7ca049";

    public final RoomDatabase database;

    public OpenHelperFactory(RoomDatabase database) {
        // Version 1, with the same identity hash for both hash arguments; the hash is also written
        // to Room's master table in createAllTables.
        super(1, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, so ids only grow.
        // Column names and order here match the DAO insert statements.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `langCode1` TEXT NOT NULL, `langCode2` TEXT NOT NULL, `text1` TEXT NOT NULL, `text2` TEXT NOT NULL, `isTextToSpeachSupported` INTEGER NOT NULL, `isMyMessage` INTEGER NOT NULL, `isLoadingTranslation` INTEGER NOT NULL, `isError` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `langCode1` TEXT NOT NULL, `langCode2` TEXT NOT NULL, `text1` TEXT NOT NULL, `text2` TEXT NOT NULL, `words` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `langCode1` TEXT NOT NULL, `langCode2` TEXT NOT NULL, `text1` TEXT NOT NULL, `text2` TEXT NOT NULL, `progress` INTEGER NOT NULL)");
        // The master table must exist before the next statement stores the identity hash in it.
        SQLite.execSQL(connection, RoomMasterTable.CREATE_QUERY);
        SQLite.execSQL(connection, RoomMasterTable.createInsertQuery(IDENTITY_HASH));
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        // Only the three data tables are dropped; Room's master table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `messages`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `history`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `favorites`");
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // Passes the open connection to the database's invalidation tracker setup.
        database.initInvalidationTracker(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        // Removes Room's full-text sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Each map lists every column a table must have, keyed by name; history differs from the
        // others by its words TEXT column.
        Map<String, TableInfo.Column> messages = new HashMap<>();
        messages.put("id", column("id", "INTEGER", 1));
        putText(messages, "langCode1", "langCode2", "text1", "text2");
        messages.put("isTextToSpeachSupported", column("isTextToSpeachSupported", "INTEGER", 0));
        messages.put("isMyMessage", column("isMyMessage", "INTEGER", 0));
        messages.put("isLoadingTranslation", column("isLoadingTranslation", "INTEGER", 0));
        messages.put("isError", column("isError", "INTEGER", 0));
        RoomOpenDelegate.ValidationResult result = validate(connection, "messages", messages);
        // A mismatch in messages returns at once, so history and favorites are not checked.
        if (!result.isValid) {
            return result;
        }
        Map<String, TableInfo.Column> history = new HashMap<>();
        history.put("id", column("id", "INTEGER", 1));
        putText(history, "langCode1", "langCode2", "text1", "text2", "words");
        result = validate(connection, "history", history);
        if (!result.isValid) {
            return result;
        }
        Map<String, TableInfo.Column> favorites = new HashMap<>();
        favorites.put("id", column("id", "INTEGER", 1));
        putText(favorites, "langCode1", "langCode2", "text1", "text2");
        favorites.put("progress", column("progress", "INTEGER", 0));
        return validate(connection, "favorites", favorites);
    }

    /** Every column is NOT NULL; primaryKeyPosition is 1 for the id, 0 for the others. */
    private static TableInfo.Column column(String name, String type, int primaryKeyPosition) {
        // No default value is expected, and CREATED_FROM_ENTITY marks the column as built from
        // code rather than read from disk.
        return new TableInfo.Column(name, type, true, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
    }

    private static void putText(Map<String, TableInfo.Column> columns, String... names) {
        for (String name : names) {
            columns.put(name, column(name, "TEXT", 0));
        }
    }

    private static RoomOpenDelegate.ValidationResult validate(SQLiteConnection connection, String table, Map<String, TableInfo.Column> columns) {
        // The expected table has no foreign keys and no indices.
        TableInfo expected = new TableInfo(table, columns, new HashSet<>(), new HashSet<>());
        TableInfo existing = TableInfo.read(connection, table);
        // Any difference makes the table invalid. If history had no words column, for example, the
        // result is false and its message names history and prints both descriptions.
        if (!expected.equals(existing)) {
            return new RoomOpenDelegate.ValidationResult(false, table + "(russian.english.translator.database).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
