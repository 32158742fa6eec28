/*
 * Mutable settings for one UploadTest: a URL that must not be null, a sample count (default 10), a
 * connection count (default 4) and an optional listener.
 */
package app.speedtest;

import app.infowifi.SpeedTestServerHandler;

import helpers.ProgressHelper;

import kotlin.jvm.internal.Intrinsics;

public final class UploadConfig {
    public final String url;
    public int sampleCount;
    public SpeedTestServerHandler listener;
    public int connections;

    public UploadConfig(String url) {
        // A null URL throws here before any field is set.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        // reading the static field makes sure UploadTest is initialised
        ProgressHelper dispatcher = UploadTest.dispatcher;
        this.sampleCount = 10;
        this.connections = 4;
    }
}
