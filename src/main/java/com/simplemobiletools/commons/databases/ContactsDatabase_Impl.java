/*
 * The Room implementation behind ContactsDatabase. createOpenHelper wraps a SchemaCallback in a
 * RoomOpenHelper and builds the platform helper from the configured factory.
 * createInvalidationTracker watches the contacts and groups tables. clearAllTables empties both
 * tables in one transaction. It declares that neither DAO needs type converters and that there are
 * no auto-migrations. The static methods let outside code read the protected callback list and
 * assign the protected database field.
 */
package com.simplemobiletools.commons.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.ContactsDao;
import dao.GroupsDao;

import database.SchemaCallback;

public final class ContactsDatabase_Impl extends com.simplemobiletools.commons.databases.ContactsDatabase {
  /**
   * All nine getCallbacks variants return the same callback list object.
   */
  public static List getCallbacks(ContactsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacks2(ContactsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacks3(ContactsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacks4(ContactsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacks5(ContactsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacks6(ContactsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacks7(ContactsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(ContactsDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  // Room's hook is protected; SchemaCallback, the open-helper delegate, calls it from outside.
  @Override
  public final void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  public static List getCallbacks8(ContactsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacks9(ContactsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper checks the two strings, the expected schema identity hashes, against the hash
    // stored in the database when it opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new SchemaCallback(this), "a37ad6b27306d974626c808d21c72186", "23cf23e4c1764e7c663df2b9a36fc2e6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The real helper comes from the factory in the configuration, so the SQLite backend is chosen
    // by the caller.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no database views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the entities' table names, or change notifications for those tables
    // are lost.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "contacts","groups");
  }

  @Override
  public final void clearAllTables() {
    // Throws if called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // If either delete throws, success is never marked, so endTransaction rolls back both
      // deletes.
      _db.execSQL("DELETE FROM `contacts`");
      _db.execSQL("DELETE FROM `groups`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even after a failure. The checkpoint moves WAL contents into the main file, and
      // VACUUM is skipped while a transaction is open because SQLite rejects it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContactsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(GroupsDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list, so only manually supplied migrations can move the schema between versions.
    return Arrays.asList(new Migration[0]);
  }
}
