package u5

import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import app.util.DocumentFileUtils
import java.io.File

/**
 * Storage rules of Android 11 (API 30) and later, where an app without all-files access reaches
 * other apps' files only through MediaStore and folders it cannot list only through a granted
 * document tree.
 */
object StorageUtils {
    /** All-files access granted; before API 30 the storage permission gives it. */
    @JvmStatic
    fun hasFullStorageAccess(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()

    /**
     * A folder that java.io cannot list on API 30+ without all-files access but that a granted
     * document tree opens.
     */
    @JvmStatic
    fun isSdk30RestrictedPath(context: Context, path: String): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !hasFullStorageAccess(context) &&
            File(path).list() == null && DocumentFileUtils.getSafRoot(context, path).isNotEmpty()

    /** The document of a path that isSdk30RestrictedPath accepts, or null. */
    @JvmStatic
    fun getSdk30DocumentFile(context: Context, path: String): DocumentFile? =
        DocumentFileUtils.getDocumentFile(context, path)

    /**
     * A file this app may not delete through java.io on API 30+ (another app's media): removing
     * it takes a MediaStore delete request the user confirms.
     */
    @JvmStatic
    fun isMediaStoreOnlyPath(context: Context, path: String): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && File(path).let { it.exists() && !it.canWrite() }

    /**
     * Where a path lies: 0 on the primary shared storage, 1 on a USB (OTG) device, 2 on another
     * volume such as an SD card.
     */
    @JvmStatic
    fun getStorageType(context: Context, path: String): Int = when {
        DocumentFileUtils.isOtgPath(context, path) -> 1
        path.startsWith(app.util.FileHelpers.getStorageRoot(context)) -> 0
        else -> 2
    }
}
