/*
 * Flow body inserting one sensor record: emits Idle.LOADING, then the repository result, then
 * Idle.IDLE.
 */
package app.data

import com.utils.antivirustoolkit.data.models.SensorModel
import kotlinx.coroutines.flow.FlowCollector

class SensorFlow(private val provider: ConsoleSink, private val sensor: SensorModel) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        collector.emit(Idle.LOADING)
        // Suspends until the insert returns; an exception here ends the flow before IDLE.
        val entry = (provider.target as AppRepository).insertSensor(sensor)
        collector.emit(entry)
        collector.emit(Idle.IDLE)
    }
}
