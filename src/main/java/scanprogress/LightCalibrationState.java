package scanprogress;

import android.os.Environment;

import app.ralvorio.CloudScanner;
import app.scan2.ScanCallback;
import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The deep antivirus scan (type "deep"), launched on the IO dispatcher by
 * AntivirusProgressFragment.startScan: the installed apps as in the quick scan, then the APK files
 * found in shared storage (CloudScanner.collectApks, scanned as local files), then every other file in
 * shared storage checked for the EICAR test signature (CloudScanner.scanEicarFiles). All verdicts
 * reach the fragment through the listener's finish event. It never suspends.
 */
public final class LightCalibrationState implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AntivirusProgressFragment fragment;
    public final Continuation continuation;

    public LightCalibrationState(AntivirusProgressFragment fragment, Continuation continuation) {
        this.fragment = fragment;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        CloudScanner scanner = (CloudScanner) this.fragment.adClient.value;
        ScanCallback listener = new ScanCallback(this.fragment, 1);
        scanner.imageCache = listener;
        listener.u();
        ArrayList results = CloudScanner.collectScanTargets(scanner, scanner.getInstalledAppPackages(), false);
        // null: cancelled or failed, already reported through the scanner's handler.
        if (results == null) {
            return Unit.INSTANCE;
        }
        File storage = Environment.getExternalStorageDirectory();
        ArrayList apks = new ArrayList();
        CloudScanner.collectApks(storage.listFiles(), apks);
        if (!apks.isEmpty()) {
            ArrayList local = CloudScanner.collectScanTargets(scanner, apks, true);
            if (local == null) {
                return Unit.INSTANCE;
            }
            results.addAll(local);
        }
        ArrayList files = new ArrayList();
        collectFiles(storage.listFiles(), files);
        // The APK files were scanned above, where the EICAR check already ran on them.
        files.removeAll(apks);
        results.addAll(CloudScanner.scanEicarFiles(scanner, files));
        listener.s(results);
        return Unit.INSTANCE;
    }

    /** Every regular file at or beneath the given entries; unreadable directories are skipped. */
    public static void collectFiles(File[] entries, ArrayList files) {
        if (entries == null) {
            return;
        }
        for (File entry : entries) {
            if (entry.isDirectory()) {
                collectFiles(entry.listFiles(), files);
            } else {
                files.add(entry.getPath());
            }
        }
    }
}
