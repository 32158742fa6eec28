package state

/**
 * State of a permission dialog; PermissionDialog starts in INITIAL (nothing chosen yet).
 */
enum class DialogState {
    INITIAL
}
