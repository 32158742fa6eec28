package app.model;

/**
 * Battery events behind the battery notification. NotificationService picks texts by raw ordinal
 * (0 plain battery, 1 full, 2 charging, ...); only FULL and CONNECTED are named by callers, and
 * BATTERY keeps them at ordinals 1 and 2.
 */
public enum BatteryEvent {
    BATTERY,
    FULL,
    CONNECTED
}
