/*
 * Concrete Room database that supplies the open delegate, an invalidation tracker over the
 * messages, history and favorites tables, and the DAOs. Each DAO is created lazily on its first
 * access. It declares no auto-migrations or specs, and lists an empty type-converter list for each
 * DAO.
 */
package russian.english.translator.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * The getters cast index 0 to MessagesDao, 1 to HistoryDao and 2 to FavoritesDao, so
     * LazyDaoInitializer must build those types for these indexes or the casts fail.
     */
    public final Lazy messagesDaoLazy = LazyKt.lazy(new LazyDaoInitializer(this, 0));
    public final Lazy historyDaoLazy = LazyKt.lazy(new LazyDaoInitializer(this, 1));
    public final Lazy favoritesDaoLazy = LazyKt.lazy(new LazyDaoInitializer(this, 2));

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap();
        LinkedHashMap viewTables = new LinkedHashMap();
        // There are no shadow or view tables; the tracked names are the same three that
        // clearAllTables clears, so writes to them notify observers.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "messages", "history", "favorites");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new OpenHelperFactory(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap typeConvertersMap = new LinkedHashMap();
        typeConvertersMap.put(Reflection.getOrCreateKotlinClass(MessagesDao.class), CollectionsKt.emptyList());
        typeConvertersMap.put(Reflection.getOrCreateKotlinClass(HistoryDao.class), CollectionsKt.emptyList());
        typeConvertersMap.put(Reflection.getOrCreateKotlinClass(FavoritesDao.class), CollectionsKt.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final FavoritesDao favoritesDao() {
        // Kotlin's default lazy is synchronized, so concurrent first calls share one DAO instance.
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
