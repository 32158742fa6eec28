/*
 * Maps an info row's views by id and passes the data text, icon and title to its base. Nothing is
 * bound from a model, so the rebind cycle only sets and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

public final class ItemInfoBindingImpl extends ItemInfoBinding {

    public static final SparseIntArray viewIds;
    public long pendingFlags = -1L;

    static {
        // Slots 1 to 4 come from these ids, and slot 0 is the root, which gives the array size of
        // 5.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.icon, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.data, 3);
        viewIds.put(R.id.link, 4);
    }

    public ItemInfoBindingImpl(final View view, final DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, ItemInfoBindingImpl.viewIds));
    }

    // Views are mapped once and then handed to the base binding.
    private ItemInfoBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The base takes slot 3 as the data text, slot 1 as the icon and slot 2 as the title, in
        // the order of its parameters.
        super(bindingComponent, view, ((TextView) bindings[3]), ((ImageView) bindings[1]), ((TextView) bindings[2]));

        final ImageView link = ((ImageView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // The single bit keeps hasPendingBindings true until executeBindings clears it.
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
        // Accepts any variable id and keeps nothing.
        return true;
    }
}
