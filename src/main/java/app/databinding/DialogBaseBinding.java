/*
 * Abstract holder for a dialog's title and two buttons, built with no local field slots;
 * subclasses pass the views found by mapping their layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order is title, positive, negative, while the fields are declared negative
     * before positive, so callers must go by parameter position and not by field order.
     */
    public DialogBaseBinding(Object _bindingComponent, View _root
        , TextView title, AppCompatButton positiveButton,
          AppCompatButton negativeButton
    ) {
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
    @NonNull
    public final TextView title;
    @NonNull
    public final AppCompatButton negativeButton;
    @NonNull
    public final AppCompatButton positiveButton;
}
