package app.model

import android.content.Context
import java.io.File

/**
 * One entry of the file manager's lists: a file or folder at [path]. Java callers build it with
 * the 7-argument constructor and read the fields; Kotlin callers use the shorter forms, whose
 * missing arguments default to 0.
 */
class FileItem @JvmOverloads constructor(
    @JvmField val path: String,
    @JvmField val name: String,
    @JvmField val isDirectory: Boolean = false,
    @JvmField var children: Int = 0,
    @JvmField var size: Long = 0L,
    @JvmField var lastModified: Long = 0L,
    @JvmField var mediaStoreId: Long = 0L
) {
    /** Java name of [isDirectory]. */
    @JvmField val directory: Boolean = isDirectory

    /** Set while the item is selected in a list. */
    @JvmField var selected: Boolean = false

    val isDir: Boolean
        get() = isDirectory

    val childCount: Int
        get() = children

    /** Cache key of the item's thumbnail: it changes when the file is replaced or resized. */
    fun getKey(): String = "$path-$lastModified-$size"

    /**
     * Size in bytes: a file's length, or for a folder the sum of the files under it; hidden
     * entries (name starting with a dot) count only when [countHidden] is set.
     */
    fun calculateSize(context: Context, countHidden: Boolean): Long {
        val file = File(path)
        return if (file.isDirectory) folderSize(file, countHidden) else file.length()
    }

    private fun folderSize(dir: File, countHidden: Boolean): Long {
        var total = 0L
        val entries = dir.listFiles() ?: return 0L
        for (entry in entries) {
            if (!countHidden && entry.name.startsWith(".")) continue
            total += if (entry.isDirectory) folderSize(entry, countHidden) else entry.length()
        }
        return total
    }

    override fun toString(): String = "FileItem(path=$path, name=$name, isDirectory=$isDirectory, children=$children, size=$size)"
}
