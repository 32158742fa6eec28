package app.storage2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.scan.AppInfo;
import app.scan.ScanItem;

/**
 * The scanner's verdict cache (trustlook_sdk.db, table_appinfo, opened through TrustlookDbHelper):
 * verdicts are stored by MD5 after a cloud scan and found again for the same MD5, so an unchanged
 * APK is not sent twice. A new API-key verification clears it.
 */
public final class ScanResultDb {

    public final Object dbHelper;
    public Object database;

    public ScanResultDb(Context context) {
        this.dbHelper = new TrustlookDbHelper(context);
    }

    private SQLiteDatabase open() {
        if (this.database == null) {
            this.database = ((TrustlookDbHelper) this.dbHelper).getWritableDatabase();
        }
        return (SQLiteDatabase) this.database;
    }

    /** The cached verdict for the item's MD5, or null. */
    public final synchronized AppInfo findResult(ScanItem item) {
        if (item == null || item.md5 == null) {
            return null;
        }
        Cursor cursor = open().query("table_appinfo", new String[]{"package_name", "apk_path", "risk_score", "virus_name", "category_zh", "category_en", "upload"}, "md5 = ?", new String[]{item.md5}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            AppInfo info = new AppInfo(cursor.getString(0), item.md5);
            info.apkPath = item.apkPath != null ? item.apkPath : cursor.getString(1);
            info.name = item.appName;
            info.displayName = item.appName;
            info.score = cursor.getInt(2);
            info.virusName = cursor.getString(3);
            info.categories = new String[]{cursor.getString(4), cursor.getString(5)};
            info.upload = cursor.getInt(6);
            info.size = item.size;
            return info;
        } finally {
            cursor.close();
        }
    }

    /** Stores (or replaces) the verdict for its MD5. */
    public final synchronized void save(AppInfo info) {
        if (info == null || info.md5 == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("md5", info.md5);
        values.put("package_name", info.packageName);
        values.put("apk_path", info.apkPath);
        values.put("risk_score", info.score);
        values.put("virus_name", info.virusName);
        if (info.categories != null && info.categories.length > 1) {
            values.put("category_zh", info.categories[0]);
            values.put("category_en", info.categories[1]);
        }
        values.put("upload", info.upload);
        open().insertWithOnConflict("table_appinfo", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Drops every cached verdict. */
    public final synchronized void clearCache() {
        open().delete("table_appinfo", null, null);
    }

    /** Ends a transaction begun on this database. */
    public final void endTransaction(SQLiteDatabase db) {
        if (db != null && db.inTransaction()) {
            db.endTransaction();
        }
    }
}
