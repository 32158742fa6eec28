package callbacks

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.dashboard.SetSectionsContinuation
import app.dashboard.loadSensors
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.dashboard.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Observes the sensors table for the dashboard (DashboardFragment builds it with kind 8). An
 * empty table is filled by detecting the device's sensors with the context; the insert makes the
 * table emit again. Rows that are there are handed to the view model's sensors holder
 * (SetSectionsContinuation).
 */
class ContextCallback(val kind: Int, private val viewModel: DashboardViewModel, private val context: Context?) :
    (List<SensorModel>?) -> Unit {

    override fun invoke(value: List<SensorModel>?) {
        if (value.isNullOrEmpty()) {
            viewModel.viewModelScope.launch { loadSensors(viewModel, context) }
        } else {
            viewModel.viewModelScope.launch(block = SetSectionsContinuation(viewModel, value, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
