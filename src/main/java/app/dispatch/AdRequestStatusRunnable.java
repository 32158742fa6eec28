/*
 * Carries an rc target and an InMobiAdRequestStatus to a later run(), which forwards them to rc.a
 * when mode is 0 and to rc.b for every other mode.
 */
package app.dispatch;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.rc;

public final class AdRequestStatusRunnable implements Runnable {

    public final rc target;
    public final InMobiAdRequestStatus status;
    public final int mode;

    public AdRequestStatusRunnable(rc target, InMobiAdRequestStatus status, int mode) {
        this.mode = mode;
        this.target = target;
        // Stored as given and read only when run() executes.
        this.status = status;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                rc.a(target, status);
                break;
            default:
                rc.b(target, status);
                break;
        }
    }
}
