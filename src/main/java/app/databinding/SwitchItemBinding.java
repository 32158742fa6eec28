/*
 * Gives typed access to a toggle row: its root ConstraintLayout, a title, a details text and a
 * SwitchCompat. Nothing is bound from data, as the field count of 0 shows.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView details;
    @NonNull
    public final ConstraintLayout toggleContainer;
    public static final int defaultFlag = 0;
    public final SwitchCompat toggle;
    public final TextView title;

    /**
     * The parameter order is details, container, toggle, title, and the subclass must pass its
     * slots in the same order.
     */
    public SwitchItemBinding(Object _bindingComponent, View _root, TextView details,
                                ConstraintLayout toggleContainer, SwitchCompat toggle, TextView title) {
        super(_bindingComponent, _root, defaultFlag);
        this.details = details;
        this.toggleContainer = toggleContainer;
        this.toggle = toggle;
        this.title = title;
    }
}
