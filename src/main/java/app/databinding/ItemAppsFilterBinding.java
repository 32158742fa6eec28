/*
 * Base binding for one apps filter row, made of a container, an icon and a title, with a static
 * inflate helper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

public abstract class ItemAppsFilterBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ImageView icon;
    public final TextView title;

    public ItemAppsFilterBinding(final Object o, final View view, final ImageView icon, final LinearLayout container, final TextView title) {
        // No local observer slots, because the row has no observed fields.
        super(o, view, 0);
        this.icon = icon;
        this.container = container;
        this.title = title;
    }

    public static ItemAppsFilterBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Inflates item_apps_filter with the default binding component; viewGroup supplies layout
        // parameters, and the new row is not attached to it.
        return (ItemAppsFilterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_apps_filter, viewGroup, false, DataBindingUtil.getDefaultComponent());
    }
}
