/*
 * Runs one UI step on an activity, chosen by action. Action 0 builds a WritePermissionDialog in
 * OTG mode with PermissionDialogCallback action 1. Action 2 builds one in SAF mode with callback
 * action 0. Action 1 hides the soft keyboard, and any other value hands the activity to c_2.y.
 */
package app.callbacks;

import android.app.Activity;

public final class ActivityDialogRunner implements Runnable {
    public final int action;
    public final Activity activity;

    public ActivityDialogRunner(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        Activity activity = this.activity;
        switch (action) {
            case 0:
                // Both dialog actions are built only while the activity is neither destroyed nor
                // finishing; otherwise the step is dropped silently.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    new f.WritePermissionDialog(activity, app.listeners.PermissionMode.OTG, new PermissionDialogCallback(activity, 1));
                }
                return;
            case 1:
                FileOpsHelper.hideKeyboard(activity);
                return;
            case 2:
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    new f.WritePermissionDialog(activity, app.listeners.PermissionMode.SAF, new PermissionDialogCallback(activity, 0));
                }
                return;
            default:
                com.bumptech.glide.c_2.y(activity);
                return;
        }
    }
}
