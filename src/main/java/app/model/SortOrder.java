package app.model;

/**
 * Sort choices of the file list. DetailsObserverLambda reads the ordinals in groups of three
 * (name, size, time) and sorts only for 0, 1, 3, 4, 6 and 7, so each group's title row is last.
 */
public enum SortOrder {
    AZ,
    ZA,
    TITLE_NAME,
    SIZE_MAX,
    SIZE_MIN,
    TITLE_SIZE,
    TIME_MAX,
    TIME_MIN,
    TITLE_TIME
}
