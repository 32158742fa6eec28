package app.copy

import androidx.core.util.Pair
import app.callbacks.CopyMoveTask
import app.filebrowser.FileListAdapter
import app.model.FileItem
import app.util.FileHelpers
import com.utils.antivirustoolkit.R

/**
 * What the copy picker does with the folder chosen: copies [files] (all from [source], the folder
 * of [firstFile]) there with a CopyMoveTask, which reports through the activity's copy listener;
 * [onFinished] runs once the task has copied them. Choosing [source] itself copies nothing.
 */
class CopyToFolder(
    private val adapter: FileListAdapter,
    private val firstFile: FileItem,
    private val files: ArrayList<FileItem>,
    private val source: String,
    private val onFinished: () -> Unit,
) : (String) -> Unit {
    override fun invoke(destination: String) {
        val activity = adapter.activity
        if (destination.trimEnd('/') == source.trimEnd('/')) {
            FileHelpers.showToast(R.string.source_and_destination_same, activity, 0)
            return
        }
        // CopyMoveTask calls it with the destination after a successful copy, and clears it.
        activity.completionCallback = { _: Any? -> onFinished() }
        CopyMoveTask(activity, true, false, LinkedHashMap(), activity.copyListener, false)
            .execute(Pair(files, destination))
    }
}
