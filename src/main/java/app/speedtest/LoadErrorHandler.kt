package app.speedtest

import app.infowifi.SpeedTestServerHandler
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Failure of a server-list load (caseIndex 0 premium, 1 public, 2 private): the error is logged
 * through the handler and the test ends, since there is no server to test against.
 */
class LoadErrorHandler(
    private val resultCallback: SpeedTestServerHandler,
    private val caseIndex: Int
) {
    suspend fun handleError(e: FlowCollector<Response<ResponseBody>>, throwable: Throwable) {
        resultCallback.logError("server list $caseIndex: ${throwable.message}")
        resultCallback.viewModel.loading.postValue(false)
        resultCallback.viewModel.running.postValue(false)
    }
}
