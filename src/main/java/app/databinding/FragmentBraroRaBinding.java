package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.brarora.BraroRaViewModel;
import app.model.AppSectionState;

/**
 * Binds fragment_apps_monitoring. Every view is found by id and none is bound to a variable: the
 * fragment fills the list and shows or hides the loading view and the ad block itself, so the
 * section and view model are only stored.
 */
public final class FragmentBraroRaBinding extends BraroRaBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.backButton, 1);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.sortButton, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.filterButton, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.recyclerView, 4);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.loadingView, 5);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.adLayout, 6);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.countText, 7);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.filterContainer, 8);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.sortLabel, 9);
    }
    public long mDirtyFlags = -1L;

    public FragmentBraroRaBinding(@NonNull android.view.View root, @NonNull DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentBraroRaBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The included ad block has no binding layout of its own, so it is bound from its root view.
        super(bindingComponent, root
            , AdLayoutBinding.bind((android.view.View) bindings[6])
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Accepts the section or the view model by type; anything else is not a variable here.
        if (variable == null || variable instanceof AppSectionState) {
            setSection((AppSectionState) variable);
            return true;
        }
        if (variable instanceof BraroRaViewModel) {
            setViewModel((BraroRaViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setSection(@Nullable AppSectionState Section) {
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable BraroRaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view depends on a variable, so a rebind only clears the dirty flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
