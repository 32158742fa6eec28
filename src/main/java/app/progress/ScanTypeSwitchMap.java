/*
 * Builds, once at class load, an int table sized to the ScanType constant count that maps array
 * indexes to case numbers. Slots 0 and 1 take 1 and 2, slot 2 takes 10, and slots 3 through 9 take
 * their own index; for example, index 4 gives case 4 and index 2 gives case 10.
 */
package app.progress;

import app.model.ScanType;

// Lookup table from ScanType ordinals to the case numbers of a switch over ScanType.
public abstract class ScanTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots that are never written stay 0.
        int[] mapping = new int[ScanType.values().length];
        // Each write sits in its own try, so a NoSuchFieldError from the field read skips only
        // that one slot.
        try {
            ScanType scanType = ScanType.JUNK_SCAN;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ScanType scanType = ScanType.JUNK_SCAN;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ScanType scanType = ScanType.JUNK_SCAN;
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ScanType scanType = ScanType.JUNK_SCAN;
            mapping[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ScanType scanType = ScanType.JUNK_SCAN;
            mapping[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ScanType scanType = ScanType.JUNK_SCAN;
            mapping[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ScanType scanType = ScanType.JUNK_SCAN;
            mapping[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ScanType scanType = ScanType.JUNK_SCAN;
            mapping[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ScanType scanType = ScanType.JUNK_SCAN;
            mapping[9] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ScanType scanType = ScanType.JUNK_SCAN;
            mapping[2] = 10;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
