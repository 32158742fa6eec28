/*
 * Carries a q1_2 target and an AdMetaInfo to a later run(), which calls q1_2.b for mode 0 and
 * q1_2.a for any other mode.
 */
package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.q1_2;

public final class QueryMetaRunnable implements Runnable {

    public final q1_2 target;
    public final AdMetaInfo adInfo;
    public final int mode;

    public QueryMetaRunnable(q1_2 target, AdMetaInfo adInfo, int mode) {
        this.mode = mode;
        this.target = target;
        // Both values are final and read only inside run().
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                q1_2.b(target, adInfo);
                break;
            default:
                q1_2.a(target, adInfo);
                break;
        }
    }
}
