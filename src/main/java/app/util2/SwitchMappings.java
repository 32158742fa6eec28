package app.util2;

import app.model.ConnectionType;
import app.model.JunkType;
import app.model.SensorType;

/**
 * Abstract, so it cannot be instantiated. Holds the ordinal-to-case tables of the binding classes'
 * switches; an ordinal left out keeps 0, which matches no case.
 */
public abstract class SwitchMappings {

    /** SensorType to the success title cases of CalibrationSuccessBindingImpl (1 to 8). */
    public static final int[] $EnumSwitchMapping$3;
    /** JunkType to the junk type text cases of JunkDetailsBindingImpl (1 to 5). */
    public static final int[] $EnumSwitchMapping$8;
    /** ConnectionType to the icon and title cases of ItemToggleBinding (1 to 5). */
    public static final int[] $EnumSwitchMapping$10;

    static {
        int[] sensors = new int[SensorType.values().length];
        sensors[SensorType.ACCELEROMETR.ordinal()] = 1;
        sensors[SensorType.GYROSCOPE.ordinal()] = 2;
        sensors[SensorType.COMPASS.ordinal()] = 3;
        sensors[SensorType.LIGHT.ordinal()] = 4;
        sensors[SensorType.PROXIMITY.ordinal()] = 5;
        // Case 6 is the pixel check's text, case 7 the touch screen's.
        sensors[SensorType.SCREEN_PIXELS.ordinal()] = 6;
        sensors[SensorType.SCREEN_TOUCH.ordinal()] = 7;
        sensors[SensorType.STEP.ordinal()] = 8;
        $EnumSwitchMapping$3 = sensors;

        int[] junk = new int[JunkType.values().length];
        junk[JunkType.APK.ordinal()] = 1;
        junk[JunkType.EMPTY_FOLDERS.ordinal()] = 2;
        junk[JunkType.LOG.ordinal()] = 3;
        junk[JunkType.TEMP.ordinal()] = 4;
        junk[JunkType.USAGE.ordinal()] = 5;
        $EnumSwitchMapping$8 = junk;

        int[] energy = new int[ConnectionType.values().length];
        energy[ConnectionType.BLUETOOTH.ordinal()] = 1;
        energy[ConnectionType.WIFI.ordinal()] = 2;
        energy[ConnectionType.SCREEN_TIMEOUT.ordinal()] = 3;
        energy[ConnectionType.GPS.ordinal()] = 4;
        energy[ConnectionType.NFC.ordinal()] = 5;
        $EnumSwitchMapping$10 = energy;
    }
}
