package app.model;

/**
 * Sensors offered for calibration. The order is the one SensorCalibrationFragment's switch and
 * setSensorIcon in app/prompt/AppUtils.kt rely on. Names are stored in SensorModel.sensor and read
 * back with valueOf.
 */
public enum SensorType {
    ACCELEROMETR,
    GYROSCOPE,
    COMPASS,
    LIGHT,
    PROXIMITY,
    SCREEN_TOUCH,
    SCREEN_PIXELS,
    STEP
}
