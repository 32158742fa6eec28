/*
 * Base binding that exposes a header row's action button, title text and RecyclerView as fields
 * set once in the constructor; it observes no fields and declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderListBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton actionButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    /**
     * The argument order is action button, list, title, and subclasses must pass their views in
     * that order.
     */
    public HeaderListBindingBase(Object _bindingComponent, View _root,
        AppCompatImageButton actionButton, RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }


}
