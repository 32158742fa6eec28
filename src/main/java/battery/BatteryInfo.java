package battery;

/**
 * One reading of the battery (ACTION_BATTERY_CHANGED plus BatteryManager): level in percent,
 * temperature in degrees Celsius, voltage in mV, current in mA (positive while charging), total
 * capacity and the charge left in mAh, health as text and the consumption in mA.
 */
public final class BatteryInfo {
    public final int level;
    public final float temperature;
    public final int voltage;
    public final int current;
    public final int totalCapacity;
    public final int currentCapacity;
    public final String health;
    public final int consumption;

    public BatteryInfo(int level, float temperature, int voltage, int current, int totalCapacity,
                       int currentCapacity, String health, int consumption) {
        this.level = level;
        this.temperature = temperature;
        this.voltage = voltage;
        this.current = current;
        this.totalCapacity = totalCapacity;
        this.currentCapacity = currentCapacity;
        this.health = health;
        this.consumption = consumption;
    }
}
