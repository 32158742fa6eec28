package com.bumptech.glide;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Map;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNamingStrategy;

import sensor.calibration.MotionSensorListener;

/**
 * Own helpers that the first commit names com.bumptech.glide.e_2 (not a Glide class): size and
 * duration text, an argument check, and the two name-map helpers of the JSON names table built in
 * app.callbacks.CalibrationAction.
 */
public final class e_2 {
    private e_2() {
    }

    /** Bytes as text in B, kB, MB, GB or TB (1024 steps): 1536 gives "1.5 kB"; zero or less gives "0 B". */
    public static String sizeText(long bytes) {
        if (bytes <= 0) {
            return "0 B";
        }
        String[] units = {"B", "kB", "MB", "GB", "TB"};
        int group = (int) (Math.log10(bytes) / Math.log10(1024));
        if (group >= units.length) {
            group = units.length - 1;
        }
        return new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024, group)) + " " + units[group];
    }

    /** A duration in milliseconds as "1h 5m", "5m 3s" or "3s". */
    public static String durationText(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%dh %dm", hours, minutes);
        }
        if (minutes > 0) {
            return String.format(Locale.US, "%dm %ds", minutes, secs);
        }
        return String.format(Locale.US, "%ds", secs);
    }

    /** The compass screen's progress callback, set when its view is created; FilterConstants hands each reading to it. */
    public static compasscalibration.CompassCalibrationCallback compassCallback;

    /** value when it is zero or more; IllegalArgumentException naming it otherwise. */
    public static int d(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** The naming strategy json applies to descriptor: the configured one for a class, null for any other kind. */
    public static JsonNamingStrategy r(SerialDescriptor descriptor, Json json) {
        return descriptor.getKind() == StructureKind.CLASS.INSTANCE ? json.getConfiguration().getNamingStrategy() : null;
    }

    /**
     * Puts name for element index into map; a name already there is refused with a
     * SerializationException that names both elements.
     */
    public static void b(Map<String, Integer> map, SerialDescriptor descriptor, String name, int index) {
        Integer existing = map.get(name);
        if (existing != null) {
            String entity = descriptor.getKind() == SerialKind.ENUM.INSTANCE ? "enum value" : "property";
            throw new SerializationException("The suggested name '" + name + "' for " + entity + " " + descriptor.getElementName(index)
                    + " is already one of the names for " + entity + " " + descriptor.getElementName(existing) + " in " + descriptor);
        }
        map.put(name, index);
    }

    /** The compass calibration's sensor listener: set when the dashboard lists the compass or its screen starts, unregistered when calibration ends. */
    public static MotionSensorListener compassListener;
}
