/*
 * Inserts a list of app sections in one repository call, emitting its result between Idle.LOADING
 * and Idle.IDLE.
 */
package app.data

import com.utils.antivirustoolkit.data.models.AppSectionModel
import kotlinx.coroutines.flow.FlowCollector

class AppSectionListFlow(private val provider: ConsoleSink, private val list: MutableList<AppSectionModel>) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        collector.emit(Idle.LOADING)
        // The collector gets Success() only after the whole list insert returns.
        val sections = (provider.target as AppRepository).insertAppSections(list)
        collector.emit(sections)
        collector.emit(Idle.IDLE)
    }
}
