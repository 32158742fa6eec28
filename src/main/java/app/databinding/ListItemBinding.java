/*
 * Abstract data binding shared by two list row layouts. Its two constructors fill the icon, title
 * and subtitle fields from different view types. The state field is typed Object, so one row can
 * keep a TextView there and another a bound AppSectionState.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {

    public final View icon;
    public final TextView subtitle;
    public final TextView title;
    public Object state;

    public ListItemBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        super(bindingComponent, view, 0);
        this.icon = constraintLayout;
        this.subtitle = textView;
        this.title = textView2;
        this.state = textView3;
    }

    /**
     * This constructor leaves state null.
     */
    public ListItemBinding(Object bindingComponent, View view, TextView textView, ImageView imageView, TextView textView2) {
        super(bindingComponent, view, 0);
        this.subtitle = textView;
        this.icon = imageView;
        this.title = textView2;
    }
}
