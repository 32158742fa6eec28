package app.result

import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class LoadAntivirusSectionCoroutine(val viewModel: AntivirusResultViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Collects the repository flow for the ANTIVIRUS section with zeroed numeric fields; collected
     * values are discarded, not returned.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Collect the antivirus section flow
        viewModel.repository.collectSection(
                AppSectionModel(
                    "ANTIVIRUS",
                    0,
                    0L,
                    0L
                )
            ).collect()
    }
}
