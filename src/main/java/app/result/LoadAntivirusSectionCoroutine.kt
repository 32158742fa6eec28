package app.result

import app.prompt.AppUtils
import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultViewModel

class LoadAntivirusSectionCoroutine(val viewModel: AntivirusResultViewModel) {
    /**
     * Collects the repository flow for the ANTIVIRUS section with zeroed numeric fields; collected
     * values are handed to collectAndDiscard, not returned.
     */
    suspend operator fun invoke() {
        // Collect the antivirus section flow
        AppUtils.collectAndDiscard(
            viewModel.repository.collectSection(
                AppSectionModel(
                    "ANTIVIRUS",
                    0,
                    0L,
                    0L
                )
            )
        )
    }
}
