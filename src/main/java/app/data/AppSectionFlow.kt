/*
 * Inserts one app section as a flow body, emitting Idle.LOADING, then the repository's result,
 * then Idle.IDLE.
 */
package app.data

import com.utils.antivirustoolkit.data.models.AppSectionModel
import kotlinx.coroutines.flow.FlowCollector

class AppSectionFlow(private val provider: ConsoleSink, private val appSectionModel: AppSectionModel) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        collector.emit(Idle.LOADING)
        // The cast throws unless provider.target is an AppRepository, so only LOADING is emitted.
        val entry = (provider.target as AppRepository).insertAppSection(appSectionModel)
        collector.emit(entry)
        collector.emit(Idle.IDLE)
    }
}
