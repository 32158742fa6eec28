package app.copy

import androidx.core.util.Pair
import app.callbacks.CopyMoveTask
import app.filebrowser.CopyFilesLambda
import app.filebrowser.FileListAdapter
import app.model.FileItem
import app.util.FileHelpers
import com.utils.antivirustoolkit.R

/**
 * What the copy picker does with the folder chosen: copies [files] (all from [source], the folder
 * of [firstFile]) there with a CopyMoveTask, which reports through the activity's copy listener;
 * [onFinished] runs once the task has copied them. Choosing [source] itself copies nothing. A move
 * ([isCopy] false) has the task delete each source it copied; CopyFilesLambda then clears what is
 * left of the sources and runs [onFinished].
 */
class CopyToFolder(
    private val adapter: FileListAdapter,
    private val firstFile: FileItem,
    private val files: ArrayList<FileItem>,
    private val source: String,
    private val onFinished: () -> Unit,
    private val isCopy: Boolean = true,
) : (String) -> Unit {
    override fun invoke(destination: String) {
        val activity = adapter.activity
        if (destination.trimEnd('/') == source.trimEnd('/')) {
            FileHelpers.showToast(R.string.source_and_destination_same, activity, 0)
            return
        }
        // CopyMoveTask calls it with the destination after a successful copy, and clears it.
        activity.completionCallback = if (isCopy) { _: Any? -> onFinished() } else CopyFilesLambda(false, files, adapter, destination, onFinished)
        CopyMoveTask(activity, isCopy, false, LinkedHashMap(), activity.copyListener, false)
            .execute(Pair(files, destination))
    }
}
