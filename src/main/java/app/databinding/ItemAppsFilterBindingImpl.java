/*
 * Maps the apps filter row's three views and passes them to its base. The row has no bound
 * expressions, so the rebind cycle only sets and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

public final class ItemAppsFilterBindingImpl extends ItemAppsFilterBinding {

    public static final SparseIntArray viewIds;
    public long pendingFlags = -1L;

    static {
        // The title goes to slot 1 and the indicator to slot 2; the base receives slot 2 as its
        // icon and slot 0 as its container.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.indicator, 2);
    }

    public ItemAppsFilterBindingImpl(final View view, final DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    // Views are mapped once and then handed to the base binding.
    private ItemAppsFilterBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, ((ImageView) bindings[2]), ((LinearLayout) bindings[0]), ((TextView) bindings[1]));

        // The root's binding tag is needed only during mapping, so it is cleared before setRootTag
        // marks the root with this binding.
        container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since nothing is bound; it keeps hasPendingBindings true until
            // the next pass clears it.
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Any variable id is accepted, and nothing is stored.
        return true;
    }
}
