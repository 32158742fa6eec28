/*
 * Runs once a copy finishes, and ignores its String argument. Unless overwriting, it checks each
 * source item and passes leftover sources to a FileOperationRunnable on a background thread.
 * Restricted sources that still exist use the onSourceDeleted filter, and empty ordinary
 * directories use onEmptyFolderDeleted. Finally it posts onDone to the UI thread.
 */
package app.filebrowser

import app.callbacks.FileOperationRunnable
import app.util.FileHelpers
import app.model.FileItem
import app.operations.FilterConstants
import app.util.DocumentFileUtils
import app.dispatch.CallbackRunnable
import app.util.ThreadUtils
import java.io.File

class CopyFilesLambda(
    private val overwrite: Boolean,
    private val files: ArrayList<FileItem>,
    private val fileBrowser: FileListAdapter,
    private val targetPath: String,
    private val onDone: () -> Unit,
): (String) -> Unit {
    override fun invoke(it: String): Unit {
        if (!overwrite) {
            for (listFile: FileItem in files) {
                val sourcePath: String = listFile.path
                val isRestricted = DocumentFileUtils.isRestrictedPath(fileBrowser.activity, sourcePath)
                val activity =
                    fileBrowser.activity
                // A restricted source that still exists is fully handled here. The continue skips
                // the directory check below, which works on a plain java.io.File.
                if (isRestricted && DocumentFileUtils.pathExists(activity, sourcePath)) {
                    ThreadUtils.runInBackground(
                            FileOperationRunnable(
                                activity,
                                arrayListOf(listFile),
                                true,
                                FilterConstants.onSourceDeleted
                            )
                        )
                    continue
                }
                val source =
                    File(sourcePath)
                if (DocumentFileUtils.pathExists(activity, targetPath) && DocumentFileUtils.isDirectoryPath(activity, targetPath)) {
                    // File.list() returns null for non-directories or read errors, so a plain file
                    // never qualifies. A directory also needs zero size and zero counted files,
                    // and the target must be an existing directory.
                    val files =
                        source.list()
                    // Only an empty source directory is removed
                    if (files != null && files.isEmpty()
                        && FileHelpers.getSize(source, true) == 0L
                        && (if (source.isDirectory) FileHelpers.countFiles(source) else 1) == 0
                    ) {
                        ThreadUtils.runInBackground(
                            FileOperationRunnable(
                                activity,
                                arrayListOf(FileHelpers.toFileItem(activity, source)),
                                true,
                                FilterConstants.onEmptyFolderDeleted
                            )
                        )
                    }
                }
            }
        }
        val done =
            onDone
        val activity =
            fileBrowser.activity
        // onDone is posted to the UI thread in every case, including when overwrite is true.
        val run =  CallbackRunnable(2, done)
        activity.runOnUiThread(run)
    }

}
