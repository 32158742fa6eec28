/*
 * Base binding that keeps one ConstraintLayout as a named field, separate from the root view held
 * by ViewDataBinding, and observes no fields, as the 0 passed to super shows.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    public ConstraintBindingBase(Object _bindingComponent, View _root,
        ConstraintLayout root) {
        super(_bindingComponent, _root, 0);
        this.root = root;
    }

}
