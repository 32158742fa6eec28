package app.callbacks

import app.model.FileItem
import java.io.File

/**
 * Empty folders at or beneath [path] for the junk scan (ScanJob mode 1, whose FragmentState is this
 * FileActivity): directories that hold no entries at all. An unreadable directory (listFiles null)
 * is skipped.
 */
fun FileActivity.findFolders(path: String): ArrayList<FileItem> {
    val found = ArrayList<FileItem>()
    val children = File(path).listFiles() ?: return found
    for (child in children) {
        if (!child.isDirectory) continue
        val entries = child.listFiles() ?: continue
        if (entries.isEmpty()) {
            found.add(FileItem(child.absolutePath, child.name, true, 0, 0L, child.lastModified()))
        } else {
            found.addAll(findFolders(child.absolutePath))
        }
    }
    return found
}
