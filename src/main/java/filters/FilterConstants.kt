package filters

import app.model.FileItem

/**
 * Shared function constants: the policy dialog's default callback (the dashboard opened with
 * showPolicy has nothing more to do once the user agrees) and the two sort keys of the file picker
 * list: folders before files, then by name ignoring case.
 */
object FilterConstants {
    @JvmField
    val DEFAULT_CALLBACK: (Any?) -> Unit = { }

    val primarySortKey: (FileItem) -> Comparable<*>? = { !it.isDirectory }

    val secondarySortKey: (FileItem) -> Comparable<*>? = { it.name.lowercase() }
}
