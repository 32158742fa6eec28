/*
 * Drives a download test. It resets the shared counters, starts one SpeedTestTask per connection
 * on the IO dispatcher, then polls every 100 ms and posts peakSpeed to the listener's view model.
 * Polling stops once the elapsed seconds reach samples or DownloadTest.failed is set. It then
 * computes a speed from DownloadTest.retryCount and posts an end marker, then launches the upload
 * coroutine.
 */
package app.speedtest

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.infowifi.InfoWifiUploadCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpeedTestProgressLambda(private val test: DownloadTest) {
    suspend fun run() {
        test.listener?.let { l ->
            l.viewModel.speedProgress.postValue(Pair(1, 0.0))
        }
        // The counters are reset before the tasks launch, so the final figure covers only this
        // run.
        DownloadTest.retryCount = 0
        test.speedMbps = 0.0
        test.startTime = System.currentTimeMillis()

        repeat(test.connections) {
            // Failures in each task go to TestErrorHandler rather than cancelling the polling
            // loop.
            CoroutineScope(Dispatchers.IO + TestErrorHandler(test, 1)).launch {
                SpeedTestTask(test).run()
            }
        }

        // Report progress every 100 ms until the test duration is reached or the test fails
        while (true) {
            delay(100)
            DownloadTest.running = true
            // speedMbps holds elapsed seconds here, for example 2500 ms gives 2.5, which is
            // compared against samples below.
            test.speedMbps = (System.currentTimeMillis() - test.startTime) / 1000.0

            val listener = test.listener
            if (listener != null) {
                Log.w("log", "onProgress: ${test.peakSpeed} ${test.speedMbps}")
                listener.viewModel.speedProgress.postValue(Pair(1, test.peakSpeed))
            }

            if (test.speedMbps >= test.samples || DownloadTest.failed) {
                DownloadTest.running = false
                test.speedMbps = (System.currentTimeMillis() - test.startTime) / 1000.0
                // retryCount is treated as bytes, for example 12,500,000 over 10 s gives
                // 100,000,000 bits / 1e6 / 10 = 10.0.
                val finalSpeedMbps = (DownloadTest.retryCount * 8) / 1_000_000.0 / test.speedMbps
                val finalSpeedRounded = DownloadTest.roundTo2Decimals(finalSpeedMbps)

                if (listener != null) {
                    val l = DownloadTest.retryCount / 1000
                    // A first element of -1 marks the end of the download phase, where 1 marked
                    // progress updates.
                    listener.viewModel.speedProgress.postValue(Pair(-1, 0.0))
                    listener.viewModel.viewModelScope.launch {
                        InfoWifiUploadCoroutine(listener.viewModel).launch()
                    }
                }

                DownloadTest.running = false
                break
            }
        }
    }
}
