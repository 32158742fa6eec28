/*
 * Declares the view references and the view-model slot for a touch-screen calibration screen. A
 * drawing area, a circular progress bar, a percent label and back, next and skip buttons sit in
 * one layout, and the concrete subclass does the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alnero.sensorcontrol.utils.DrawingView;
import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenViewModel;

public abstract class CalibrationTouchScreenBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView instructionText;
    public final DrawingView drawingView;
    public final AppCompatButton backButton;
    public final AppCompatButton nextButton;
    public final CircularProgressBar progressBar;
    public final TextView percentText;
    public final AppCompatButton skipButton;

    /**
     * The last value passed to setViewModel; the subclass reads its progress data from here.
     */
    public CalibrationTouchScreenViewModel mViewModel;

    public CalibrationTouchScreenBinding(Object _bindingComponent, View _root,
        ConstraintLayout rootLayout, TextView instructionText, DrawingView drawingView,
        AppCompatButton backButton, AppCompatButton nextButton, CircularProgressBar progressBar,
        TextView percentText, AppCompatButton skipButton) {
        // The 1 declares one observable field slot, which the subclass uses for the view model's
        // progress data.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.instructionText = instructionText;
        this.drawingView = drawingView;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.skipButton = skipButton;
    }

    public abstract void setViewModel(CalibrationTouchScreenViewModel viewModel);
}
