/*
 * Mutable state of one ping run: the host, count and listener copied from a PingConfig, a growing
 * list of RTTs truncated to whole milliseconds, and the most recent unrounded RTT.
 */
package app.speedtest;

import app.infowifi.SpeedTestServerHandler;

import java.util.ArrayList;
import java.util.HashMap;

public final class PingSession {
    public String host;
    public int count;
    public final SpeedTestServerHandler listener;
    public final ArrayList rttHistory;
    public double lastRtt;

    public PingSession(PingConfig config) {
        new HashMap<>();
        this.host = "";
        this.count = 6;
        this.rttHistory = new ArrayList<>();
        this.host = config.host;
        this.count = config.count;
        this.listener = config.listener;
    }
}
