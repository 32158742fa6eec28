package app.util

import android.content.ContentValues
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import app.model.FileItem
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * Helpers for paths that plain java.io cannot always reach: Android/data and Android/obb (from
 * API 30 only through a granted document tree), USB (OTG) storage and content:// document paths.
 * A granted tree is kept in the "document_trees" preferences under the path it opens.
 */
object DocumentFileUtils {
    private const val PREFS = "document_trees"
    private const val OTG_PREFIX = "/mnt/media_rw/"

    /** Entries of the last tree listing, shared by the listing callbacks. */
    @JvmField
    val cachedEntries: MutableList<Any> = ArrayList()

    private fun internalRoot(): String = Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')

    private fun relative(path: String): String =
        path.removePrefix(internalRoot()).trimStart('/')

    /** Android/data and Android/obb of internal storage on API 30 and later. */
    @JvmStatic
    fun isRestrictedPath(context: Context, path: String): Boolean {
        if (Build.VERSION.SDK_INT < 30) return false
        val rel = relative(path)
        return path.startsWith(internalRoot()) &&
            (rel.startsWith("Android/data") || rel.startsWith("Android/obb"))
    }

    @JvmStatic
    fun isOtgPath(context: Context, path: String): Boolean = path.startsWith(OTG_PREFIX)

    @JvmStatic
    fun isSafPath(context: Context, path: String): Boolean = path.startsWith("content://")

    @JvmStatic
    fun isDocumentTreePath(context: Context, path: String): Boolean =
        isSafPath(context, path) || isOtgPath(context, path) || isRestrictedPath(context, path)

