package app.ralvorio;

import android.content.Context;

import app.model.Region;

/**
 * Settings a CloudScanner is built from: context, service region and the connection and socket
 * timeouts in milliseconds. The caller sets the fields after construction.
 */
public final class ScannerConfig {

    public final Context context;
    public Region region = Region.INTL;
    public int connectionTimeout;
    public int socketTimeout;

    public ScannerConfig(Context context) {
        this.context = context;
    }
}
