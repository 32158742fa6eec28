/*
 * Exposes the app's preferences DataStore as a flow of PrefsData through FlowCollectWrapper source
 * 0. Read errors are caught by PreferencesErrorHandler before they reach collectors. Building an
 * instance immediately launches SettingsWatcher in a new scope on the given dispatcher.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import fallback.Fallbacks
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import network.PreferencesErrorHandler

public class SettingsRepository(
    public val appContext: Context,
    public val dispatcher: CoroutineContext
) : SettingsDataSource {
    /**
     * Holds the latest settings value, which can be read safely across threads.
     */
    public val currentSettings = AtomicReference<Any>()
    public val data: FlowCollectWrapper = FlowCollectWrapper(appContext.settingsStore.data.catch(PreferencesErrorHandler(null)), this, 0)

    init {
        CoroutineScope(dispatcher).launch(block = SettingsWatcher(this, null))
    }

    public companion object {
        /**
         * The delegate yields one DataStore per process for this file name, and a corrupt file is
         * replaced with the fallback preferences.
         */
        public val Context.settingsStore: DataStore<Preferences> by preferencesDataStore(
            name = StoreConfig.fileName,
            corruptionHandler = ReplaceFileCorruptionHandler(Fallbacks.corruptionFallback)
        )
    }
}
