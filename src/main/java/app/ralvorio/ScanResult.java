package app.ralvorio;

import java.util.List;

/**
 * The outcome of one round of cloud scanning: the AppInfo verdicts, whether it succeeded, and the
 * error code when it did not.
 */
public final class ScanResult {

    public List results;
    public boolean success;
    public int errorCode;

    public ScanResult() {
    }
}
