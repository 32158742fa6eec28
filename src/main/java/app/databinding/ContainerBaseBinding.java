/*
 * Abstract holder for a layout whose only stored view is a LinearLayout container; the zero passed
 * to ViewDataBinding means it has no local field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {

    public ContainerBaseBinding(Object _bindingComponent, View _root
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
    @NonNull
    public final LinearLayout container;
}
