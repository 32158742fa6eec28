/*
 * Binding for a permission row whose root ConstraintLayout is also the main view. It finds the
 * indicator, title, details and settings button by id in slots 1 to 4 and passes them, with the
 * root, to AbstractPermissionBinding. The layout binds no variables, so its invalidate and execute
 * methods only set and clear one dirty flag.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PermissionBinding extends AbstractPermissionBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.indicator, 1);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.title, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.details, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.openSettings, 4);
    }
    /**
     * Begins with all bits set and is reset to 0x1 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public PermissionBinding(@NonNull android.view.View root, @NonNull DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PermissionBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // This base constructor takes the root first and the binding component last, unlike the
        // other bindings here.
        super(root, (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindingComponent);
        // main is bindings[0], the root, so this clears the tag mapBindings used to find it;
        // setRootTag must come after, or the binding stored on the same view would be cleared.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
