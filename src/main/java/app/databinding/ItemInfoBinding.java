/*
 * Base binding for an info row holding a data text, an icon and a title, with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBinding extends ViewDataBinding {

    public final TextView data;
    public final ImageView icon;
    public final TextView title;

    public ItemInfoBinding(final Object o, final View view, final TextView data, final ImageView icon, final TextView title) {
        super(o, view, 0);
        this.data = data;
        this.icon = icon;
        this.title = title;
    }
}
