/*
 * Manages trustlook_sdk.db at schema version 5, holding per-APK scan results keyed by a unique MD5
 * and a key/value table of extra statistics. A new database gets the full version-5 schema in
 * onCreate. An older one is brought forward by adding the columns each later version introduced,
 * and then both tables are created if absent.
 */
package app.storage2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class TrustlookDbHelper extends SQLiteOpenHelper {

    public TrustlookDbHelper(Context context) {
        super(context, "trustlook_sdk.db", null, 5);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // Drops any earlier table_appinfo so the create below always yields the full version-5
        // column set.
        database.execSQL("DROP TABLE IF EXISTS table_appinfo;");
        database.execSQL("CREATE TABLE IF NOT EXISTS table_appinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, md5 CHAR(50) UNIQUE, package_name CHAR(100), apk_path TEXT, cert_sha1 TEXT, apk_size INT, risk_score INT, risk_category TEXT, virus_name CHAR(200), upload INT, deep_scan INT, version_code INT,version_name TEXT,summary_zh CHAR(400), summary_en CHAR(400), category_zh CHAR(100), category_en CHAR(100), deep_scan_finished INT,source TEXT,vect TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS table_extra_info_stat (_id INTEGER PRIMARY KEY AUTOINCREMENT, stat_field CHAR(50) UNIQUE, stat_value TEXT )");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Logged at error level under tag TL on every upgrade.
        Log.e("TL", "old: " + oldVersion + ", new: " + newVersion);
        // The steps are separate ifs, not else-if, so they accumulate: a version-2 database runs
        // the version 3, 4 and 5 blocks and gains seven columns.
        if (oldVersion < 2) {
            database.execSQL("ALTER TABLE table_appinfo ADD COLUMN cert_sha1 TEXT");
        }
        if (oldVersion < 3) {
            database.execSQL("ALTER TABLE table_appinfo ADD COLUMN upload INT");
            database.execSQL("ALTER TABLE table_appinfo ADD COLUMN deep_scan INT");
            database.execSQL("ALTER TABLE table_appinfo ADD COLUMN version_code INT");
            database.execSQL("ALTER TABLE table_appinfo ADD COLUMN version_name TEXT");
            database.execSQL("ALTER TABLE table_appinfo ADD COLUMN deep_scan_finished INT");
        }
        if (oldVersion < 4) {
            database.execSQL("ALTER TABLE table_appinfo ADD COLUMN source TEXT");
        }
        if (oldVersion < 5) {
            database.execSQL("ALTER TABLE table_appinfo ADD COLUMN vect TEXT");
        }
        // Creates the tables only when missing, so an upgraded table_appinfo keeps its rows; the
        // ALTER statements above run against a table_appinfo that already exists.
        database.execSQL("CREATE TABLE IF NOT EXISTS table_appinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, md5 CHAR(50) UNIQUE, package_name CHAR(100), apk_path TEXT, cert_sha1 TEXT, apk_size INT, risk_score INT, risk_category TEXT, virus_name CHAR(200), upload INT, deep_scan INT, version_code INT,version_name TEXT,summary_zh CHAR(400), summary_en CHAR(400), category_zh CHAR(100), category_en CHAR(100), deep_scan_finished INT,source TEXT,vect TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS table_extra_info_stat (_id INTEGER PRIMARY KEY AUTOINCREMENT, stat_field CHAR(50) UNIQUE, stat_value TEXT )");
    }
}
