/*
 * Abstract data binding for a cancel and a confirm button, taken in that order by the constructor,
 * with no observed fields registered with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;

    public static final int DEFAULT_INDEX = 0;

    public DialogButtonsBinding(Object obj, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2) {
        super(obj, view, DEFAULT_INDEX);

        this.cancelButton = appCompatButton;
        this.confirmButton = appCompatButton2;
    }
}
