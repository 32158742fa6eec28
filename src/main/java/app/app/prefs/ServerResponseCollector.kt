/*
 * Adapts two upstream values depending on sourceId. Source 0 turns a Preferences snapshot into
 * PrefsData holding CITY_ID and forwards it to the downstream collector held in first. Any other
 * source treats the value as a Retrofit response with an XML body. It builds the user's STProvider
 * from the client element and parses the server elements through the ServerListParser in first. It
 * then reports either a ServersResponse or an error message to the SpeedTestServerHandler in
 * second.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import app.infowifi.SpeedTestServerHandler
import com.alnero.speedtest.models.STProvider
import com.alnero.speedtest.models.ServersResponse
import kotlinx.coroutines.flow.FlowCollector
import app.speedtest.ServerListParser
import okhttp3.ResponseBody
import org.jsoup.parser.Parser
import retrofit2.Response

class ServerResponseCollector(
    val sourceId: Int,
    val first: Any,
    val second: Any
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (sourceId) {
            0 -> (first as FlowCollector<Any?>).emit(PrefsData((value as Preferences)[PrefsHelper.CITY_ID]))
            else -> {
                val response = value as Response<*>
                if (response.isSuccessful) {
                    // A null body parses as an empty document; OkHttp lets a body string be read
                    // only once.
                    val ksonServers = Parser.xmlParser().parseInput((response.body() as ResponseBody?)?.string() ?: "", "")
                    // jsoup's attr returns the value from the first matching element that has the
                    // attribute, and a missing attribute gives an empty string.
                    val accurateUserServer = ksonServers.getElementsByTag("client")
                    val userServer = STProvider(accurateUserServer.attr("isp"), accurateUserServer.attr("providerName"), accurateUserServer.attr("lat"), accurateUserServer.attr("lon"))
                    val list = ksonServers.getElementsByTag("server")
                    // An empty server list is reported as an error and never as an empty
                    // ServersResponse.
                    if (!list.isEmpty()) {
                        val servers = (first as ServerListParser).parseServers(list, userServer)
                        (second as SpeedTestServerHandler).onServersLoaded(ServersResponse(userServer, servers))
                    } else (second as SpeedTestServerHandler).logError("No servers found")
                } else (second as SpeedTestServerHandler).logError(response.message().toString())
            }
        }
    }
}
