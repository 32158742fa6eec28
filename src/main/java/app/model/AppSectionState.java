package app.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's sections. Ordinals are fixed by the switches over ordinal():
 * splash/SectionTypeMapping with SplashFragment, DashboardFragment's click switch and
 * setSectionIcon in app/prompt/AppUtils.kt. Names are stored in the sections table and passed as
 * launcher intent actions, then read back with valueOf.
 */
public enum AppSectionState {
    JUNK,
    DEVICE_INFO,
    SENSORS_CALIBRATION,
    APP_MONITORING,
    ANTIVIRUS,
    DEVICE_MEMORY,
    FILE_MANGER,
    BATTERY_INFO,
    WIFI_INFO,
    ABOUT;

    /** Section names the dashboard drops from the stored list; ABOUT is appended after it. */
    public static final List<String> filter = Collections.singletonList("ABOUT");

    /** Every section, in declaration order; the recommendation view picks from it. */
    public static final List<AppSectionState> sections = Collections.unmodifiableList(Arrays.asList(values()));
}
