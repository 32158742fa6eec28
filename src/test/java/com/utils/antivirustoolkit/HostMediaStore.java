package com.utils.antivirustoolkit;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.Robolectric;

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The device's media provider (authority "media") for the host: the files table of MediaStore over the
 * shared storage. As on Android 11 and later, where the storage daemon tells the provider of every file
 * written or removed through a path, the table follows the disk: before each query it adds a row for each
 * new file, refreshes size and date of a changed one and drops the row of a file that is gone. Rows carry
 * _id, _data, _display_name, _size, mime_type (from the extension), date_modified (seconds) and datetaken.
 */
public final class HostMediaStore extends ContentProvider {
    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        String[] pairs = {"jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
                "webp", "image/webp", "mp4", "video/mp4", "mkv", "video/x-matroska", "3gp", "video/3gpp",
                "mp3", "audio/mpeg", "m4a", "audio/mp4", "wav", "audio/x-wav", "ogg", "application/ogg",
                "pdf", "application/pdf", "txt", "text/plain", "doc", "application/msword",
                "docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "zip", "application/zip", "apk", "application/vnd.android.package-archive", "log", "text/plain"};
        for (int i = 0; i < pairs.length; i += 2) TYPES.put(pairs[i], pairs[i + 1]);
    }

    private SQLiteDatabase db;

    /** Registers the provider under "media", as the device has it. */
    public static void install() {
        Robolectric.setupContentProvider(HostMediaStore.class, "media");
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT,"
                + " _size INTEGER, mime_type TEXT, date_modified INTEGER, datetaken INTEGER)");
        return true;
    }

    /** Brings the table in line with the files under the shared storage. */
    private void sync() {
        Set<String> seen = new HashSet<>();
        File root = Environment.getExternalStorageDirectory();
        if (root != null) walk(root, seen);
        try (Cursor rows = db.query("files", new String[]{"_data"}, null, null, null, null, null)) {
            while (rows.moveToNext()) {
                String path = rows.getString(0);
                if (!seen.contains(path)) db.delete("files", "_data = ?", new String[]{path});
            }
        }
    }

    private void walk(File dir, Set<String> seen) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File file : children) {
            if (file.isDirectory()) {
                walk(file, seen);
                continue;
            }
            String path = file.getAbsolutePath();
            seen.add(path);
            ContentValues values = new ContentValues();
            values.put("_size", file.length());
            values.put("date_modified", file.lastModified() / 1000);
            if (db.update("files", values, "_data = ?", new String[]{path}) == 0) {
                values.put("_data", path);
                values.put("_display_name", file.getName());
                values.put("mime_type", mimeType(file.getName()));
                values.put("datetaken", file.lastModified());
                db.insert("files", null, values);
            }
        }
    }

    private static String mimeType(String name) {
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : TYPES.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : URLConnection.guessContentTypeFromName(name);
    }

    /** A row's own uri (…/files/ID) narrows the selection to that id, passed as the last argument. */
    private static boolean byId(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }

    private static String where(Uri uri, String selection) {
        if (!byId(uri)) return selection;
        return selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (!byId(uri)) return selectionArgs;
        int n = selectionArgs == null ? 0 : selectionArgs.length;
        String[] all = new String[n + 1];
        if (n > 0) System.arraycopy(selectionArgs, 0, all, 0, n);
        all[n] = uri.getLastPathSegment();
        return all;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        sync();
        return db.query("files", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, where(uri, selection), args(uri, selectionArgs));
    }
}
