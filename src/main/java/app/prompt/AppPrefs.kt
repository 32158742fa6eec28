package app.prompt

import android.content.Context
import android.content.SharedPreferences
import android.webkit.MimeTypeMap

/**
 * The app's own preferences: one SharedPreferences file ("settings_toolkit_av", the file that the
 * setting helpers of AppUtils use), read through an instance or through the static helpers.
 */
class AppPrefs(val context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /** Whether file listings include hidden (dot) files; off unless "show_hidden" is set. */
    val showHidden: Boolean
        get() = prefs.getBoolean("show_hidden", false)

    companion object {
        const val FILE = "settings_toolkit_av"

        private fun of(context: Context): SharedPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

        /** The value a wrapper held, as it is: nothing more to unwrap. */
        @JvmStatic
        fun resolve(value: Any?): Any? = value

        @JvmStatic
        fun getLong(context: Context, key: String, default: Long): Long = of(context).getLong(key, default)

        @JvmStatic
        fun putLong(context: Context, key: String, value: Long) = of(context).edit().putLong(key, value).apply()

        @JvmStatic
        fun getString(context: Context, key: String, default: String?): String? = of(context).getString(key, default)

        @JvmStatic
        fun putString(context: Context, key: String, value: String?) = of(context).edit().putString(key, value).apply()

        @JvmStatic
        fun putInt(context: Context, key: String, value: Int) = of(context).edit().putInt(key, value).apply()

        @JvmStatic
        fun remove(context: Context, key: String) = of(context).edit().remove(key).apply()

        /** Stores the current wall-clock time (ms) under key. */
        @JvmStatic
        fun saveCurrentTime(context: Context, key: String) = putLong(context, key, System.currentTimeMillis())

        /** The last path segment: "/storage/emulated/0/Download/a.txt" gives "a.txt". */
        @JvmStatic
        fun getFilenameFromPath(path: String): String = path.trimEnd('/').substringAfterLast('/')

        /** The file name of a path, as getFilenameFromPath gives it. */
        @JvmStatic
        fun getFileName(path: String): String = getFilenameFromPath(path)

        /**
         * The folder whose document tree is asked for to reach [path] on storage of [storageType]
         * (StorageUtils.getStorageType): on the primary storage and on an OTG device the first
         * folder below the volume root, e.g. "/storage/emulated/0/Android" for
         * "/storage/emulated/0/Android/data/x"; on another volume its root, "/storage/ABCD-1234".
         */
        @JvmStatic
        fun getPermissionBasePath(context: Context, storageType: Int, path: String): String {
            val root = when (storageType) {
                0 -> app.util.FileHelpers.getStorageRoot(context)
                else -> path.trimEnd('/').split('/').take(3).joinToString("/")
            }
            if (storageType == 2 || !path.startsWith("$root/")) return root
            return root + "/" + path.removePrefix("$root/").substringBefore('/')
        }

        /** The folder holding a path: "/storage/emulated/0/a.txt" gives "/storage/emulated/0"; a top-level entry gives "/". */
        @JvmStatic
        fun getParentPath(path: String): String {
            val parent = path.trimEnd('/').substringBeforeLast('/', "")
            return parent.ifEmpty { "/" }
        }

        /** The MIME type of a file from its extension, or "" when the extension is unknown. */
        @JvmStatic
        fun getMimeType(path: String): String {
            val extension = getFilenameFromPath(path).substringAfterLast('.', "").lowercase()
            if (extension.isEmpty()) return ""
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
        }

        private val MEDIA_EXTENSIONS = setOf(
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif", "svg",
            "mp4", "mkv", "webm", "avi", "3gp", "mov", "m4v",
            "mp3", "wav", "ogg", "m4a", "aac", "flac", "amr", "opus", "wma"
        )

        /** Whether a path names an image, video or audio file, judged by its extension. */
        @JvmStatic
        fun isMediaFile(path: String): Boolean =
            getFilenameFromPath(path).substringAfterLast('.', "").lowercase() in MEDIA_EXTENSIONS
    }
}
