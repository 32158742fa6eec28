package app.util

import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Queries [uri] for the [projection] columns (no selection or order) and hands every row to
 * [callback]; the cursor is closed afterwards. A null cursor is treated as no rows.
 */
fun Context.queryCursor(uri: Uri, projection: Array<String>, callback: (Cursor) -> Unit) {
    contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            do {
                callback(cursor)
            } while (cursor.moveToNext())
        }
    }
}

/** Shows [e] in a long toast, as FileHelpers.showErrorToast does. */
fun Context.showErrorToast(e: Exception) = FileHelpers.showErrorToast(this, e)
