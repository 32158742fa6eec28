package sensorcalibration;

import com.utils.antivirustoolkit.data.models.SensorModel;

/**
 * What the sensor list's rows call back into: SensorCalibrationFragment implements it, and a tap
 * on a row opens that sensor's calibration screen.
 */
public interface CalibrationFragmentListener {
    void navigateToCalibration(SensorModel sensor);
}
