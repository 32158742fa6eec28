/*
 * Measures download speed by fetching one test image from state.url and updating state.peakSpeed
 * as the bytes arrive. The links are tried in order, largest image first. A non-200 response skips
 * to the next link, and only a failure on the last link sets DownloadTest.failed. Bytes are added
 * to the shared DownloadTest.retryCount while holding the lock on the DownloadTest class.
 */
package app.speedtest

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class SpeedTestTask(
   private val state: DownloadTest,
) {

    // IOException, MalformedURLException
    suspend fun run() {
        var inputStream: InputStream? = null
        var urlConnection: HttpURLConnection? = null
        var bufferLength = 0
        // Elapsed time is measured from this task's own start, not from a shared start time.
        val startTime = System.currentTimeMillis()
        var timeDifInSec: Double
        // state.url is used as a plain prefix, so it must end with '/' for these paths to resolve.
        val threadsLinks = arrayOf(
            "${state.url}random4000x4000.jpg",
            "${state.url}random4000x4000.jpg",
            "${state.url}random4000x4000.jpg",
            "${state.url}random4000x4000.jpg",
            "${state.url}random3000x3000.jpg",
            "${state.url}random2000x2000.jpg",
            "${state.url}random1000x1000.jpg"
        )
        try {
        for (threadLink in threadsLinks) {
            val fileUrl: URL
            fileUrl = URL(threadLink)
            urlConnection = fileUrl.openConnection() as HttpURLConnection
            urlConnection.connect()
            if (urlConnection.responseCode != HttpURLConnection.HTTP_OK) {
                if (threadLink == threadsLinks.last()) state.let { DownloadTest.failed = true }
                urlConnection.responseMessage
                urlConnection.disconnect()
                // try the next file
                continue
            }

            // download the file
            val buffer = ByteArray(2048 * 5)
            inputStream = urlConnection.inputStream
            while (true) {
                // A null stream yields 0, which does not end the loop; only -1 does.
                bufferLength = inputStream?.read(buffer) ?: 0
                // -1: the whole file has arrived
                if (bufferLength < 0) break
                synchronized(DownloadTest::class.java) { DownloadTest.retryCount += bufferLength }
                timeDifInSec = (System.currentTimeMillis() - startTime) / 1000.0
                if (DownloadTest.retryCount >= 0) {
                    // Bytes become megabits per second. For example, 2,500,000 bytes after 2.0 s
                    // gives 2.5e6 * 8 / 1e6 / 2 = 10.0.
                    state.peakSpeed =
                        DownloadTest.roundTo2Decimals(
                            DownloadTest.retryCount * 8.0 / 1000000 / timeDifInSec
                        )
                } else {
                    state.peakSpeed = 0.0
                }
                // Otherwise the read loop ends when the test time is over or the test failed.
                if (state.speedMbps > state.samples || DownloadTest.failed) {
                    break
                }
            }
            // only the first reachable file is downloaded
            break
        }
        } finally {
        inputStream?.close()
        urlConnection?.disconnect()
        }
    }

}
