/*
 * Builds a shared table from MemoryType ordinal to switch case number, once at class load.
 */
package app.activity;

import app.model.MemoryType;

// Maps enum ordinals to the case numbers used by switch statements.
public abstract class MemoryTypeMappings {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // One slot per constant; slots not set below keep 0.
        int[] iArr = new int[MemoryType.values().length];
        try {
            // The local only names a constant; each block writes a fixed slot, in its own try so a
            // failure skips just that slot.
            MemoryType type = MemoryType.RAM;
            // Ordinal 1 maps to case 1, ordinal 0 to case 2 and ordinal 3 to case 6, so case 2
            // handles the first constant.
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            MemoryType type = MemoryType.RAM;
            iArr[0] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            MemoryType type = MemoryType.RAM;
            iArr[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            MemoryType type = MemoryType.RAM;
            iArr[4] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            MemoryType type = MemoryType.RAM;
            iArr[5] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            MemoryType type = MemoryType.RAM;
            iArr[3] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            MemoryType type = MemoryType.RAM;
            iArr[6] = 7;
        } catch (NoSuchFieldError e7) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
