package filter;

import com.bumptech.glide.e_2;

import chart.BarEntry;
import compasscalibration.CompassCalibrationCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callback every MotionSensorListener reports to: it hands each reading to the compass
 * screen's callback currently stored in e_2.compassCallback, and drops it while there is none.
 */
public final class FilterConstants implements Function1<BarEntry, Unit> {
    public static final FilterConstants INSTANCE = new FilterConstants();

    private FilterConstants() {
    }

    @Override
    public Unit invoke(BarEntry entry) {
        CompassCalibrationCallback callback = e_2.compassCallback;
        if (callback != null) {
            callback.invoke(entry);
        }
        return Unit.INSTANCE;
    }
}
