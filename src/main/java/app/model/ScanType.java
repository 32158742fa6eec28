package app.model;

/**
 * What the progress screen runs; passed by name in the "type" argument. Ordinals follow
 * app/progress/ScanTypeSwitchMap with the switches in ScanProgressBindingImpl (0 junk scan, 1 junk
 * clean, 3 device info, 4 battery, 5 Wi-Fi, 6 apps, 7 files); the places of ANTIVIRUS, DEVICE_MEMORY
 * and SENSOR_CALIBRATION among ordinals 2, 8 and 9 are not fixed by any caller.
 */
public enum ScanType {
    JUNK_SCAN,
    JUNK_CLEAN,
    ANTIVIRUS,
    DEVICE_INFO,
    BATTERY_INFO,
    WIFI_INFO,
    APP_MONITORING,
    FILE_MANAGER,
    DEVICE_MEMORY,
    SENSOR_CALIBRATION
}
