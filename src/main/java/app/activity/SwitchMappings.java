/*
 * Builds two shared tables once at class load, mapping enum ordinals to switch case numbers: one
 * for AppSectionState and one for ModeType.
 */
package app.activity;

import app.model.AppSectionState;
import app.model.ModeType;

// Maps enum ordinals to the case numbers used by switch statements.
public abstract class SwitchMappings {

    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // One slot per constant; unset slots keep 0.
        int[] iArr = new int[AppSectionState.values().length];
        try {
            // The local only names a constant; each block writes a fixed slot in its own try, so a
            // failure skips just that slot.
            AppSectionState category = AppSectionState.JUNK;
            // The order is shuffled: ordinal 4 maps to case 1, 0 to 2, 3 to 3, 2 to 4, 1 to 5, 8
            // to 6, 7 to 7, 6 to 8 and 5 to 9, so case 1 handles the constant at ordinal 4.
            iArr[4] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            AppSectionState category = AppSectionState.JUNK;
            iArr[0] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            AppSectionState category = AppSectionState.JUNK;
            iArr[3] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            AppSectionState category = AppSectionState.JUNK;
            iArr[2] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            AppSectionState category = AppSectionState.JUNK;
            iArr[1] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            AppSectionState category = AppSectionState.JUNK;
            iArr[8] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            AppSectionState category = AppSectionState.JUNK;
            iArr[7] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            AppSectionState category = AppSectionState.JUNK;
            iArr[6] = 8;
        } catch (NoSuchFieldError e8) {
        }
        try {
            AppSectionState category = AppSectionState.JUNK;
            iArr[5] = 9;
        } catch (NoSuchFieldError e9) {
        }
        // Stored after all nine slots are written.
        $EnumSwitchMapping$0 = iArr;
        // Same scheme for ModeType: ordinal 0 goes to case 1 and ordinal 1 to case 2.
        int[] iArr2 = new int[ModeType.values().length];
        try {
            ModeType mode = ModeType.BASE;
            iArr2[0] = 1;
        } catch (NoSuchFieldError e10) {
        }
        try {
            ModeType mode = ModeType.BASE;
            iArr2[1] = 2;
        } catch (NoSuchFieldError e11) {
        }
        // A two-entry table kept apart from the first, so each enum has its own lookup.
        $EnumSwitchMapping$1 = iArr2;
    }
}
