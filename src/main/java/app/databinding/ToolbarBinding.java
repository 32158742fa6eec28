/*
 * Binding for the toolbar layout with one AppSectionState variable, used only to set the title
 * through AppUtils.setSectionTitle. Setting it directly or via variable id 7 marks bit 0x1 and
 * schedules a rebind. executeBindings applies the title when that bit or the full-invalidation bit
 * 0x2 is set.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.AppSectionState;
import app.prompt.AppUtils;

public final class ToolbarBinding extends AbstractToolbarBinding  {

    /**
     * adIcon, backBtn and demoMode are found by id. Title (slot 1) and the root (slot 0) are found by tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.backBtn, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.demoMode, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.adIcon, 4);
    }
    public long mDirtyFlags = -1L;

    public ToolbarBinding(@NonNull android.view.View root, @NonNull DataBindingComponent bindingComponent) {
        // Five slots: the root, the title, then the three views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ToolbarBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // adIcon from slot 4 comes first because the parent takes views in its own parameter
        // order.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tag that located the title, which is needed only while mapping.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 7 is the same id sent to notifyPropertyChanged in the setter; a value of the wrong type
        // throws ClassCastException.
        if (7 == variableId) {
            setToolbarViewModel((AppSectionState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setToolbarViewModel(@Nullable AppSectionState ToolbarViewModel) {
        this.toolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding that variable 7 changed, then asks
        // the base class for a rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppSectionState toolbarViewModel = this.toolbarViewModel;
        // 0x3 covers a new view model and a full invalidation, so the first pass after
        // construction sets the title even while the variable is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            AppUtils.setSectionTitle(this.title, toolbarViewModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
