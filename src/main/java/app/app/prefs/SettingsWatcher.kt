package app.prefs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine SettingsRepository launches on construction: it collects the repository's settings
 * flow and keeps the newest PrefsData in currentSettings.
 */
class SettingsWatcher(
    private val repository: SettingsRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.data.collect { repository.currentSettings.set(it) }
    }
}
