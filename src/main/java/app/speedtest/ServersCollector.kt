/*
 * Collects a server list response and parses its XML for server elements. It passes them, together
 * with the provider found earlier, to the handler as a ServersResponse. An empty result or an
 * unsuccessful status is reported through logError instead.
 */
package app.speedtest

import app.infowifi.SpeedTestServerHandler
import com.alnero.speedtest.models.STProvider
import com.alnero.speedtest.models.ServersResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.jsoup.parser.Parser
import retrofit2.Response

class ServersCollector(
    private val serverRepo: ServerListParser,
    private val providerRef: Ref.ObjectRef<STProvider?>,
    private val resultCallback: SpeedTestServerHandler,
    private val caseIndex: Int
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        if (value.isSuccessful) {
            val raw = value.body()?.string()
            val root = Parser.xmlParser().parseInput(raw ?: "", "")
            root.getElementsByTag("client")
            val s = root.getElementsByTag("server")
            if (s.isNotEmpty()) {
                // providerRef.element is null if the provider lookup failed, and both parseServers
                // and ServersResponse receive it as is.
                val list = serverRepo.parseServers(s, providerRef.element)
                resultCallback.onServersLoaded(
                    ServersResponse(
                        providerRef.element,
                        list
                    )
                )
            } else {
                resultCallback.logError("No servers found")
            }
        } else {
            // Retrofit's message() is the HTTP reason phrase, which can be empty, for example
            // under HTTP/2.
            resultCallback.logError(value.message().toString())
        }
    }
}
