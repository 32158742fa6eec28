/*
 * Acts as the catch handler for the provider lookup flows and ignores both the exception and the
 * collector.
 */
package app.speedtest

import com.alnero.speedtest.models.STProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ErrorHandlerLambda(
    private val providerRef: Ref.ObjectRef<STProvider?>,
    private val caseIndex: Int
) {
    suspend fun handleError(e: FlowCollector<Response<ResponseBody>>, throwable: Throwable) {
        // Clearing the shared reference makes the caller's fetch return null.
        providerRef.element = null
    }
}
