package app.model;

/**
 * Battery events behind the battery notification. NotificationService picks texts by raw ordinal
 * (0 plain battery, 1 full, 2 charging, 3 disconnected, 4 overheat, 5 delayed), so the constants
 * keep that order; FULL and CONNECTED get the green layouts.
 */
public enum BatteryEvent {
    BATTERY,
    FULL,
    CONNECTED,
    DISCONNECTED,
    OVERHEAT,
    DELAYED
}
