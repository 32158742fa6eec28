package app.filebrowser

/**
 * Told by [FileListAdapter] how many of its files are selected, each time the selection changes.
 */
interface FileSelectionListener {
    fun updateSelection(count: Int)
}
