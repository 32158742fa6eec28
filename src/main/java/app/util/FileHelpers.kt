package app.util

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import android.util.Log
import android.widget.Toast
import app.model.FileItem
import com.utils.antivirustoolkit.R
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.security.MessageDigest

/**
 * The file manager's Context helpers (the "CollectionsUtils" names of the first commit): its
 * settings, file counts and sizes, toasts and error reports. Toast lengths are Toast.LENGTH_SHORT
 * (0) or Toast.LENGTH_LONG (1).
 */
object FileHelpers {
    private const val TAG = "FileHelpers"

    /** The file manager's settings, kept in their own preferences file. */
    class FileConfig(context: Context) {
        @JvmField
        val prefs: SharedPreferences =
            context.applicationContext.getSharedPreferences("file_manager_prefs", Context.MODE_PRIVATE)

        /** SAF tree uri granted for the SD card / OTG root ("" when none). */
        fun getTreeUri(): String = prefs.getString("tree_uri_2", "") ?: ""

        /** Document id of the granted root ("primary" for internal storage). */
        fun getRootId(): String = prefs.getString("root_id", "primary") ?: "primary"

        /** Path the tree uri stands for; internal storage when none was granted. */
        fun getBasePath(): String = prefs.getString("base_path", null) ?: getStorageRoot()

        val otgRealPath: String
            get() = prefs.getString("otg_real_path_2", "") ?: ""

        /** Volume id of the OTG device: the last segment of its real path. */
        val otgVolumeId: String
            get() = otgRealPath.trimEnd('/').substringAfterLast('/')

        fun setOtgRoot(path: String) = prefs.edit().putString("otg_root", path).apply()

        fun setOtgSafRoot(path: String) = prefs.edit().putString("otg_saf_root", path).apply()
    }

    @JvmStatic
    fun getConfig(context: Context): FileConfig = FileConfig(context)

    @JvmStatic
    fun getPrefs(context: Context): FileConfig = FileConfig(context)

    /** The root of the primary shared storage, without a trailing slash. */
    @JvmStatic
    fun getStorageRoot(context: Context? = null): String =
        Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')

    @JvmStatic
    fun getNotificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** A list entry for [file], with its size (recursive for folders) and child count. */
    @JvmStatic
    fun toFileItem(context: Context, file: File): FileItem {
        val isDir = file.isDirectory
        return FileItem(
            file.absolutePath, file.name, isDir,
            if (isDir) countChildren(file, context, true) else 0,
            getSize(file, true), file.lastModified(), 0L
        )
    }

    /** Bytes of [file], or of every file under it; hidden entries count only with [countHidden]. */
    @JvmStatic
    fun getSize(file: File, countHidden: Boolean): Long {
        if (!file.isDirectory) return file.length()
        var total = 0L
        file.listFiles()?.forEach {
            if (countHidden || !it.name.startsWith('.')) total += getSize(it, countHidden)
        }
        return total
    }

    /** Number of plain files anywhere under [dir]. */
    @JvmStatic
    fun countFiles(dir: File): Int {
        var count = 0
        dir.listFiles()?.forEach { count += if (it.isDirectory) countFiles(it) else 1 }
        return count
    }

    /** Number of direct children of [dir]; hidden ones only with [showHidden]. */
    @JvmStatic
    fun countChildren(dir: File, context: Context, showHidden: Boolean): Int =
        dir.listFiles()?.count { showHidden || !it.name.startsWith('.') } ?: 0

    @JvmStatic
    fun showToastMessage(context: Context, length: Int, message: String) {
        Toast.makeText(context, message, length).show()
    }

    @JvmStatic
    fun showMessage(context: Context, length: Int, message: String) = showToastMessage(context, length, message)

    @JvmStatic
    fun showToast(resId: Int, context: Context, length: Int) {
        Toast.makeText(context, resId, length).show()
    }

    @JvmStatic
    fun showToastResource(resId: Int, context: Context, length: Int) = showToast(resId, context, length)

    @JvmStatic
    fun showErrorToast(context: Context, e: Exception) {
        showToastMessage(context, Toast.LENGTH_LONG, context.getString(R.string.unknown_error_occurred) + ": " + e.message)
    }

    @JvmStatic
    fun showError(activity: Activity, e: Exception) {
        logError(activity, e)
        showErrorToast(activity, e)
    }

    @JvmStatic
    fun logError(context: Context, e: Exception) {
        Log.e(TAG, "Error in ${context.packageName}", e)
    }

    /** Throws IllegalStateException for an activity that is finishing or destroyed. */
    @JvmStatic
    fun checkActivity(activity: Activity) {
        check(!activity.isFinishing && !activity.isDestroyed) { "Activity is finishing or destroyed" }
    }

    /** Lower-case hex MD5 of the file's bytes (the digest cloud-scan services key their verdicts on). */
    @JvmStatic
    fun getFileHash(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    /** The whole stream as UTF-8 text; the stream is left open. */
    @JvmStatic
    fun readStream(input: InputStream): String = input.bufferedReader(Charsets.UTF_8).readText()

    /** Closes [closeable] if not null, logging [message] with any failure instead of throwing. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            Log.e(TAG, message, e)
        }
    }
}
