package network

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The catch step of SettingsRepository's flow: a failed read of the settings store is logged and
 * the flow goes on with empty preferences, so its readers see the defaults.
 */
class PreferencesErrorHandler(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, cause: Throwable) {
        Log.e("SettingsRepository", "Error reading stored settings.", cause)
        collector.emit(emptyPreferences())
    }
}
