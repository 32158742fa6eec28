package app.model;

/**
 * File manager categories, keyed by the storage-size map and passed by name in the "section"
 * argument. No caller depends on the order.
 */
public enum FileSection {
    IMAGES,
    VIDEOS,
    AUDIO,
    DOCUMENTS,
    DOWNLOADS
}
