package app.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FlowCollectWrapper(
    val current: Flow<Any?>,
    val next: Any,
    val sourceId: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (sourceId) {
            0 -> {
                // Each collect wraps the downstream collector, so every Preferences emission
                // reaches it as PrefsData.
                val wrapped = ServerResponseCollector(0, collector, next as SettingsRepository)
                current.collect(wrapped)
            }
            // Other sources (a kotlinx.coroutines flow operator's collector) reached only that
            // library's internals and no caller built them, so they are left out.
        }
    }
}
