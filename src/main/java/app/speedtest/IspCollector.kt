/*
 * Collects one HTTP response from the provider lookup flow and parses its body as XML. It stores
 * the client element's attributes in the shared reference as an STProvider, or null on an
 * unsuccessful status.
 */
package app.speedtest

import com.alnero.speedtest.models.STProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.jsoup.parser.Parser
import retrofit2.Response

class IspCollector(
    private val targetRef: Ref.ObjectRef<STProvider?>,
    private val caseIndex: Int
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        if (value.isSuccessful) {
            val raw = value.body()?.string()
            // A null body parses as an empty document, so Jsoup's attr returns empty strings
            // rather than failing.
            val client = Parser.xmlParser().parseInput(raw ?: "", "").getElementsByTag("client")
            targetRef.element = STProvider(
                client.attr("isp"),
                client.attr("isp"),
                client.attr("lat"),
                client.attr("lon")
            )
        } else {
            targetRef.element = null
        }
    }
}
