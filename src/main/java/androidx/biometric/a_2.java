package androidx.biometric;

import android.os.Bundle;

import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment;

/**
 * Own code under a library package name (ScanCallback posts it): kind 7 is a cloud-scan error on the
 * antivirus progress screen, run on the main looper. The screen counts as finished and the antivirus
 * screen opens with the message under "error", which makes it show dialog_error.
 */
public final class a_2 implements Runnable {

    public final Object target;
    public final int code;
    public final String message;
    public final int kind;

    public a_2(Object target, int code, String message, int kind) {
        this.target = target;
        this.code = code;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AntivirusProgressFragment fragment = (AntivirusProgressFragment) target;
        // Only the first error ends the screen; one scan can report one for each of its parts.
        if (!fragment.isAdded() || fragment.finished) {
            return;
        }
        fragment.finished = true;
        if (fragment.countDownTimer != null) {
            fragment.countDownTimer.cancel();
        }
        Bundle args = new Bundle();
        args.putString("error", message != null ? message : "error " + code);
        NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.antivirusFragment, true).build();
        FragmentKt.findNavController(fragment).navigate(R.id.antivirusFragment, args, options);
    }
}
