/*
 * Binds a dialog layout made of a list, a select-all text, a title, a divider view and a positive
 * button, all found by id. There are no variables and no observed fields, so invalidation sets one
 * dirty bit and a binding pass only clears it.
 */
package app.databinding;

import android.view.View;

public final class FilterDialogBindingImpl extends RecyclerEmptyBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.view3, 1);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.title, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.selectAll, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.filterRecycler, 4);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.positiveButton, 5);
    }

    public FilterDialogBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots: the root is 0 and the views with ids are 1 to 5; null means the layout has no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FilterDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own order, not slot order: list 4, button 5,
        // select-all 3, title 2, view 1.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones start value, so hasPendingBindings reports true until
                // the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so every change report is declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The pass only clears the flags, and after it hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
