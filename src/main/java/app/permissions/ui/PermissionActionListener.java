package app.permissions.ui;

/**
 * The host of the permission request list: PermissionRequestFragment implements it and passes
 * itself to PermissionStateAdapter, which hands it to every PermissionStateViewHolder.
 */
public interface PermissionActionListener {
    /** A row's settings button: opens the screen or request that grants this permission. */
    void onPermissionClick(app.model.PermissionType type);
}
