package app.model;

/**
 * Junk categories. JunkCategoryAdapter switches on the raw ordinals (1 logs, 2 temp, 5 usage,
 * 6 APK, 7 empty folders); no caller names ordinals 0, 3 and 4, so they are placeholders that keep
 * the others in place.
 */
public enum JunkType {
    RESERVED_0,
    LOG,
    TEMP,
    RESERVED_3,
    RESERVED_4,
    USAGE,
    APK,
    EMPTY_FOLDERS
}
