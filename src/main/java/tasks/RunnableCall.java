package tasks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ralvorio.CloudScanner;
import app.scan.AppInfo;
import app.scan.CloudScanListener;
import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment;

import java.util.List;

/**
 * Two roles, by constructor:
 * - (CloudScanner, Looper): the scanner's handler. CloudScanner.postResult sends 3 with one AppInfo
 *   verdict, 4 with an error code, 7 on cancel; each goes to the scanner's listener on this looper.
 * - (kind, a, b) as a Runnable; kind 15 (AntivirusProgressFragment, result list) ends the scan on
 *   the main thread unless the scanner reported an error: the screen counts as finished, the results
 *   go to MainViewModel.cleanupProgress (which the result screen observes), and a resumed screen
 *   moves on to the result.
 */
public final class RunnableCall extends Handler implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final CloudScanner scanner;
    /** Verdicts delivered so far by this handler. */
    public int received = 0;
    /** Whether the scanner reported an error; its scan then ends on the error, not on its results. */
    public boolean failed = false;

    public RunnableCall(CloudScanner scanner, Looper looper) {
        super(looper);
        this.kind = -1;
        this.scanner = scanner;
        this.first = null;
        this.second = null;
    }

    public RunnableCall(int kind, Object first, Object second) {
        super(Looper.getMainLooper());
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.scanner = null;
    }

    @Override
    public final void handleMessage(Message msg) {
        CloudScanListener listener = this.scanner == null ? null : this.scanner.imageCache;
        // Without a listener the messages are dropped.
        if (listener == null) {
            return;
        }
        switch (msg.what) {
            case 3:
                received++;
                listener.t(received, received, (AppInfo) msg.obj);
                break;
            case 4:
                failed = true;
                listener.r((Integer) msg.obj, "error " + msg.obj);
                break;
            case 7:
                listener.q();
                break;
            default:
                break;
        }
    }

    @Override
    public final void run() {
        AntivirusProgressFragment fragment = (AntivirusProgressFragment) this.first;
        // The scanner hands back what it has even after an error, which it posted before this; the
        // error, posted behind this, ends the scan.
        if (fragment.adClient != null && ((CloudScanner) fragment.adClient.value).handler.failed) {
            return;
        }
        fragment.finished = true;
        if (fragment.countDownTimer != null) {
            fragment.countDownTimer.cancel();
        }
        fragment.viewModel.scanFinished = true;
        fragment.mainViewModel.cleanupProgress.setValue((List) this.second);
        // A screen in the background goes on from onResume, which sees scanFinished.
        if (fragment.isResumed()) {
            fragment.observeScanResult();
        }
    }
}
