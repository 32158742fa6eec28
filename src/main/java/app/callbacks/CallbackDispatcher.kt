package app.callbacks

import android.database.Cursor
import app.model.FileItem
import app.model.JunkType
import java.util.Locale

/**
 * The scan callbacks of ScanJob, by [kind]:
 * 1 (activity, category key): given a category's file list, stores it in storageSizes;
 * 2 (activity, JunkType): given a junk list, stores it in junkMap under that type;
 * 5 (JunkType, results list): given one MediaStore row, appends it to the list when the file is
 *   junk of that type.
 */
class CallbackDispatcher(val kind: Int, val target: Any?, val argument: Any?) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            // The files themselves are kept: the file manager shows their count per category and
            // lists them in the category's file list.
            1 -> (target as FileActivity).storageSizes[argument as String] = p1
            2 -> (target as FileActivity).junkMap[argument] = p1
            else -> matchRow(p1 as Cursor)
        }
    }

    private fun matchRow(cursor: Cursor) {
        try {
            val path = cursor.getString(cursor.getColumnIndexOrThrow("_data")) ?: return
            val size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"))
            // Zero-byte rows are left out, as the category scan does.
            if (size == 0L) return
            val name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name")) ?: path.substringAfterLast('/')
            val lower = name.lowercase(Locale.getDefault())
            val matches = when (target as JunkType) {
                JunkType.APK -> lower.endsWith(".apk")
                JunkType.LOG -> lower.endsWith(".log")
                JunkType.TEMP -> lower.endsWith(".tmp") || lower.endsWith(".temp")
                // Leftovers: backup copies and files kept in cache folders.
                JunkType.USAGE -> lower.endsWith(".bak") || lower.endsWith(".old") || path.contains("/cache/")
                else -> false
            }
            if (!matches) return
            // date_modified is in seconds.
            val modified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified")) * 1000
            @Suppress("UNCHECKED_CAST")
            (argument as ArrayList<Any?>).add(FileItem(path, name, false, 0, size, modified))
        } catch (e: Exception) {
        }
    }
}
