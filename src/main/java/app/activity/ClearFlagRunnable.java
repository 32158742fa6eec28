package app.activity;

import com.utils.antivirustoolkit.ui.MainActivity;

/**
 * Clears one MainActivity flag when run. Kind 1 clears dashboardOpened; kind 0 and every other kind
 * clear backPressedOnce.
 */
public final class ClearFlagRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public ClearFlagRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.backPressedOnce = false;
                break;
            case 1:
                this.activity.dashboardOpened = false;
                break;
            default:
                this.activity.backPressedOnce = false;
                break;
        }
    }
}
