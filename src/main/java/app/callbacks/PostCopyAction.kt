package app.callbacks

import app.model.FileItem
import app.util.FileHelpers

/**
 * What a copy does once MediaStore has rescanned the new file. Kind 0 gives the copy the source's
 * dates (MediaStore's and the file's), unless "keep_last_modified" is turned off.
 */
class PostCopyAction(
    private val task: CopyMoveTask,
    private val source: FileItem,
    private val kind: Int,
    private val target: FileItem,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> if (FileHelpers.getConfig(task.activity).prefs.getBoolean("keep_last_modified", true)) {
                task.preserveTimestamps(source, target)
            }
        }
    }
}
