/*
 * Measures upload speed by sending POST requests with a 150 KiB buffer to url until the time given
 * by speedState.samples has passed or a request fails. Each 200 response adds 150 to the shared
 * UploadTest.retryCount, and peakSpeed is recomputed from the time elapsed since
 * speedState.startTime. A non-200 response sets the shared UploadTest.failed flag, which ends this
 * loop.
 */
package app.speedtest

import kotlinx.coroutines.delay
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

class UploadTask(
    private val url : URL,
    private val speedState: UploadTest,
) {

    /**
     * upload thread, responsible for uploading the dummy file
     */
    suspend fun run() {
        var android: HttpURLConnection
        var out: OutputStream?
        var response: Int
        // Waits 100 ms before the first request.
        delay(100)
        // The buffer is never filled, so zeros are sent: 153,600 bytes per request.
        val xbuf = ByteArray(150 * 1024)
        var timeDifInSec: Double
        do {
            android = url.openConnection() as HttpURLConnection
            android.doOutput = true
            android.requestMethod = "POST"
            android.setRequestProperty(
                "Connection", "Keep-Alive"
            )
            android.connect()
            out = android.outputStream
            out?.write(
                xbuf,
                0,
                xbuf.size
            ) // ContentLength
            out?.flush()
            out?.close()
            response = android.responseCode
            val endTime = System.currentTimeMillis()
            // Reset so that a failed request leaves it at 0.0. The loop then ends only through
            // UploadTest.failed.
            timeDifInSec = 0.0
            if (response == HttpURLConnection.HTTP_OK) {
                // the counter is kept in kilobytes
                synchronized(UploadTest::class.java) { UploadTest.retryCount += 150 }
                timeDifInSec =
                    (endTime - speedState.startTime) / 1000.0
                if (UploadTest.retryCount >= 0) {
                    // For example, 20 successful requests give a count of 3000, which is 24.0
                    // megabits; at 4.0 s, peakSpeed becomes 6.0.
                    val megabits =
                        UploadTest.retryCount / (1000.0) * 8
                    speedState.peakSpeed = UploadTest.roundTo2Decimals(megabits / timeDifInSec)
                } else {
                    speedState.peakSpeed = 0.0
                }
            } else {
                UploadTest.failed = true
                if (speedState.listener != null) {
                    val err_str: String = android.responseMessage
                }
            }
            android.disconnect()
        } while (timeDifInSec <= speedState.samples && !UploadTest.failed)

        out?.close()
        android.disconnect()
    }
}
