package helpers;

/**
 * The static companion of a speed-test phase (DownloadTest kind 3, UploadTest kind 4): the
 * configs read DownloadTest.dispatcher / UploadTest.dispatcher so that the test class, with its
 * shared counters and flags, is initialised before a test is built. It holds no state of its own.
 */
public final class ProgressHelper {
    public final int kind;

    public ProgressHelper(int kind, int flags) {
        this.kind = kind;
    }
}
