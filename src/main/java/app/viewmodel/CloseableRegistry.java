/*
 * Restricts closing of a set of registered objects to the main thread, caching the main Looper's
 * thread in ThreadUtil on first use.
 */
package app.viewmodel;

import android.os.Looper;

import app.filemanager.details.ThreadUtil;

import app.widget.TextHelpers;

import java.util.HashSet;
import java.util.Iterator;

public final class CloseableRegistry {
    public final HashSet closeables = new HashSet();

    public final void closeAll() {
        // Cached once, so later calls compare threads by reference without querying the Looper.
        if (ThreadUtil.mainThread == null) {
            ThreadUtil.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != ThreadUtil.mainThread) {
            // Any other thread fails here before the set is read.
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator it = this.closeables.iterator();
        // The set is expected to stay empty; any entry fails here.
        if (it.hasNext()) {
            TextHelpers.ensureNull(it.next());
            throw null;
        }
    }
}
