package app.infowifi

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.speedtest.DownloadTest
import app.speedtest.ServerListParser
import app.speedtest.ServerLoadLambda
import app.speedtest.UploadTest
import app.util.SpeedTestConfig
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiFragment
import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Buttons of the Wi-Fi screen, by kind:
 * 0 (InfoWifiFragment.DEFAULT_CODE, the info button): toggles the premium server list
 * (PremiumToggleCoroutine), which loads it and runs the test when turned on;
 * 1 (close button and the toolbar's back): back to the dashboard;
 * 2 (action button): starts the speed test (server list in "public" mode, then ping, download and
 * upload), or stops a running one.
 */
class InfoWifiClickListener(
    private val fragment: InfoWifiFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The fragment's own view model: the provider returns the instance the fragment created.
        val viewModel = ViewModelProvider(fragment)[InfoWifiViewModel::class.java]
        when (kind) {
            0 -> viewModel.viewModelScope.launch { PremiumToggleCoroutine(viewModel, null).invoke(this, null) }
            // Pops only back to the dashboard; from anywhere else (or if the pop fails) the activity opens it.
            1 -> if (fragment.findNavController().previousBackStackEntry?.destination?.id != R.id.dashboardFragment ||
                !fragment.findNavController().popBackStack()) (fragment.activity as MainActivity).navigateToDashboard()
            else -> {
                if (viewModel.running.value == true) {
                    // The shared failed flags end every download/upload worker and monitor.
                    DownloadTest.failed = true
                    UploadTest.failed = true
                    viewModel.running.value = false
                    viewModel.loading.value = false
                } else {
                    viewModel.running.value = true
                    viewModel.loading.value = true
                    val parser = ServerListParser(SpeedTestConfig())
                    val handler = SpeedTestServerHandler(viewModel)
                    CoroutineScope(Dispatchers.IO).launch(block = ServerLoadLambda(parser, handler, null))
                }
            }
        }
    }
}
