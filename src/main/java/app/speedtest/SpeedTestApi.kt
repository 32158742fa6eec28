package app.speedtest

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

/**
 * The speed-test service (base url set by ServerLoadLambda). Every answer is read raw: the
 * collectors parse the XML body themselves.
 */
interface SpeedTestApi {
    /** The client's provider: a "client" element with isp, lat and lon attributes. */
    @GET("speedtest-config.php")
    suspend fun getConfig(): Response<ResponseBody>

    /** The server list of "premium" mode. */
    @GET("speedtest-servers-static.php")
    suspend fun getPremiumServers(): Response<ResponseBody>

    /** The server list ranked against the provider ("public" and private modes). */
    @GET("speedtest-servers.php")
    suspend fun getServers(): Response<ResponseBody>
}
