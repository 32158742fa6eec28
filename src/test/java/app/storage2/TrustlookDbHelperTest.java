/*
 * Builds a version-1 scan cache file by hand with the first set of appinfo columns and one row,
 * then opens it through the helper, which must bring it to version 5. The test checks that each
 * later column exists, that the old row survives and that the stat table accepts inserts
 * afterwards.
 */
package app.storage2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The scan cache database that the antivirus job keeps its verdicts in. */
@RunWith(RobolectricTestRunner.class)
public class TrustlookDbHelperTest {

    @Test
    public void versionOneCacheIsUpgradedWithEveryLaterColumnAndKeepsItsRows() {
        Context context = RuntimeEnvironment.getApplication();
        // The file is created at the database path under the name the helper opens, so the helper
        // finds an existing database instead of creating a new one.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("trustlook_sdk.db"), null);
        old.execSQL("CREATE TABLE table_appinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, md5 CHAR(50) UNIQUE, package_name CHAR(100), apk_path TEXT, apk_size INT, risk_score INT, risk_category TEXT, virus_name CHAR(200), summary_zh CHAR(400), summary_en CHAR(400), category_zh CHAR(100), category_en CHAR(100))");
        old.execSQL("INSERT INTO table_appinfo (md5, package_name, risk_score) VALUES ('44d88612fea8a8f36de82e1278abb02f', 'com.example.bad', 8)");
        // Stamping version 1 makes the helper upgrade from 1 to its current version rather than
        // create the schema. Closing releases the file before the helper opens it.
        old.setVersion(1);
        old.close();

        SQLiteDatabase db = new TrustlookDbHelper(context).getWritableDatabase();
        assertEquals(5, db.getVersion());
        try (Cursor c = db.rawQuery("SELECT * FROM table_appinfo", null)) {
            List<String> columns = Arrays.asList(c.getColumnNames());
            // These are the eight columns the later versions add. Each name is passed as the
            // failure message, so a missing column is named in the report.
            for (String added : new String[] {"cert_sha1", "upload", "deep_scan", "version_code", "version_name", "deep_scan_finished", "source", "vect"}) {
                assertTrue(added, columns.contains(added));
            }
            // moveToFirst returns false on an empty table, so this catches an upgrade that
            // recreates table_appinfo instead of altering it.
            assertTrue(c.moveToFirst());
            assertEquals("com.example.bad", c.getString(c.getColumnIndexOrThrow("package_name")));
        }
        ContentValues stat = new ContentValues();
        stat.put("stat_field", "last_scan");
        stat.put("stat_value", "1");
        // SQLiteDatabase.insert returns -1 on failure, so a positive row id shows that
        // table_extra_info_stat exists after the upgrade.
        assertTrue(db.insert("table_extra_info_stat", null, stat) > 0);
        db.close();
    }
}