    /** The granted tree uri (as text) that opens path, or "" when none was granted. */
    @JvmStatic
    fun getSafRoot(context: Context, path: String): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        var best = ""
        var bestKey = ""
        for ((key, value) in prefs.all) {
            if (path.startsWith(key) && key.length > bestKey.length && value is String) {
                bestKey = key
                best = value
            }
        }
        return best
    }

    /** True when the tree granted for path is still among the app's persisted permissions. */
    @JvmStatic
    fun canAccess(context: Context, path: String): Boolean {
        val root = getSafRoot(context, path)
        if (root.isEmpty()) return false
        return context.contentResolver.persistedUriPermissions.any { it.uri.toString() == root && it.isReadPermission }
    }

    @JvmStatic
    fun needsAndroidTreeAccess(context: Context, path: String): Boolean = isRestrictedPath(context, path)

    @JvmStatic
    fun needsDocumentFileAccess(context: Context, path: String): Boolean = isOtgPath(context, path) || isSafPath(context, path)

    /** Writing needs a document file when java.io cannot write the target's folder. */
    @JvmStatic
    fun needsDocumentFileOutput(context: Context, path: String): Boolean {
        if (needsDocumentFileAccess(context, path) || needsAndroidTreeAccess(context, path)) return true
        val parent = File(path).parentFile ?: return false
        return parent.exists() && !parent.canWrite()
    }

    /** The document for path, walked down from its granted tree; a content:// path is opened as is. */
    @JvmStatic
    fun getDocumentFile(context: Context, path: String): DocumentFile? {
        if (isSafPath(context, path)) {
            val uri = Uri.parse(path)
            return if (DocumentsContract.isTreeUri(uri)) DocumentFile.fromTreeUri(context, uri)
            else DocumentFile.fromSingleUri(context, uri)
        }
        val root = getSafRoot(context, path)
        if (root.isEmpty()) {
            val file = File(path)
            return if (file.exists()) DocumentFile.fromFile(file) else null
        }
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val base = prefs.all.entries.filter { path.startsWith(it.key) && it.value == root }
            .maxByOrNull { it.key.length }?.key ?: return null
        var doc = DocumentFile.fromTreeUri(context, Uri.parse(root)) ?: return null
        for (part in path.removePrefix(base).split('/').filter { it.isNotEmpty() }) {
            doc = doc.findFile(part) ?: return null
        }
        return doc
    }

    @JvmStatic
    fun pathExists(context: Context, path: String): Boolean =
        if (isDocumentTreePath(context, path)) getDocumentFile(context, path)?.exists() == true
        else File(path).exists()

    @JvmStatic
    fun fileExists(context: Context, path: String): Boolean = pathExists(context, path)

    @JvmStatic
    fun isDirectoryPath(context: Context, path: String): Boolean =
        if (isDocumentTreePath(context, path)) getDocumentFile(context, path)?.isDirectory == true
        else File(path).isDirectory

    @JvmStatic
    fun getFileInputStream(context: Context, path: String): InputStream? =
        if (isDocumentTreePath(context, path)) getDocumentFile(context, path)?.uri?.let { context.contentResolver.openInputStream(it) }
        else FileInputStream(File(path))

    /** A uri other apps can open: the document uri, or a FileProvider uri of this app. */
    @JvmStatic
    fun getContentUri(context: Context, path: String): Uri? =
        if (isDocumentTreePath(context, path)) getDocumentFile(context, path)?.uri
        else FileProvider.getUriForFile(context, context.packageName, File(path))

    /** MediaStore uris of the items (for a delete request); items MediaStore does not know are left out. */
    @JvmStatic
    fun getFileUris(context: Context, items: List<FileItem>): ArrayList<Uri> {
        val uris = ArrayList<Uri>()
        val collection = MediaStore.Files.getContentUri("external")
        for (item in items) {
            context.contentResolver.query(
                collection, arrayOf(MediaStore.Files.FileColumns._ID),
                MediaStore.Files.FileColumns.DATA + " = ?", arrayOf(item.path), null
            )?.use { cursor ->
                if (cursor.moveToFirst()) uris.add(Uri.withAppendedPath(collection, cursor.getLong(0).toString()))
            }
        }
        return uris
    }

    /** Removes the MediaStore row of path; callback gets whether a row was deleted. */
    @JvmStatic
    fun deleteFromMediaStore(context: Context, path: String, callback: ((Boolean) -> Unit)?) {
        val deleted = try {
            context.contentResolver.delete(
                MediaStore.Files.getContentUri("external"),
                MediaStore.Files.FileColumns.DATA + " = ?", arrayOf(path)
            ) > 0
        } catch (e: Exception) {
            false
        }
        callback?.invoke(deleted)
    }

    /** Deletes path (a folder with its contents) and its MediaStore row; callback gets the outcome. */
    @JvmStatic
    fun deleteFile(context: Context, path: String, callback: ((Boolean) -> Unit)?) {
        val ok = if (isDocumentTreePath(context, path)) getDocumentFile(context, path)?.delete() == true
        else File(path).let { if (it.isDirectory) it.deleteRecursively() else it.delete() }
        if (ok) deleteFromMediaStore(context, path, null)
        callback?.invoke(ok)
    }

    /** Lists the children of a tree folder as FileItems and hands them to callback. */
    @JvmStatic
    fun getAndroidTreeItems(context: Context, path: String, showHidden: Boolean, getProperSize: Boolean, callback: Function1<*, *>) {
        val items = ArrayList<FileItem>()
        val dir = getDocumentFile(context, path)
        dir?.listFiles()?.forEach { child ->
            val name = child.name ?: return@forEach
            if (!showHidden && name.startsWith(".")) return@forEach
            val children = if (child.isDirectory) child.listFiles().size else 0
            val size = if (child.isDirectory) {
                if (getProperSize) child.listFiles().sumOf { it.length() } else 0L
            } else child.length()
            items.add(FileItem(path.trimEnd('/') + "/" + name, name, child.isDirectory, children, size, child.lastModified()))
        }
        cachedEntries.clear()
        cachedEntries.addAll(items)
        @Suppress("UNCHECKED_CAST")
        (callback as Function1<Any?, Any?>).invoke(items)
    }

    /** Lists an OTG or document folder (the listing step of a copy) and hands the items to callback. */
    @JvmStatic
    fun copyFile(context: Context, path: String, showHidden: Boolean, getProperSize: Boolean, callback: Function1<*, *>) {
        getAndroidTreeItems(context, path, showHidden, getProperSize, callback)
    }

    /** A file that exists gets an icon from loadIcon. */
    @JvmStatic
    fun canLoadIcon(context: Context, path: String): Boolean = File(path).exists()

    /** The picture itself for an image, the icon of an APK archive, or the system's default icon. */
    @JvmStatic
    fun loadIcon(context: Context, path: String): Drawable {
        val pm = context.packageManager
        if (!path.endsWith(".apk", true)) {
            Drawable.createFromPath(path)?.let { return it }
            return pm.defaultActivityIcon
        }
        val info = pm.getPackageArchiveInfo(path, 0)?.applicationInfo
        if (info != null) {
            info.sourceDir = path
            info.publicSourceDir = path
            return info.loadIcon(pm)
        }
        return pm.defaultActivityIcon
    }
}
