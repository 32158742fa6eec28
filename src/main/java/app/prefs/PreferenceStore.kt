package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.prompt.AppPrefs

/**
 * A handle on the app's preferences file (AppPrefs.FILE), opened for one purpose: MainActivity
 * opens it with kind 3 for the install-referrer flag IS_SENT.
 */
class PreferenceStore(val context: Context, val kind: Int) {
    fun sharedPreferences(): SharedPreferences =
        context.getSharedPreferences(AppPrefs.FILE, Context.MODE_PRIVATE)
}
