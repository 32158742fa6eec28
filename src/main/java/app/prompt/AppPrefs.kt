package app.prompt

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own preferences: one SharedPreferences file ("settings_toolkit_av", the file that the
 * setting helpers of AppUtils use), read through an instance or through the static helpers.
 */
class AppPrefs(val context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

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
    }
}
