/*
 * Gives typed access to a title and a value TextView for a two-text row, with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleValueBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView value;

    /**
     * The same TextView is reachable as title and, through getLabel, as label.
     */
    public TitleValueBinding(Object _bindingComponent, View _root, TextView title, TextView value) {
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.value = value;
    }

    /** Kotlin callers read the title view as label. */
    public TextView getLabel() {
        return title;
    }
}
