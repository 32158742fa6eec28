/*
 * Opens a local file in another app through an ACTION_VIEW intent that grants read access to the
 * file's content URI. The URI is built from the path and a fixed authority, and the method returns
 * early if none is produced; an empty MIME type is filled in by the resolver helper. The caller's
 * boolean extras and the raw path are attached before a chooser is launched. If no activity is
 * found, the plain intent is relaunched with a wildcard subtype, and any other failure is logged
 * and shown as an error.
 */
package app.files

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import com.bumptech.glide.c_2
import extensions.contentResolve
import app.util.FileHelpers.showError
import java.util.HashMap

/**
 * Opens a file in an external app; when no app handles the exact MIME type,
 * retries with a generic one.
 */
class FileOpener(
    private val activity: Activity,
    private val filePath: String,
    private val mimeType: String,
    private val extras: HashMap<String, Boolean>
) : Function0<Unit> {
    private val authority = "com.utils.antivirustoolkit"
    private val useChooser = true

    override fun invoke() {
        // 1. Prepare File Uri
        val uri = c_2.q(activity, filePath, authority) ?: return

        // 2. Resolve MimeType
        var finalMimeType = mimeType
        if (finalMimeType.length <= 0)
            finalMimeType = contentResolve(activity, uri, filePath)

        // 3. Build the view Intent
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(uri, finalMimeType)
        // Without this flag, the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        for ((k, v) in extras) {
            intent.putExtra(k, v)
        }
        intent.putExtra("real_file_path_2", filePath)

        // 4. Launch
        try {
            val chooserIntent = Intent.createChooser(intent, "Open with")
            val launchIntent = if (useChooser) chooserIntent else intent
            activity.startActivity(launchIntent)
        } catch (failEx: ActivityNotFoundException) {
            // Fallback: retry with a generic MIME type such as "image/*"
            var fallbackMimeType = finalMimeType
            if (fallbackMimeType.contains("/")) {
                val prefix = fallbackMimeType.substring(0, fallbackMimeType.indexOf("/"))
                fallbackMimeType = "$prefix/*"
            }

            intent.setDataAndType(uri, fallbackMimeType.ifEmpty { "*/*" })

            try {
                activity.startActivity(intent)
            } catch (fallbackEx: Exception) {
                // Ignored
            }
        } catch (generalEx: Exception) {
            generalEx.printStackTrace()
            showError(activity, generalEx)
        }
    }
}
