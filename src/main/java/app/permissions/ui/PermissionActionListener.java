package app.permissions.ui;

/**
 * The host of the permission request list: PermissionRequestFragment implements it and passes
 * itself to PermissionStateAdapter, which hands it to every PermissionStateViewHolder.
 */
public interface PermissionActionListener {
}
