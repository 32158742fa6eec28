package app.callbacks

import android.app.Activity
import android.media.MediaScannerConnection
import androidx.documentfile.provider.DocumentFile
import app.model.FileItem
import app.util.DocumentFileUtils
import com.bumptech.glide.c_2
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/** The file operations a copy or move runs: folders, output streams, rescans and deletes. */
object FileOpsHelper {
    /** Makes the folder at [path] (with its parents); true when it exists afterwards. */
    @JvmStatic
    fun createDirectory(activity: Activity, path: String): Boolean {
        if (DocumentFileUtils.needsDocumentFileAccess(activity, path) || DocumentFileUtils.needsAndroidTreeAccess(activity, path)) {
            if (DocumentFileUtils.pathExists(activity, path)) return true
            val parentPath = path.trimEnd('/').substringBeforeLast('/')
            if (!createDirectory(activity, parentPath)) return false
            val parent = DocumentFileUtils.getDocumentFile(activity, parentPath) ?: return false
            return parent.createDirectory(path.trimEnd('/').substringAfterLast('/')) != null
        }
        val dir = File(path)
        return dir.isDirectory || dir.mkdirs()
    }

    /**
     * A stream writing the file at [path]: through [parentDocument] (the target folder's document,
     * when writing needs one) as a new document of [mimeType], otherwise through java.io.
     */
    @JvmStatic
    fun getFileOutputStream(activity: Activity, path: String, mimeType: String, parentDocument: DocumentFile?): OutputStream? {
        if (parentDocument == null) {
            return FileOutputStream(File(path))
        }
        val name = path.trimEnd('/').substringAfterLast('/')
        val document = parentDocument.findFile(name)
            ?: parentDocument.createFile(mimeType.ifEmpty { "application/octet-stream" }, name)
            ?: return null
        return activity.contentResolver.openOutputStream(document.uri)
    }

    /** Has MediaStore scan [path] again; [callback] runs once the scan is done. */
    @JvmStatic
    fun rescanPath(activity: Activity, path: String, callback: (() -> Unit)?) {
        MediaScannerConnection.scanFile(activity.applicationContext, arrayOf(path), null) { _, _ -> callback?.invoke() }
    }

    /**
     * Deletes [item]; a folder with contents only when [allowDeleteFolder] is set. [callback]
     * gets whether it went. [isDeletingMultiple] marks one delete of several (nothing more to do
     * per item here).
     */
    @JvmStatic
    fun deleteFile(activity: Activity, item: FileItem, allowDeleteFolder: Boolean, isDeletingMultiple: Boolean, callback: ((Boolean) -> Unit)?) {
        if (item.isDirectory && !allowDeleteFolder && !File(item.path).list().isNullOrEmpty()) {
            callback?.invoke(false)
            return
        }
        DocumentFileUtils.deleteFile(activity, item.path, callback)
    }

    /** Before the system's delete prompt: the keyboard goes away. */
    @JvmStatic
    fun prepareDeleteRequest(activity: Activity) = hideKeyboard(activity)

    @JvmStatic
    fun hideKeyboard(activity: Activity) = c_2.x(activity)
}
