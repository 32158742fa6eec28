package app.model;

/**
 * Kinds of home-screen widget offered from the info screens. Ordinals follow
 * app/activity/MemoryTypeMappings and the when in MainActivityObserver.
 */
public enum MemoryType {
    CPU,
    RAM,
    INTERNAL,
    BATTERY,
    WIFI,
    CELLULAR,
    STORAGE
}
