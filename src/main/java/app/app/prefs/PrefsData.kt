package app.prefs

import androidx.datastore.preferences.core.stringPreferencesKey

/** One snapshot of the settings store as SettingsRepository's flow hands it on: the stored city id, or null. */
data class PrefsData(val cityId: String?)

/** The settings store's keys. */
object PrefsHelper {
    val CITY_ID = stringPreferencesKey("city_id")
}
