package app.activity;

import com.utils.antivirustoolkit.ui.MainActivity;

/**
 * Clears one MainActivity flag when run. Kind 1 clears isWaiting; kind 0 and every other kind
 * clear isBusy.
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
                this.activity.isBusy = false;
                break;
            case 1:
                this.activity.isWaiting = false;
                break;
            default:
                this.activity.isBusy = false;
                break;
        }
    }
}
