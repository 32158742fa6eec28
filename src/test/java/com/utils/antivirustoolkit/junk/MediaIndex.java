package com.utils.antivirustoolkit.junk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;

import java.io.File;

/**
 * The device's media store for the host: answers MediaStore.Files queries with a row for every file under the
 * shared storage, as the media scanner indexes them (the columns the app asks for; unknown ones are null).
 */
public class MediaIndex extends ContentProvider {

    /** Registers the index under the "media" authority. */
    public static void install() {
        Robolectric.setupContentProvider(MediaIndex.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        add(cursor, projection, Environment.getExternalStorageDirectory());
        return cursor;
    }

    private void add(MatrixCursor cursor, String[] projection, File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                add(cursor, projection, child);
                continue;
            }
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) row[i] = column(child, projection[i]);
            cursor.addRow(row);
        }
    }

    private Object column(File file, String name) {
        switch (name) {
            case "_data": return file.getAbsolutePath();
            case "_display_name": return file.getName();
            case "_size": return file.length();
            case "date_modified": return file.lastModified() / 1000;
            case "mime_type": {
                String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
                return ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            }
            default: return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
