/*
 * Settings for a ping run: a fixed host, a fixed count of 6 requests, and an optional listener.
 */
package app.speedtest;

import app.infowifi.SpeedTestServerHandler;

public final class PingConfig {
    public final String host;
    public final int count;
    public SpeedTestServerHandler listener;

    public PingConfig(String host) {
        this.host = host;
        this.count = 6;
    }
}
