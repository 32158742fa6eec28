package common

import android.content.Context
import android.text.format.DateFormat

/** The saved date format ("date_format" in the app's settings file), day.month.year by default. */
class DateFormatPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE)

    fun datePattern(): String = prefs.getString("date_format", "dd.MM.yyyy") ?: "dd.MM.yyyy"
}

fun getDateFormatPrefs(context: Context): DateFormatPrefs = DateFormatPrefs(context)

/** The time pattern for the device's 12/24-hour setting. */
fun getTimePattern(context: Context): String = if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a"
