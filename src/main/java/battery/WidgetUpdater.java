package battery;

/**
 * Listener of a BatteryMonitor: each battery reading, and the estimated time until the battery is
 * full (charging) or empty, in milliseconds (null while there is no estimate yet).
 */
public interface WidgetUpdater {
    void onBatteryInfo(BatteryInfo batteryInfo);

    void onTimeLeft(int level, boolean charging, Long timeLeft);
}
