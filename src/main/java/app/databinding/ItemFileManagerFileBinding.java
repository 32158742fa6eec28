/*
 * The constructor maps only the root, clears its tag, registers the binding on it and marks it
 * dirty. The one flag is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_file_manager_file: the layout maps no views and has no variables, so there is
 * never anything to bind beyond clearing the root tag.
 */
public final class ItemFileManagerFileBinding extends ViewDataBinding {
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ItemFileManagerFileBinding(View view, DataBindingComponent component) {
        // Asks for one slot, the root, with no included layouts and no id map.
        this(view, component, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private ItemFileManagerFileBinding(View view, DataBindingComponent component, Object[] mapBindings) {
        super(component, view, 0);
        ((View) mapBindings[0]).setTag(null);
        // Registers this binding as the root view's tag so the library can find it again from the
        // view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, meaning a full rebind.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock so a concurrent invalidateAll or executeBindings is seen
            // consistently.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id because there are no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
