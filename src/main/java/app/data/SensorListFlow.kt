/*
 * Inserts a batch of sensor records through the repository in provider.target, emitting LOADING,
 * its result, then IDLE.
 */
package app.data

import com.utils.antivirustoolkit.data.models.SensorModel
import kotlinx.coroutines.flow.FlowCollector

class SensorListFlow(private val provider: ConsoleSink, private val list: MutableList<SensorModel>) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        // LOADING is emitted before the insert starts, and IDLE only after it returns.
        collector.emit(Idle.LOADING)
        val recents = (provider.target as AppRepository).insertSensors(list)
        collector.emit(recents)
        collector.emit(Idle.IDLE)
    }
}
