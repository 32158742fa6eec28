package app.ui;

import android.os.CountDownTimer;

import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment;
import com.utils.antivirustoolkit.ui.intro.IntroProgressFragment;
import com.utils.antivirustoolkit.ui.progress.ProgressFragment;
import com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen.CalibrationPixelFragment;

import androidx.core.graphics.ColorUtils;

import kotlin.jvm.internal.Ref;

/**
 * The countdown behind the three progress screens; the constructor decides which one.
 * Kind 0 (IntroProgressFragment): one step of intro_progress_array a second; each tick marks the
 * next step done, and the end shows the continue button.
 * Kind 1 (AntivirusProgressFragment): ticks each second with the seconds left in the wait text;
 * at the end the scan counts as finished and the result is shown.
 * Kind 2 (ProgressFragment): ticks every 1% of the duration with the percentage, kept in
 * percent; at the end the next screen opens.
 * Kind 3 (CalibrationPixelFragment): shows each colour of colors for a second on the whole screen,
 * with the buttons' text black on light colours and white on dark ones; the last colour stays.
 */
public final class ProgressCountDownTimer extends CountDownTimer {
    public static final long INTRO_STEP_MILLIS = 1000L;
    public static final long SECOND_MILLIS = 1000L;
    public static final long COLOR_STEP_MILLIS = 1000L;

    public final int kind;
    public final Object fragment;
    public final long durationMillis;
    public final Ref.IntRef percent;
    public final int[] colors;

    public ProgressCountDownTimer(IntroProgressFragment fragment) {
        super(fragment.getResources().getStringArray(com.utils.antivirustoolkit.R.array.intro_progress_array).length * INTRO_STEP_MILLIS, INTRO_STEP_MILLIS);
        this.kind = 0;
        this.fragment = fragment;
        this.durationMillis = fragment.getResources().getStringArray(com.utils.antivirustoolkit.R.array.intro_progress_array).length * INTRO_STEP_MILLIS;
        this.percent = null;
        this.colors = null;
        fragment.totalSteps = (int) (this.durationMillis / INTRO_STEP_MILLIS);
    }

    public ProgressCountDownTimer(AntivirusProgressFragment fragment, long millis) {
        super(millis, SECOND_MILLIS);
        this.kind = 1;
        this.fragment = fragment;
        this.durationMillis = millis;
        this.percent = null;
        this.colors = null;
    }

    public ProgressCountDownTimer(Ref.IntRef percent, ProgressFragment fragment, long millis, long interval) {
        super(millis, interval);
        this.kind = 2;
        this.fragment = fragment;
        this.durationMillis = millis;
        this.percent = percent;
        this.colors = null;
    }

    public ProgressCountDownTimer(CalibrationPixelFragment fragment, int[] colors) {
        super(Math.max(colors.length, 1) * COLOR_STEP_MILLIS, COLOR_STEP_MILLIS);
        this.kind = 3;
        this.fragment = fragment;
        this.durationMillis = Math.max(colors.length, 1) * COLOR_STEP_MILLIS;
        this.percent = null;
        this.colors = colors;
    }

    /** Kind 3: paints the pixel screen in colors[index] (clamped), with readable button text. */
    private void showColor(int index) {
        if (colors.length == 0) {
            return;
        }
        CalibrationPixelFragment pixel = (CalibrationPixelFragment) fragment;
        if (pixel.binding == null) {
            return;
        }
        int color = colors[Math.max(0, Math.min(colors.length - 1, index))];
        pixel.binding.getRoot().setBackgroundColor(color);
        int textColor = ColorUtils.calculateLuminance(color) > 0.5 ? pixel.blackColor : pixel.whiteColor;
        pixel.binding.positiveButton.setTextColor(textColor);
        pixel.binding.neutralButton.setTextColor(textColor);
        pixel.binding.negativeButton.setTextColor(textColor);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (kind) {
            case 0: {
                IntroProgressFragment intro = (IntroProgressFragment) fragment;
                // Steps done so far, counted from the time gone; the adapter marks rows up to
                // currentIndex as done.
                int step = (int) ((durationMillis - millisUntilFinished) / INTRO_STEP_MILLIS);
                intro.progressStep = step;
                if (step > intro.currentIndex) {
                    intro.currentIndex = step;
                    if (intro.adapter != null) {
                        intro.adapter.currentIndex = step;
                        intro.adapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            case 1:
                ((AntivirusProgressFragment) fragment).updateWaitText((int) (millisUntilFinished / SECOND_MILLIS));
                break;
            case 3:
                showColor((int) ((durationMillis - millisUntilFinished) / COLOR_STEP_MILLIS));
                break;
            default: {
                ProgressFragment progress = (ProgressFragment) fragment;
                int value = (int) ((durationMillis - millisUntilFinished) * 100 / Math.max(durationMillis, 1L));
                percent.element = Math.max(0, Math.min(100, value));
                progress.getBinding().percentText.setText(percent.element + "%");
                break;
            }
        }
    }

    @Override
    public void onFinish() {
        switch (kind) {
            case 0: {
                IntroProgressFragment intro = (IntroProgressFragment) fragment;
                intro.currentIndex = intro.totalSteps;
                if (intro.adapter != null) {
                    intro.adapter.currentIndex = intro.totalSteps;
                    intro.adapter.notifyDataSetChanged();
                }
                intro.viewModel.isActive = true;
                intro.updateVisibility();
                break;
            }
            case 1: {
                AntivirusProgressFragment antivirus = (AntivirusProgressFragment) fragment;
                antivirus.finished = true;
                antivirus.observeScanResult();
                break;
            }
            case 3:
                showColor(colors.length - 1);
                break;
            default: {
                ProgressFragment progress = (ProgressFragment) fragment;
                percent.element = 100;
                progress.getBinding().percentText.setText("100%");
                progress.getViewModel().done = true;
                progress.navigateToNext();
                break;
            }
        }
    }
}
