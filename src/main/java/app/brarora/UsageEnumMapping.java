package app.brarora;

import z7.AppInfo;

/**
 * Maps AppInfo ordinals to switch case numbers. Ordinals 4 and 5 are crossed (4→6, 5→5). Any
 * slot left unset stays 0 and matches no case.
 */
public abstract class UsageEnumMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AppInfo.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[7] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
