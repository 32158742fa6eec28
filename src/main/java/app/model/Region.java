package app.model;

/**
 * Cloud-scan service region; CloudScanner maps each to its base URL.
 */
public enum Region {
    INTL,
    CHN,
    BAIDU
}
