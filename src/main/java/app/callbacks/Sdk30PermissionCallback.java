package app.callbacks;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * OK of the Android 11 folder-access dialog: opens the system folder picker for path
 * (CalibrationAction kind 1, which remembers path as the activity's pendingPath). The activity
 * must be a FileActivity.
 */
public final class Sdk30PermissionCallback implements Function0<Unit> {
    public final Activity activity;
    public final String path;

    public Sdk30PermissionCallback(Activity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public Unit invoke() {
        new CalibrationAction(1, activity, path).invoke();
        return Unit.INSTANCE;
    }
}
