/*
 * Ends the file-list selection mode. When the action mode closes, each selected key is mapped back
 * to a list position and deselected, and then the title, key set, action mode and anchor are
 * reset. The other callbacks just return true.
 */
package app.filebrowser

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import app.model.FileItem
import app.prompt.BaseActionModeCallback
import java.util.HashSet

class ActionModeCallback(
    private val selection: app.filebrowser.SelectableAdapter,
): BaseActionModeCallback() {
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return true
    }

    override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        return true
    }

    override fun onDestroyActionMode(actionMode: ActionMode): Unit {
        confirmed = false
        // Iterates a copy, so the loop still works if setSelected changes the set. Keys are path
        // hash codes, matched by a linear scan of the adapter's items, and selection must be a
        // FileListAdapter.
        val it: Iterator<Int> = (selection.getSelectedKeys().clone() as HashSet<Int>).iterator()
        while (it.hasNext()) {
            val key: Int = it.next()
            var i = 0
            var index = -1
            for (listFile: FileItem in (selection as FileListAdapter).getItems()) {
                if (listFile.path.hashCode() == key) {
                    index = i
                    break
                }
                i++
            }
            // Keys whose path is no longer listed are skipped.
            if (index == -1) continue
            selection.setSelected(false, index, false)
        }
        selection.updateTitle()
        selection.getSelectedKeys().clear()
        (selection).actionMode = null
        selection.setAnchorPosition(-1)
    }

    override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        return true
    }

}
