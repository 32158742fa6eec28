package extensions

import android.app.Activity
import android.net.Uri
import app.prompt.AppPrefs

/**
 * The MIME type FileOpener hands the viewer when it was given none: what the content resolver
 * reports for the Uri, else the type of the path's extension, else "" (unknown).
 */
fun contentResolve(activity: Activity, uri: Uri, path: String): String {
    val resolved = try {
        activity.contentResolver.getType(uri)
    } catch (e: Exception) {
        null
    }
    return if (resolved.isNullOrEmpty()) AppPrefs.getMimeType(path) else resolved
}
