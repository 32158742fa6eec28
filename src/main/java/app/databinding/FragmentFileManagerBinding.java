package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.AppSectionState;

/**
 * Binds fragment_file_manager: the included toolbar and the section list. The item is the
 * screen's section, and it goes to the toolbar, which shows its title.
 */
public final class FragmentFileManagerBinding extends RecyclerBindingBase  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) holds the view_toolbar include, whose binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {com.utils.antivirustoolkit.R.layout.view_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.recyclerView, 2);
    }
    public long mDirtyFlags = -1L;

    public FragmentFileManagerBinding(@NonNull android.view.View root, @NonNull DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFileManagerBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (AbstractToolbarBinding) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The toolbar reports its rebind requests through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout flag; the toolbar gets its own full invalidation.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the item is a variable here; it is taken by type.
        if (variable == null || variable instanceof AppSectionState) {
            setItem((AppSectionState) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(@Nullable AppSectionState Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included toolbar binding; only a change of the whole binding marks it
     * dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppSectionState item = mItem;
        // 0x6 is item (0x2) or full (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setToolbarViewModel(item);
        }
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
