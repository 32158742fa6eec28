package app.helpers

import android.net.Uri
import android.os.Looper

/** The settings provider of the companion "thank you" app, read when that app is installed. */
val CONTENT_URI: Uri = Uri.parse("content://com.simplemobiletools.thankyou.provider/settings")

/** Launcher alias suffixes, one per entry of R.array.md_app_icon_colors, in the same order. */
val appIconColorStrings = arrayListOf(".Orange", ".Blue", ".Green", ".Red", ".Purple", ".Cyan")

/** Runs callback on a new thread when called on the main thread, otherwise right here. */
fun ensureBackgroundThread(callback: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Thread { callback() }.start()
    } else {
        callback()
    }
}

/** The app's preferences (show_hidden, home_folder and the rest), read through the application context. */
val android.content.Context.config: app.prompt.AppPrefs
    get() = app.prompt.getAppPrefs(this)
