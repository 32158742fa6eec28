package com.utils.antivirustoolkit.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's sensors, as a phone has them: accelerometer and linear acceleration, magnetometer and
 * orientation (the compass), light, proximity and the step detector. The phone has no gravity sensor, so
 * the gyroscope test is not offered. Start.launch calls setUp(); tests may add more with add().
 */
public final class SensorHost {
    public static final int[] TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_LINEAR_ACCELERATION,
            Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ORIENTATION, Sensor.TYPE_LIGHT, Sensor.TYPE_PROXIMITY,
            Sensor.TYPE_STEP_DETECTOR};

    private SensorHost() {
    }

    public static void setUp() {
        for (int type : TYPES) add(type);
    }

    /** Adds a sensor of this type, unless the device has one. */
    public static void add(int type) {
        if (manager().getDefaultSensor(type) == null) shadowOf(manager()).addSensor(ShadowSensor.newInstance(type));
    }

    /** Sends a reading of the sensor of this type to the listeners registered for it. */
    public static void send(int type, float... values) {
        Sensor sensor = manager().getDefaultSensor(type);
        SensorEvent event = SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values)
                .setTimestamp(System.nanoTime()).build();
        shadowOf(manager()).sendSensorEventToListeners(event, sensor);
    }

    /**
     * Waits (in real time, up to a second) until a reading sent to a listener that runs on its own sensor
     * thread has reached the handler it hands readings to, so that the main looper handles it at the present
     * time.
     */
    public static void delivered(android.os.Handler handler, int type) {
        for (int i = 0; i < 100 && !handler.hasMessages(type); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static SensorManager manager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }
}
