package info

import com.utils.antivirustoolkit.ui.info_device.InfoDeviceViewModel
import kotlinx.coroutines.CoroutineScope
import app.util.AppUtils
import kotlin.coroutines.Continuation

/**
 * Started when the device info screen opens: records the visit of the DEVICE_INFO section, as the
 * battery screen does for its own (InfoBatteryLoadCoroutine). The continuation argument is the
 * completion of the launch that runs this block; the block needs none.
 */
class InfoLoader(
    private val model: InfoDeviceViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flowState = model.repository.collectSection(
            com.utils.antivirustoolkit.data.models.AppSectionModel(
                "DEVICE_INFO",
                0,
                0L,
                0L
            )
        )
        AppUtils.collectAndDiscard(flowState)
    }
}
