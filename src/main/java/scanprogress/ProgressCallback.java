package scanprogress;

import app.ralvorio.CloudScanner;
import app.scan2.ScanCallback;
import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The quick antivirus scan, launched on the IO dispatcher by AntivirusProgressFragment.startScan:
 * the installed (non-system) apps go through the fragment's CloudScanner, with a ScanCallback as
 * its listener; the verdicts reach the fragment through the listener's finish event. A cancelled or
 * failed scan reports through the scanner's handler instead. It never suspends.
 */
public final class ProgressCallback implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AntivirusProgressFragment fragment;
    public final Continuation continuation;

    public ProgressCallback(AntivirusProgressFragment fragment, Continuation continuation) {
        this.fragment = fragment;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        CloudScanner scanner = (CloudScanner) this.fragment.adClient.value;
        ScanCallback listener = new ScanCallback(this.fragment, 0);
        scanner.imageCache = listener;
        listener.u();
        ArrayList results = CloudScanner.collectScanTargets(scanner, scanner.getInstalledAppPackages(), false);
        if (results != null) {
            listener.s(results);
        }
        return Unit.INSTANCE;
    }
}
