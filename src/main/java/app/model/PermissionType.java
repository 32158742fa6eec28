package app.model;

/**
 * Permissions the onboarding screens ask for. Ordinals follow the PermissionTypeMapping classes and
 * the when in dialog/PermissionDialog.kt.
 */
public enum PermissionType {
    STORAGE,
    USAGE,
    LOCATION,
    AUTOSTART
}
