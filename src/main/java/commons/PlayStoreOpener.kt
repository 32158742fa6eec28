package commons

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.util.FileHelpers
import com.utils.antivirustoolkit.R

/**
 * Opens [url] (a store page) in the app that views it; with no such app a toast says so, and any
 * other failure shows the error.
 */
class PlayStoreOpener(private val url: String, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity.runOnUiThread { FileHelpers.showToast(R.string.no_app_found, activity, Toast.LENGTH_SHORT) }
        } catch (e: Exception) {
            activity.runOnUiThread { FileHelpers.showErrorToast(activity, e) }
        }
    }
}
