/*
 * Defers a call that passes a y5_2 target and an AdMetaInfo to y5_2.A when mode is 0, or to y5_2.y
 * for any other mode.
 */
package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.y5_2;

public final class AdMetaInfoRunnable implements Runnable {

    public final y5_2 target;
    public final AdMetaInfo adInfo;
    /**
     * Fixed at construction, so posting the same instance twice calls the chosen method twice with
     * the same adInfo.
     */
    public final int mode;

    public AdMetaInfoRunnable(y5_2 target, AdMetaInfo adInfo, int mode) {
        this.mode = mode;
        this.target = target;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                y5_2.A(target, adInfo);
                break;
            default:
                y5_2.y(target, adInfo);
                break;
        }
    }
}
