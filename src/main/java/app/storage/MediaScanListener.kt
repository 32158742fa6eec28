package app.storage

import android.app.Activity
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Handler

/**
 * Ends a media scan: drops the fallback still pending on [handler] (posted in case the scanner
 * never reports back) and runs [action] on the activity's UI thread.
 */
class MediaScanListener(
    private val handler: Handler,
    private val activity: Activity,
    private val action: () -> Any?,
) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        handler.removeCallbacksAndMessages(null)
        activity.runOnUiThread { action() }
    }
}
