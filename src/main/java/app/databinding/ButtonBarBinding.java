/*
 * Abstract data binding for a bar of negative, neutral and positive dialog buttons plus a
 * separator view, each held as a public final field that the subclass constructor sets once, with
 * no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {

    public final View separator;
    public final AppCompatButton negativeButton;
    public final AppCompatButton neutralButton;
    public final AppCompatButton positiveButton;

    public ButtonBarBinding(Object bindingComponent, View view, View separator, AppCompatButton negativeButton, AppCompatButton neutralButton, AppCompatButton positiveButton) {
        super(bindingComponent, view, 0);

        this.separator = separator;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.positiveButton = positiveButton;
    }
}
