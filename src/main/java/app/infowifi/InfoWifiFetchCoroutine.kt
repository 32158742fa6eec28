package app.infowifi

import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiViewModel
import kotlinx.coroutines.CoroutineScope
import app.util.AppUtils

/**
 * Started when the Wi-Fi screen opens: records the visit of the WIFI_INFO section, as the battery
 * screen does for its own (InfoBatteryLoadCoroutine).
 */
class InfoWifiFetchCoroutine(
    private val model: InfoWifiViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flowState = model.repository.collectSection(
            com.utils.antivirustoolkit.data.models.AppSectionModel(
                "WIFI_INFO",
                0,
                0L,
                0L
            )
        )
        AppUtils.collectAndDiscard(flowState)
    }
}
