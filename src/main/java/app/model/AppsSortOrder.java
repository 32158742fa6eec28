package app.model;

/**
 * Sort choices of the apps list: a title row and its two options per group. BraroRaCallback reads
 * the ordinals in groups of three (name, storage, time) with the titles at 0, 3 and 6.
 */
public enum AppsSortOrder {
    TITLE_NAME,
    AZ,
    ZA,
    TITLE_STORAGE,
    STORAGE_MAX,
    STORAGE_MIN,
    TITLE_TIME,
    TIME_MAX,
    TIME_MIN
}
