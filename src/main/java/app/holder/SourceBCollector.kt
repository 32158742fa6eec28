package app.holder

import app.speedtest.SpeedTestApi
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Flow body of the speed-test loads: emits the raw answer of SpeedTestApi.getPremiumServers().
 * The premium server list.
 * The holder carries the Retrofit service ServerLoadLambda created.
 */
class SourceBCollector(
    private val holder: ModelHolder,
) : suspend (FlowCollector<Response<ResponseBody>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        collector.emit((holder.model as Any as SpeedTestApi).getPremiumServers())
    }
}
