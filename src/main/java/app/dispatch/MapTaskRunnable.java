/*
 * Defers forwarding an rc target and a Map to rc.a when mode is 0, or to rc.b otherwise.
 */
package app.dispatch;

import com.inmobi.media.rc;

import java.util.Map;

public final class MapTaskRunnable implements Runnable {

    public final rc target;
    public final Map map;
    public final int mode;

    public MapTaskRunnable(rc target, Map map, int mode) {
        this.mode = mode;
        this.target = target;
        // The constructor keeps the reference and does not copy the map, so run() sees the entries
        // as they stand when it executes.
        this.map = map;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                rc.a(target, map);
                break;
            default:
                rc.b(target, map);
                break;
        }
    }
}
