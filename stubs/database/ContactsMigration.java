// Stand-in for the commons library's contacts-database migrations (database.ContactsMigration): kind 0 moves
// schema version 1 to 2, kind 1 version 2 to 3; each brings the tables to the version-3 columns.
package database;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ContactsMigration extends Migration {

    public ContactsMigration(int kind) {
        super(kind + 1, kind + 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        SchemaCallback.createTables(db);
        for (Map.Entry<String, Map<String, String>> table : SchemaCallback.TABLES.entrySet()) {
            Set<String> present = new HashSet<>();
            try (Cursor cursor = db.query("PRAGMA table_info(`" + table.getKey() + "`)")) {
                while (cursor.moveToNext()) present.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
            for (Map.Entry<String, String> column : table.getValue().entrySet()) {
                if (!present.contains(column.getKey())) {
                    db.execSQL("ALTER TABLE `" + table.getKey() + "` ADD COLUMN `" + column.getKey() + "` " + column.getValue());
                }
            }
        }
    }
}
