package app.infowifi

import app.speedtest.DownloadConfig
import app.speedtest.DownloadTest
import app.speedtest.SpeedTestProgressLambda
import app.speedtest.TestErrorHandler
import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Runs after the ping (PingCoroutine, or TestErrorHandler when the ping failed): starts the
 * download phase against the chosen server. The download monitor posts its progress to the view
 * model and starts the upload phase when it ends. The continuation argument is the completion of
 * the launch that runs this block; the block itself needs none.
 */
class InfoWifiStartCoroutine(
    private val model: InfoWifiViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = model.serverUrl
        if (url.isNullOrEmpty()) {
            // no server to test against
            model.loading.postValue(false)
            model.running.postValue(false)
            return
        }
        model.running.postValue(true)
        val config = DownloadConfig(url)
        config.listener = SpeedTestServerHandler(model)
        val test = DownloadTest(config)
        DownloadTest.failed = false
        CoroutineScope(Dispatchers.IO + TestErrorHandler(test, 0)).launch {
            SpeedTestProgressLambda(test).run()
        }
    }
}
