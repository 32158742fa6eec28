package app.filebrowser

import app.callbacks.FileActivity
import app.model.FileItem

/**
 * The file manager's list adapter, as far as CalibrationAction's copy action (kind 2) reads it:
 * the activity it shows in and the files the user has selected. The file manager screens own the
 * rest of it.
 */
open class FileListAdapter(val activity: FileActivity) {
    /** The selected files, in the order they were selected. */
    val selectedFiles = ArrayList<FileItem>()
}
