/*
 * Runs the SourceACollector flow on the IO dispatcher with case index 0 and collects it with
 * IspCollector. Both the collector and the catch handler write into resultRef, so the provider is
 * read only after collect has returned.
 */
package app.speedtest

import app.holder.ModelHolder
import app.holder.SourceACollector
import com.alnero.speedtest.models.STProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PublicServersFetchLambda(
    private val fetcher: ModelHolder,
    private val resultRef: Ref.ObjectRef<STProvider?>
) {
    suspend fun fetch(): STProvider? {
        flow(SourceACollector(fetcher)).flowOn(Dispatchers.IO).catch { throwable ->
            ErrorHandlerLambda(resultRef, 0).handleError(this, throwable)
        }.collect(IspCollector(resultRef, 0))
        // This is null when the response failed or the flow threw; otherwise it holds the parsed
        // provider.
        return resultRef.element
    }
}
