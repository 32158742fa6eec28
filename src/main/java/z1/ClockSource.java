package z1;

import android.os.SystemClock;

public final class ClockSource implements AnimationState {

    // 0 reads the elapsed realtime clock, anything else the wall clock
    public final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }

    @Override
    public final long readTime() {
        // Elapsed realtime keeps counting through sleep and is unaffected when the user changes
        // the wall clock.
        switch (kind) {
            case 0:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
