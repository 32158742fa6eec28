/*
 * Opens LargeAppDatabase.db at schema version 2 and keeps its single simplifiedapp table, which
 * keys rows by a unique APK path and stores a last-updated stamp and a pkginfo text for each.
 */
package app.storage2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class LargeAppDbHelper extends SQLiteOpenHelper {
    /**
     * Same order as the columns in the table created below, so it can serve as a full projection
     * for queries.
     */
    public static final String[] COLUMNS = {"_id", "apk_path", "last_updated", "pkginfo"};

    public LargeAppDbHelper(Context context) {
        super(context, "LargeAppDatabase.db", null, 2);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS simplifiedapp ( _id INTEGER PRIMARY KEY AUTOINCREMENT, apk_path TEXT UNIQUE, last_updated TEXT, pkginfo TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any upgrade to version 2 or later only creates the table if it is missing; existing rows
        // and columns are left as they are.
        if (newVersion > 1) {
            database.execSQL("CREATE TABLE IF NOT EXISTS simplifiedapp ( _id INTEGER PRIMARY KEY AUTOINCREMENT, apk_path TEXT UNIQUE, last_updated TEXT, pkginfo TEXT)");
        }
    }
}
