/*
 * Builds a lookup table, once when the class loads, that is indexed by PermissionType ordinal.
 * Ordinal 1 holds 1, ordinal 0 holds 2 and ordinal 3 holds 3. Any other ordinal stays 0, which
 * PermissionItemAdapter treats as its app_name fallback.
 */
package app.permissions.ui;

import app.model.PermissionType;

// Maps PermissionType ordinals to the switch cases used by PermissionItemAdapter.
public abstract class PermissionTypeMappingA {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // There is one slot per enum constant, so the write to index 3 needs at least four
        // constants.
        int[] mapping = new int[PermissionType.values().length];
        try {
            PermissionType type = PermissionType.STORAGE;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PermissionType type = PermissionType.STORAGE;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PermissionType type = PermissionType.STORAGE;
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
