package app.callbacks

import androidx.appcompat.app.AppCompatActivity
import app.model.FileItem
import java.io.File

/**
 * The activity state the storage and junk scans (ScanJob) fill in before StorageMapUpdater publishes
 * it: category sizes (mode 0) and the junk lists keyed by JunkType (mode 1). FileActivity builds on it.
 */
abstract class FragmentState : AppCompatActivity() {

    /** Total bytes per file-manager category key ("images", "videos", "audio", "documents", "downloads"). */
    @JvmField
    val storageSizes = HashMap<String, Any?>()

    /** Junk files per JunkType, each an ArrayList of FileItem. */
    @JvmField
    val junkMap = HashMap<Any?, Any?>()

    /**
     * Empty folders at or beneath [path]: directories that hold no entries at all. An unreadable
     * directory (listFiles null) is skipped.
     */
    fun findFolders(path: String): ArrayList<FileItem> {
        val found = ArrayList<FileItem>()
        val dir = File(path)
        val children = dir.listFiles() ?: return found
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
}
