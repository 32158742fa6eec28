/*
 * Room's concrete database. It builds the SQLite open helper around SchemaOpenHelper, points the
 * invalidation tracker at the sections and sensors tables, hands out one lazily built instance of
 * each DAO, and can empty both tables. The DAOs receive this database in their constructors. The
 * static accessors let outside code read Room's protected callback list and set its database
 * field.
 */
package com.utils.antivirustoolkit.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.AppSectionDao;
import app.data.ResourceHolder;
import app.data.SchemaOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DataBase_Impl extends DataBase {

    /**
     * Written only once, under the lock in getSectionDao. Because the field is volatile, a thread
     * that reads it without the lock sees the fully constructed DAO.
     */
    public volatile AppSectionDao _sectionDao;
    /**
     * Written only once, under the lock in getSensorDao, and volatile for the same reason as
     * _sectionDao.
     */
    public volatile ResourceHolder _resourceHolder; // _sensorDao

    // Accessors to the protected Room state, used by the open-helper delegate
    public static List getCallbacksForDrop(DataBase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * All three callback accessors return the same mCallbacks list, whichever stage asks for it.
     */
    public static List getCallbacksForCreate(DataBase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Replaces the database that Room's own methods, such as beginTransaction, work on.
     */
    public static void setDatabase(DataBase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List getCallbacksForOpen(DataBase_Impl impl) {
        return impl.mCallbacks;
    }

    // Room's hook is protected; SchemaOpenHelper, the open-helper delegate, calls it from outside.
    @Override
    public final void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    @Override
    public final void clearAllTables() {
        // Throws IllegalStateException on the main thread unless main-thread queries were allowed,
        // because the deletes and VACUUM below block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so if one of them fails, neither table is
            // emptied.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `sections`");
            _db.execSQL("DELETE FROM `sensors`");
            super.setTransactionSuccessful();
        } finally {
            // This runs even when a delete throws, so the transaction is always ended, and the
            // checkpoint and VACUUM still run before the exception propagates.
            super.endTransaction();
            // A full checkpoint copies the write-ahead log into the main file so VACUUM can shrink
            // it. The cursor is closed at once because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open around this call.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty. Writes to the two
        // named tables notify observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sections", "sensors");
    }

    @Override
    public final ResourceHolder getSensorDao() {
        // Double-checked locking: the unlocked read is the fast path, and the second null check
        // under the lock stops two threads from each building a ResourceHolder.
        if (this._resourceHolder != null) {
            return this._resourceHolder;
        } else {
            synchronized (this) {
                if (this._resourceHolder == null) {
                    this._resourceHolder = new ResourceHolder(this);
                }
                return this._resourceHolder;
            }
        }
    }

    @Override
    public final AppSectionDao getSectionDao() {
        // Uses the same double-checked scheme as getSensorDao, here for the sections DAO.
        if (this._sectionDao != null) {
            return this._sectionDao;
        } else {
            synchronized (this) {
                if (this._sectionDao == null) {
                    this._sectionDao = new AppSectionDao(this);
                }
                return this._sectionDao;
            }
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration dbConfig) {
        // The two strings are the identity hash and the legacy hash that RoomOpenHelper compares
        // with the hash stored in the file when it opens it.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(dbConfig, new SchemaOpenHelper(this), "edf97aeaf52297f1a5020b292fd78157", "76ebbfa62aa5735e0f1f6422a7754dd2");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(dbConfig.context).name(dbConfig.name).callback(_openCallback).build();
        // The factory given to the builder creates the helper, and dbConfig.name is the file name,
        // or null for an in-memory database.
        return dbConfig.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecsMap) {
        // No auto-migrations are declared, so this list and the set below are empty.
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO maps to an empty list because neither one needs a type converter.
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<Class<?>, List<Class<?>>>();
        map.put(AppSectionDao.class, Collections.<Class<?>>emptyList());
        map.put(ResourceHolder.class, Collections.<Class<?>>emptyList());
        return map;
    }

}
