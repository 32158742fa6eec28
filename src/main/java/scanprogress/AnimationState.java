package scanprogress;

import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment;

/**
 * End action of the progress screen's step animation (kind 2): while the scan runs and the screen
 * is shown, the next step text comes in after a pause, so the steps keep cycling.
 */
public final class AnimationState implements Runnable {

    /** Time each step text stays before the next one comes in. */
    public static final long STEP_PAUSE_MILLIS = 2000L;

    public final AntivirusProgressFragment fragment;
    public final int kind;

    public AnimationState(AntivirusProgressFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        fragment.binding.subtitleText.postDelayed(() -> {
            if (!fragment.finished && !fragment.paused && fragment.isAdded()) {
                fragment.showNextStep();
                fragment.animateIn();
            }
        }, STEP_PAUSE_MILLIS);
    }
}
