/*
 * Binds a name row through ContainerBaseBinding, passing the root layout as the container. Since
 * no expression is bound, rebinding only sets and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

public final class ItemNameBinding extends ContainerBaseBinding {

    public static final SparseIntArray viewIds;
    public long pendingFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // The name text goes to slot 1 and the root takes slot 0, so the array has 2 slots.
        viewIds.put(R.id.name, 1);
    }

    public ItemNameBinding(final View view, final DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, ItemNameBinding.viewIds));
    }

    // Views are mapped once and then handed to the base binding.
    private ItemNameBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, ((LinearLayout) bindings[0]));
        final TextView name = ((TextView) bindings[1]);
        // The root's binding tag is needed only while mapping, so it is cleared before setRootTag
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
            // The single bit marks the first pass as pending; executeBindings just clears it.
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
        // Any id is accepted, and nothing is stored.
        return true;
    }
}
