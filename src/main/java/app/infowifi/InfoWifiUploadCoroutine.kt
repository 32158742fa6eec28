package app.infowifi

import app.speedtest.ProgressMonitorTask
import app.speedtest.UploadConfig
import app.speedtest.UploadErrorHandler
import app.speedtest.UploadTest
import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The upload phase, started when the download phase has ended (SpeedTestProgressLambda posts -1).
 * Uploads go to the server's upload.php, beside the download files; progress and the final speed
 * reach the view model through SpeedTestServerHandler.onStart/onProgress/onStop.
 */
class InfoWifiUploadCoroutine(private val model: InfoWifiViewModel) {
    suspend fun launch() {
        val url = model.serverUrl
        if (url.isNullOrEmpty()) {
            model.loading.postValue(false)
            model.running.postValue(false)
            return
        }
        val config = UploadConfig(url + "upload.php")
        config.listener = SpeedTestServerHandler(model)
        val test = UploadTest(config)
        UploadTest.failed = false
        // The handler marks the upload failed, which stops the workers and the monitor.
        CoroutineScope(Dispatchers.IO + UploadErrorHandler(test, 0)).launch {
            ProgressMonitorTask(test).run()
        }
    }
}
