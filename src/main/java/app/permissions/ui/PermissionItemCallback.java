package app.permissions.ui;

/**
 * The host of the permission switch list: PermissionIntroAFragment implements it and passes itself
 * to PermissionItemAdapter, which hands it to every PermissionItemViewHolder.
 */
public interface PermissionItemCallback {
}
