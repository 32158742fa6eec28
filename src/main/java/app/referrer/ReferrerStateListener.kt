package app.referrer

import android.util.Log
import app.prefs.PreferenceStore
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * Reads the install referrer once the Play Store connection is set up, marks it sent (IS_SENT) so
 * that later launches skip the query, and closes the connection. A failed or unsupported
 * connection leaves IS_SENT false, so the next launch tries again.
 */
class ReferrerStateListener(
    private val client: InstallReferrerClient,
    private val store: PreferenceStore
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                val referrer = client.installReferrer.installReferrer
                Log.w("TAG", "install referrer: $referrer")
                store.sharedPreferences().edit().putBoolean("IS_SENT", true).apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        try {
            client.endConnection()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }
}
