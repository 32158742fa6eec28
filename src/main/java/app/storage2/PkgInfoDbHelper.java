package app.storage2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The scanner's cache of APK package info (LargeAppDatabase.db, table simplifiedapp: apk_path,
 * last_updated, pkginfo as JSON). TaggedHolder kind 28 opens it once and CloudScanner reads and
 * writes it through database.
 */
public final class PkgInfoDbHelper {

    public final int kind;
    public final Object helper;
    public Object database;

    public PkgInfoDbHelper(Context context, int kind) {
        this.kind = kind;
        this.helper = new LargeAppDbHelper(context);
    }

    /** Called once the writable database is open: makes sure the cache table exists. */
    public final void onOpen() {
        ((SQLiteDatabase) this.database).execSQL("CREATE TABLE IF NOT EXISTS simplifiedapp ( _id INTEGER PRIMARY KEY AUTOINCREMENT, apk_path TEXT UNIQUE, last_updated TEXT, pkginfo TEXT)");
    }

    /** The cached package-info JSON of an APK path, or null when it is not cached. */
    public final synchronized String getPkgInfo(String apkPath) {
        if (this.database == null) {
            this.database = ((LargeAppDbHelper) this.helper).getWritableDatabase();
        }
        Cursor cursor = ((SQLiteDatabase) this.database).query("simplifiedapp", new String[]{"pkginfo"}, "apk_path = ?", new String[]{apkPath}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
