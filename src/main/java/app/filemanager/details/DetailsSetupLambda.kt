package app.filemanager.details

import app.callbacks.FileActivity
import app.filebrowser.FileListAdapter
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment

internal class DetailsSetupLambda(
    private val fragment: FileManagerDetailsFragment,
) : (Boolean) -> Unit {
    /**
     * True shows searchResults and false shows folders. The !! throws if the chosen list has no
     * value.
     */
    override fun invoke(mode: Boolean): Unit = fragment.run {
        val fileActivity = requireActivity() as FileActivity
        // Show the search results in search mode, otherwise the folder contents
        val files = (if (mode) viewModel.searchResults else viewModel.folders).value!!

        val openAction = DetailsObserverLambda(this, 7)
        // Each call builds a fresh adapter. Items open through observer mode 7.
        adapter = FileListAdapter(fileActivity, files, openAction)
            .apply { this.fragment = this@DetailsSetupLambda.fragment }

        binding.filesRecycler.adapter = adapter
        // The shown files carry their selected flags; the selection is counted afresh.
        adapter.updateSelection()
    }
}
