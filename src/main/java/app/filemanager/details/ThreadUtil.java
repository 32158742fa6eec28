package app.filemanager.details;

/**
 * The main looper's thread, cached by the first main-thread check (CloseableRegistry.closeAll).
 */
public final class ThreadUtil {
    public static Thread mainThread;

    private ThreadUtil() {
    }
}
