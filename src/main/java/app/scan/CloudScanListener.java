package app.scan;

import java.util.List;

/**
 * Listener of one cloud scan (the callback CloudScanner keeps and its handler, tasks.RunnableCall,
 * calls on the main looper). The one-letter method names are the ones app.scan2.ScanCallback
 * overrides.
 */
public abstract class CloudScanListener {

    /** The scan was cancelled. */
    public abstract void q();

    /** The scan failed with an error code (see CloudScanner.toErrorCode) and a message. */
    public abstract void r(int errorCode, String message);

    /** The scan finished; the list holds every AppInfo verdict. */
    public abstract void s(List results);

    /** One verdict arrived: current count, total count, and the verdict. */
    public abstract void t(int current, int total, AppInfo appInfo);

    /** The scan started. */
    public abstract void u();
}
