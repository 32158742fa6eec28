package gyroscopecalibration

import com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope.CalibrationGyroscopeFragment

/** The gyroscope screen being calibrated, as the gyroscope CalibrationHandler reaches it. */
class GyroscopeCalibrationHolder(@JvmField val fragment: CalibrationGyroscopeFragment)
