package app.data

import com.utils.antivirustoolkit.data.models.SensorModel
import kotlinx.coroutines.flow.FlowCollector

class SensorFlow(private val provider: ConsoleSink, private val sensor: SensorModel) {

    /**
     * Collectors see LOADING before the insert and IDLE only after it succeeds.
     */
    suspend fun collect(collector: FlowCollector<Any>) {
        collector.emit(Idle.LOADING)
        val entry = provider.target.insertSensor(sensor)
        collector.emit(entry)
        collector.emit(Idle.IDLE)
    }
}
