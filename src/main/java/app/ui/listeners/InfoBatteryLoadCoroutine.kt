/*
 * Suspend function that asks the view model's repository to collect an AppSectionModel for
 * "BATTERY_INFO", built with 0, 0L and 0L, and passes the result to AppUtils.collectAndDiscard.
 */
package app.ui.listeners

import com.utils.antivirustoolkit.ui.info_battery.InfoBatteryViewModel
import kotlinx.coroutines.CoroutineScope
import app.util.AppUtils

class InfoBatteryLoadCoroutine(
    private val model: InfoBatteryViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flowState = model.repository.collectSection(
            com.utils.antivirustoolkit.data.models.AppSectionModel(
                "BATTERY_INFO",
                0,
                0L,
                0L
            )
        )
        AppUtils.collectAndDiscard(flowState)
    }
}
