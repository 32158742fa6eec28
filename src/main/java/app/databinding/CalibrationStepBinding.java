/*
 * Base binding for a calibration step screen, holding an included progress layout's binding, a
 * text view and a button.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class CalibrationStepBinding extends ViewDataBinding {

    public final VideoProgressBinding includedBinding;
    public final TextView textView;
    public final AppCompatButton button;

    public CalibrationStepBinding(final Object o, final View view, final VideoProgressBinding includedBinding, final TextView textView, final AppCompatButton button) {
        // One local observer slot, which the subclass uses for the included binding.
        super(o, view, 1);
        this.includedBinding = includedBinding;
        this.textView = textView;
        this.button = button;
    }
}
