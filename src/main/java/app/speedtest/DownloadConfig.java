/*
 * Mutable settings for one DownloadTest. The URL is fixed at construction; the sample count
 * (default 10), the connection count (default 4) and the listener can be changed before
 * DownloadTest copies them.
 */
package app.speedtest;

import app.infowifi.SpeedTestServerHandler;

import helpers.ProgressHelper;

public final class DownloadConfig {
    public final String url;
    public int sampleCount;
    public SpeedTestServerHandler listener;
    public int connections;

    public DownloadConfig(String url) {
        this.url = url;
        // reading the static field makes sure DownloadTest is initialised
        ProgressHelper dispatcher = DownloadTest.dispatcher;
        this.sampleCount = 10;
        this.connections = 4;
    }
}
