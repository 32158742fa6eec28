package app.operations

/**
 * Callbacks of the background deletes that follow a move (see CopyFilesLambda): the sources moved
 * away and the folders left empty. They take the delete's outcome and need do nothing with it,
 * since the list is refreshed by the move's own completion callback.
 */
object FilterConstants {
    @JvmField
    val onSourceDeleted: (Boolean) -> Unit = { }

    @JvmField
    val onEmptyFolderDeleted: (Boolean) -> Unit = { }
}
