package jobs

import app.copy.CopyJob
import app.model.FileItem

/**
 * What a folder listing for a CopyJob hands its items to. Kind 2 shows them in the job's picker on
 * the main thread (the listing runs in the background).
 */
class CopyJobCallback(private val job: CopyJob, private val kind: Int) : (ArrayList<FileItem>) -> Unit {
    override fun invoke(items: ArrayList<FileItem>) {
        when (kind) {
            2 -> job.activity.runOnUiThread { job.showItems(items) }
        }
    }
}
