// Stand-in for the commons library's contacts-database schema (database.SchemaCallback): creates, drops,
// opens and validates the contacts and groups tables of schema version 3, with the columns the two entities'
// toString names.
package database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.simplemobiletools.commons.databases.ContactsDatabase_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SchemaCallback extends RoomOpenHelper.Delegate {
    /** Each table's columns and SQLite types; id is the integer primary key, every other column nullable. */
    public static final Map<String, Map<String, String>> TABLES = new LinkedHashMap<>();

    static {
        Map<String, String> contacts = new LinkedHashMap<>();
        contacts.put("id", "INTEGER");
        for (String name : new String[]{"prefix", "firstName", "middleName", "surname", "suffix", "nickname"})
            contacts.put(name, "TEXT");
        contacts.put("photo", "BLOB");
        for (String name : new String[]{"photoUri", "phoneNumbers", "emails", "events"}) contacts.put(name, "TEXT");
        contacts.put("starred", "INTEGER");
        for (String name : new String[]{"addresses", "notes", "groups", "company", "jobPosition", "websites", "IMs", "ringtone"})
            contacts.put(name, "TEXT");
        TABLES.put("contacts", contacts);
        Map<String, String> groups = new LinkedHashMap<>();
        groups.put("id", "INTEGER");
        groups.put("title", "TEXT");
        groups.put("contactsCount", "INTEGER");
        TABLES.put("groups", groups);
    }

    public final ContactsDatabase_Impl database;

    public SchemaCallback(ContactsDatabase_Impl database) {
        super(3);
        this.database = database;
    }

    /** Creates the tables that are missing, with their unique index on id. */
    public static void createTables(SupportSQLiteDatabase db) {
        for (Map.Entry<String, Map<String, String>> table : TABLES.entrySet()) {
            StringBuilder columns = new StringBuilder();
            for (Map.Entry<String, String> column : table.getValue().entrySet()) {
                columns.append(columns.length() == 0 ? "" : ", ").append('`').append(column.getKey()).append("` ")
                        .append(column.getValue()).append(column.getKey().equals("id") ? " PRIMARY KEY AUTOINCREMENT" : "");
            }
            db.execSQL("CREATE TABLE IF NOT EXISTS `" + table.getKey() + "` (" + columns + ")");
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_" + table.getKey() + "_id` ON `" + table.getKey() + "` (`id`)");
        }
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        createTables(db);
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a37ad6b27306d974626c808d21c72186')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : TABLES.keySet()) db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        for (RoomDatabase.Callback callback : callbacks()) callback.onDestructiveMigration(db);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        for (RoomDatabase.Callback callback : callbacks()) callback.onCreate(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        ContactsDatabase_Impl.setDatabase(database, db);
        database.internalInitInvalidationTracker(db);
        for (RoomDatabase.Callback callback : callbacks()) callback.onOpen(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (Map.Entry<String, Map<String, String>> table : TABLES.entrySet()) {
            Map<String, TableInfo.Column> columns = new HashMap<>();
            for (Map.Entry<String, String> column : table.getValue().entrySet()) {
                boolean id = column.getKey().equals("id");
                columns.put(column.getKey(), new TableInfo.Column(column.getKey(), column.getValue(), false, id ? 1 : 0, null, 1));
            }
            TableInfo expected = new TableInfo(table.getKey(), columns, Collections.emptySet(), Collections.singleton(
                    new TableInfo.Index("index_" + table.getKey() + "_id", true, Collections.singletonList("id"), Collections.singletonList("ASC"))));
            TableInfo found = TableInfo.read(db, table.getKey());
            if (!expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(false, table.getKey() + ".\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    private List<RoomDatabase.Callback> callbacks() {
        List<RoomDatabase.Callback> callbacks = ContactsDatabase_Impl.getCallbacks(database);
        return callbacks != null ? callbacks : Collections.emptyList();
    }
}
