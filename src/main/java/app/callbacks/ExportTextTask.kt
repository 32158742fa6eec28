package app.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import app.util.FileHelpers
import com.utils.antivirustoolkit.R
import java.io.File

/**
 * Shares the files at [paths] with another app: their content URIs come from the FileProvider of
 * [authority], and the chooser is started with [grantFlags] (3: read and write access). A file the
 * provider cannot serve is left out; with none left a toast says so.
 */
class ExportTextTask(
    private val paths: ArrayList<String>,
    private val context: Context,
    private val grantFlags: Int,
    private val authority: String,
) {
    /** Builds the URIs through [executor] (off the main thread) and starts the chooser on it. */
    fun run(executor: (() -> Unit) -> Unit) {
        executor {
            val uris = ArrayList<Uri>()
            for (path in paths) {
                try {
                    uris.add(FileProvider.getUriForFile(context, authority, File(path)))
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
            Handler(Looper.getMainLooper()).post { share(uris) }
        }
    }

    private fun share(uris: ArrayList<Uri>) {
        if (uris.isEmpty()) {
            FileHelpers.showToast(R.string.no_items_found, context, 0)
            return
        }
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        intent.type = "*/*"
        intent.addFlags(grantFlags)
        val chooser = Intent.createChooser(intent, context.getString(R.string.share_via))
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
