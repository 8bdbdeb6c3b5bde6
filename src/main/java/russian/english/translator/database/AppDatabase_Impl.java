package russian.english.translator.database;

import a2.j0_2;

import app.coroutines.InvalidationTracker;

import b9.o_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import m8.i;

import n8.EmptyList;

import ta.FavoritesDao;
import ta.HistoryDao;
import ta.MessagesDao;

import ua.LazyDaoInitializer;
import ua.OpenHelperFactory;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Each DAO is built only on the first call to its accessor. The int must match the DAO type
     * the accessor casts to: 0 for messages, 1 for history, 2 for favorites. A mismatch throws
     * ClassCastException.
     */
    public final i messagesDaoLazy = new i(new LazyDaoInitializer(this, 0));
    public final i historyDaoLazy = new i(new LazyDaoInitializer(this, 1));
    public final i favoritesDaoLazy = new i(new LazyDaoInitializer(this, 2));

    /**
     * There are no auto-migrations, so this is always an empty list.
     */
    @Override
    public final List d(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final InvalidationTracker e() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap();
        LinkedHashMap viewTables = new LinkedHashMap();
        // Change tracking covers exactly these three tables, with no shadow tables and no views. A
        // new table must be added here to be tracked.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "messages", "history", "favorites");
    }

    @Override
    public final j0_2 f() {
        return new OpenHelperFactory(this);
    }

    @Override
    public final Set k() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap l() {
        LinkedHashMap autoMigrationSpecsMap = new LinkedHashMap();
        // Each of the three DAO classes maps to an empty list.
        autoMigrationSpecsMap.put(o_2.a(MessagesDao.class), EmptyList.n);
        autoMigrationSpecsMap.put(o_2.a(HistoryDao.class), EmptyList.n);
        autoMigrationSpecsMap.put(o_2.a(FavoritesDao.class), EmptyList.n);
        return autoMigrationSpecsMap;
    }

    @Override
    public final FavoritesDao favoritesDao() {
        return (FavoritesDao) favoritesDaoLazy.getValue();
    }

    @Override
    public final MessagesDao messagesDao() {
        return (MessagesDao) messagesDaoLazy.getValue();
    }

    @Override
    public final HistoryDao historyDao() {
        return (HistoryDao) historyDaoLazy.getValue();
    }
}
