package batteryinfo;

import battery.BatteryInfo;

/**
 * A screen that shows battery readings (InfoBatteryFragment).
 */
public interface BatteryInfoListener {
    void onBatteryInfo(BatteryInfo info);
}
