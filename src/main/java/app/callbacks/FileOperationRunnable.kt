package app.callbacks

import android.app.Activity
import app.model.FileItem
import app.util.DocumentFileUtils
import java.io.File

/**
 * Deletes [items] (meant to run off the main thread) and reports to [callback] whether all of them
 * went. A folder is deleted with its contents only when [allowDeleteFolder] is set; otherwise only
 * an empty one is.
 */
class FileOperationRunnable(
    private val activity: Activity,
    private val items: ArrayList<FileItem>,
    private val allowDeleteFolder: Boolean,
    private val callback: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        var allDeleted = true
        for (item in items) {
            if (item.isDirectory && !allowDeleteFolder && !File(item.path).list().isNullOrEmpty()) {
                allDeleted = false
                continue
            }
            var deleted = false
            DocumentFileUtils.deleteFile(activity, item.path) { deleted = it }
            allDeleted = allDeleted && deleted
        }
        callback(allDeleted)
    }
}
