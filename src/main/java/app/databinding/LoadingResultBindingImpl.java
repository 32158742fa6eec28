/*
 * Binds a loading/result layout of a progress circle, a success image, a title and a divider,
 * found by id in a five-slot array. There are no variables or observed fields, so invalidation
 * sets one dirty bit and a binding pass only clears it.
 */
package app.databinding;

import android.view.View;

public final class LoadingResultBindingImpl extends LoadingFadyBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.progress, 1);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.success, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.title, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.divider, 4);
    }

    public LoadingResultBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Five slots: the root is 0 and the views with ids are 1 to 4; null means there are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LoadingResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor order is divider 4, progress 1, image 2, title 3.
        super(bindingComponent, root
            , (android.view.View) bindings[4]
            , (com.renmenex.dotsloading.circle.LoadingCircleFady) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones start value and stays set until executeBindings runs.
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
        // No field is observed, so no change report is accepted.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The pass is only this reset, and after it hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
