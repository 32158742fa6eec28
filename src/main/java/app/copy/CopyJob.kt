package app.copy

import androidx.appcompat.app.AlertDialog
import app.callbacks.FileActivity
import com.utils.antivirustoolkit.R
import java.io.File

/**
 * Folder picker for a copy: a dialog lists the folders under [path] (dot folders only with
 * [showHidden]) with ".." first when there is a parent; tapping one opens it, and OK hands the
 * folder shown to [callback]. It shows as soon as it is built.
 */
class CopyJob(
    val activity: FileActivity,
    var path: String,
    val showHidden: Boolean,
    val callback: (String) -> Unit,
) {
    init {
        show()
    }

    private fun show() {
        val dir = File(path)
        val folders = dir.listFiles()
            ?.filter { it.isDirectory && (showHidden || !it.name.startsWith(".")) }
            ?.sortedBy { it.name.lowercase() }
            ?: emptyList()
        val parent = dir.parent
        val names = (if (parent != null) listOf("..") else emptyList()) + folders.map { it.name }
        AlertDialog.Builder(activity)
            .setTitle(path)
            .setItems(names.toTypedArray()) { _, which ->
                path = if (parent != null && which == 0) parent else folders[if (parent != null) which - 1 else which].path
                show()
            }
            .setPositiveButton(android.R.string.ok) { _, _ -> callback(path) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
