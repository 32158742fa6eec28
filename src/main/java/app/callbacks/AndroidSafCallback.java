package app.callbacks;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The consent dialogs' OK action. Kind 0 opens the system folder picker for path (CalibrationAction
 * kind 1, which remembers path as the activity's pendingPath); the activity must be a FileActivity.
 */
public final class AndroidSafCallback implements Function0<Unit> {
    public final int kind;
    public final Activity activity;
    public final String path;

    public AndroidSafCallback(int kind, Activity activity, String path) {
        this.kind = kind;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public Unit invoke() {
        new CalibrationAction(1, activity, path).invoke();
        return Unit.INSTANCE;
    }
}
