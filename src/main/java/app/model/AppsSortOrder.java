package app.model;

/**
 * Sort choices of the apps list: a title row and its two options per group. BraroRaCallback reads
 * the ordinals in groups of three (name, storage, time) with the titles at 0, 3 and 6; in each
 * group it sorts the first option ascending and the second descending.
 */
public enum AppsSortOrder {
    TITLE_NAME,
    AZ,
    ZA,
    TITLE_STORAGE,
    STORAGE_MIN,
    STORAGE_MAX,
    TITLE_TIME,
    TIME_MIN,
    TIME_MAX
}
