package app.speedtest

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.net.URL

/**
 * async task to monitor realtime upload performance
 */
class ProgressMonitorTask (
    private val speedState: UploadTest,
) {

    /**
     * Starts the upload workers, then updates the elapsed time and reports progress every 100 ms
     * until the test time is over or an upload has failed.
     */
    suspend fun run() {
        var timeDifInSec: Double
        // Reset before any worker starts, so bytes from an earlier run are not counted.
        UploadTest.retryCount = 0
        val startTime = System.currentTimeMillis()
        // Shared with UploadTask, which measures its speed from this same start time.
        speedState.startTime = startTime
        speedState.listener?.onStart()

        // Start the file uploading threads.
        for (idThreads in 1..speedState.connections) {
            val u: URL
            u = URL(speedState.url)
            val upHandler = CoroutineExceptionHandler { _, throwable ->
                println("CoroutineExceptionHandler got $throwable")
            }
            // Each worker gets its own scope, not a child of this coroutine, so the loop below
            // does not wait for it. A worker exception is printed by the handler instead of
            // cancelling this task.
            CoroutineScope(Dispatchers.IO + upHandler).launch {
                UploadTask(u, speedState).run()
            }
        }

        delay(100)
        while (true) {
            val endTime = System.currentTimeMillis()
            timeDifInSec = (endTime - speedState.startTime) / 1000.0
            // Here speedMbps holds elapsed seconds, compared against samples below.
            speedState.speedMbps = timeDifInSec

            val listener = speedState.listener
            if (listener != null) {
                // peakSpeed is written by UploadTask after each successful POST.
                val instanceSpeedProgressCalculator =
                    speedState.peakSpeed
                Log.w("log", "onProgress: $instanceSpeedProgressCalculator $timeDifInSec")
                listener.onProgress(
                    instanceSpeedProgressCalculator
                )
            }
            if (UploadTest.failed || speedState.speedMbps >= speedState.samples) {
                // Stop once the test time is over or an upload has failed
                break
            }
            delay(100)
        }
        val endTime = System.currentTimeMillis()
        timeDifInSec = (endTime - speedState.startTime) / 1000.0
        speedState.speedMbps = timeDifInSec

        // retryCount is in kilobytes, for example 15,000 KB is 120 megabits, and over 10 s that
        // gives 12 Mbps.
        val megabits =
            UploadTest.retryCount / 1000.0 * 8
        val speed: Double =
            UploadTest.roundTo2Decimals(megabits / speedState.speedMbps)
        // Passes total megabytes by integer division and elapsed time in milliseconds.
        speedState.listener?.onStop(
            speed,
            UploadTest.retryCount / 1000, speedState.speedMbps * 1000
        )
    }
}
