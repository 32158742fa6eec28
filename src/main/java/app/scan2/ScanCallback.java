/*
 * Forwards scan listener callbacks to an AntivirusProgressFragment, held as target and cast back
 * in each method. q and u each post an AntivirusProgressRunnable, with action 1 or 0, to the main
 * looper. r posts an object built from the fragment, the int, the string and 7. t only logs the
 * app's name, and s wraps the results and hands them over directly. Both branches of every switch
 * on kind take the same steps.
 */
package app.scan2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.scan.AppInfo;
import app.scan.CloudScanListener;
import app.ui.AntivirusProgressRunnable;

import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ScanCallback extends CloudScanListener {
    public final int kind;
    /**
     * Typed as UiRunnable but assigned only the fragment from the constructor, so the casts in
     * each method hold.
     */
    public final UiRunnable target;

    public ScanCallback(AntivirusProgressFragment antivirusProgressFragment, int i) {
        this.kind = i;
        this.target = antivirusProgressFragment;
    }

    @Override
    public final void q() {
        UiRunnable listener = this.target;
        switch (this.kind) {
            case 0:
                AntivirusProgressFragment antivirusProgressFragment = (AntivirusProgressFragment) listener;
                Log.w(antivirusProgressFragment.TAG, "onScanCanceled: ");
                // A new Handler on the main looper moves the fragment update onto the main thread,
                // whatever thread reports the event.
                new Handler(Looper.getMainLooper()).post(new AntivirusProgressRunnable(antivirusProgressFragment, 1));
                return;
            default:
                AntivirusProgressFragment antivirusProgressFragment2 = (AntivirusProgressFragment) listener;
                Log.w(antivirusProgressFragment2.TAG, "onScanCanceled: ");
                new Handler(Looper.getMainLooper()).post(new AntivirusProgressRunnable(antivirusProgressFragment2, 1));
                return;
        }
    }

    @Override
    public final void r(int i, String str) {
        UiRunnable listener = this.target;
        switch (this.kind) {
            case 0:
                AntivirusProgressFragment antivirusProgressFragment = (AntivirusProgressFragment) listener;
                antivirusProgressFragment.getClass();
                // The arguments i and str are captured as given, and posting keeps the work on the
                // main thread.
                new Handler(Looper.getMainLooper()).post(new androidx.biometric.a_2(antivirusProgressFragment, i, str, 7));
                return;
            default:
                AntivirusProgressFragment antivirusProgressFragment2 = (AntivirusProgressFragment) listener;
                antivirusProgressFragment2.getClass();
                new Handler(Looper.getMainLooper()).post(new androidx.biometric.a_2(antivirusProgressFragment2, i, str, 7));
                return;
        }
    }

    @Override
    public final void s(List list) {
        UiRunnable listener = this.target;
        switch (this.kind) {
            case 0:
                List results = list;
                // A new list is built, so the caller's list is not changed, and an empty input
                // hands an empty list on. Unlike the other methods, handleScanResult runs on the
                // calling thread, not through the main looper.
                ArrayList arrayList = new ArrayList();
                Iterator iterator = results.iterator();
                while (iterator.hasNext()) {
                    // Each element must be an AppInfo, or the cast throws ClassCastException.
                    arrayList.add(new ScanItemWrapper((AppInfo) iterator.next()));
                }
                ((AntivirusProgressFragment) listener).handleScanResult(arrayList);
                return;
            default:
                List results2 = list;
                ArrayList arrayList2 = new ArrayList();
                Iterator iterator2 = results2.iterator();
                while (iterator2.hasNext()) {
                    arrayList2.add(new ScanItemWrapper((AppInfo) iterator2.next()));
                }
                ((AntivirusProgressFragment) listener).handleScanResult(arrayList2);
                return;
        }
    }

    @Override
    public final void t(int i, int i2, AppInfo appInfo) {
        UiRunnable listener = this.target;
        switch (this.kind) {
            case 0:
                AntivirusProgressFragment antivirusProgressFragment = (AntivirusProgressFragment) listener;
                antivirusProgressFragment.getClass();
                // Only logs. A null appInfo throws NullPointerException when name is read, and the
                // two int arguments are ignored.
                Log.w(antivirusProgressFragment.TAG, "onScanProgress: " + appInfo.name);
                return;
            default:
                AntivirusProgressFragment antivirusProgressFragment2 = (AntivirusProgressFragment) listener;
                antivirusProgressFragment2.getClass();
                Log.w(antivirusProgressFragment2.TAG, "onScanProgress: " + appInfo.name);
                return;
        }
    }

    @Override
    public final void u() {
        UiRunnable listener = this.target;
        switch (this.kind) {
            case 0:
                AntivirusProgressFragment antivirusProgressFragment = (AntivirusProgressFragment) listener;
                antivirusProgressFragment.getClass();
                // getClass() fails fast with NullPointerException on a null target, before
                // anything is posted.
                new Handler(Looper.getMainLooper()).post(new AntivirusProgressRunnable(antivirusProgressFragment, 0));
                return;
            default:
                AntivirusProgressFragment antivirusProgressFragment2 = (AntivirusProgressFragment) listener;
                antivirusProgressFragment2.getClass();
                new Handler(Looper.getMainLooper()).post(new AntivirusProgressRunnable(antivirusProgressFragment2, 0));
                return;
        }
    }
}
