package app.ui;

import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment;

/**
 * Scan start and cancel events of the antivirus progress screen, run on the main looper (posted by
 * ScanCallback). Kind 0, start: the first step text comes in. Kind 1, cancel: the screen counts as
 * finished and goes back to the antivirus screen (NavigateLambda kind 0).
 */
public final class AntivirusProgressRunnable implements Runnable {

    public final AntivirusProgressFragment fragment;
    public final int kind;

    public AntivirusProgressRunnable(AntivirusProgressFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!fragment.isAdded()) {
            return;
        }
        if (kind == 0) {
            fragment.showNextStep();
            fragment.animateIn();
        } else {
            fragment.finished = true;
            if (fragment.countDownTimer != null) {
                fragment.countDownTimer.cancel();
            }
            new NavigateLambda(fragment, 0).invoke(true);
        }
    }
}
