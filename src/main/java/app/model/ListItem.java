package app.model;

/**
 * Storage figures and storage categories, keys of the storage maps (storage.LoadingDialog,
 * StorageStatsLoader): free, used and total space, the used share as "NN%", and the space taken by
 * apps, images, videos, audio, the system and everything else.
 */
public enum ListItem {
    FREE,
    USED,
    TOTAL,
    PERCENTAGE,
    APP,
    IMAGE,
    VIDEO,
    AUDIO,
    SYSTEM,
    OTHER
}
