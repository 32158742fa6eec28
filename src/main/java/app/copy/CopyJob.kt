package app.copy

import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import app.callbacks.FileActivity
import app.model.FileItem
import app.prompt.AppPrefs
import app.util.ThreadUtils
import com.utils.antivirustoolkit.R
import tasks.TaskRunnable

/**
 * Folder picker of a copy or move: a dialog listing the folders in [path] (dot folders only with
 * [showHidden]), ".." first when there is a parent. Tapping a folder opens it; OK hands the folder
 * shown to [callback]. It shows as soon as it is built. Folders are listed off the main thread by
 * TaskRunnable kind 3, which hands them to [showItems] through CopyJobCallback.
 */
class CopyJob(
    @JvmField val activity: FileActivity,
    @JvmField var path: String,
    @JvmField val showHidden: Boolean,
    @JvmField val callback: (String) -> Unit,
) {
    private val folders = ArrayList<FileItem>()
    private val adapter = ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1)
    private val dialog: AlertDialog

    init {
        val list = ListView(activity)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> open(position) }
        dialog = AlertDialog.Builder(activity)
            .setTitle(path)
            .setView(list)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback(path) }
            .setNegativeButton(R.string.cancel, null)
            .show()
        loadPath()
    }

    /** Lists the folder at [path] in the background. */
    fun loadPath() {
        ThreadUtils.execute { TaskRunnable(this, 3).invoke() }
    }

    /** Shows the folders among [items], sorted by name; called on the main thread. */
    fun showItems(items: ArrayList<FileItem>) {
        folders.clear()
        folders.addAll(items.filter { it.isDirectory }.sortedBy { it.name.lowercase() })
        adapter.clear()
        if (hasParent()) adapter.add("..")
        adapter.addAll(folders.map { it.name })
        dialog.setTitle(path)
    }

    private fun hasParent(): Boolean = path.trimEnd('/').isNotEmpty()

    private fun open(position: Int) {
        path = if (hasParent() && position == 0) AppPrefs.getParentPath(path)
        else folders[if (hasParent()) position - 1 else position].path
        loadPath()
    }
}
