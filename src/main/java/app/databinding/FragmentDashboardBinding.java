/*
 * Binds the dashboard layout together with two included layouts. The constructor maps fourteen
 * slots, with the included bindings in slots 3 and 4, registers both includes as contained and
 * requests a first pass. Setting either view model sets that model's dirty bit and asks for a
 * rebind. executeBindings then pushes the dashboard model into both includes and sets the content
 * layout's visibility from the main model's ad flag, before running the includes' own pending
 * bindings. Invalidation, pending checks and the lifecycle owner are forwarded to both includes so
 * the three bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.prompt.AppUtils;

import com.utils.antivirustoolkit.R;

public final class FragmentDashboardBinding extends DashboardBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 14 slots, matching the mapBindings array; each setIncludes call names the slot (3 or 4)
        // that receives the binding inflated for an include found under view slot 0 or 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"view_dashboard_bottomsheet"},  new int[] {4}, new int[] {R.layout.view_dashboard_bottomsheet});
        sIncludes.setIncludes(1, new String[] {"view_dashboard_extra_action"},  new int[] {3}, new int[] {R.layout.view_dashboard_extra_action});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.lottieAnimationView, 6);
        sViewsWithIds.put(R.id.mainScanBtn, 7);
        sViewsWithIds.put(R.id.mainScanBtnContainer, 8);
        sViewsWithIds.put(R.id.imageView3, 9);
        sViewsWithIds.put(R.id.scanText, 10);
        sViewsWithIds.put(R.id.textView1, 11);
        sViewsWithIds.put(R.id.textView2, 12);
        sViewsWithIds.put(R.id.arrow, 13);
    }

    /**
     * Dirty bits: 0x1 means bottomSheet changed, 0x2 extraAction changed, 0x4 main view model set,
     * 0x8 dashboard view model set, and 0x10 full invalidation.
     */
    public long mDirtyFlags;

    public FragmentDashboardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (app.databinding.AboutBinding) bindings[3]
                , (app.databinding.DashboardBaseBinding) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        );
        mDirtyFlags = -1L;
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.bottomSheet);
        setContainedBinding(this.extraAction);
        this.contentLayout.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full refresh also redraws the included layouts.
        bottomSheet.invalidateAll();
        extraAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, even when this binding's own flags are clear.
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        if (extraAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so any LiveData they bind is observed over the
        // same lifecycle.
        bottomSheet.setLifecycleOwner(lifecycleOwner);
        extraAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setMainViewModel((com.utils.antivirustoolkit.ui.MainViewModel) variable);
        }
        else if (11 == variableId) {
            setDashboardViewModel((com.utils.antivirustoolkit.ui.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.utils.antivirustoolkit.ui.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 6 is the same variable id that setVariable routes here; observers of this binding hear
        // the change under that id.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setDashboardViewModel(@Nullable com.utils.antivirustoolkit.ui.dashboard.DashboardViewModel DashboardViewModel) {
        this.mDashboardViewModel = DashboardViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is bottomSheet and 1 is extraAction, matching the two slots reserved in
        // the base constructor; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheet((app.databinding.AboutBinding) object, fieldId);
            case 1 :
                return onChangeExtraAction((app.databinding.DashboardBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomSheet(app.databinding.AboutBinding BottomSheet, int fieldId) {
        // Field id 0 means the whole included binding changed; marking the bit and returning true
        // asks for a rebind, and other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtraAction(app.databinding.DashboardBaseBinding ExtraAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a bit set by a setter on another thread lands
        // either in this pass or the next, and is never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.utils.antivirustoolkit.ui.MainViewModel mainViewModel = mMainViewModel;
        com.utils.antivirustoolkit.ui.dashboard.DashboardViewModel dashboardViewModel = mDashboardViewModel;
        boolean mainViewModelIsAdEnabled = false;
        // 0x14 is the main view model bit plus the full-invalidation bit. For example, after only
        // setMainViewModel the flags are 0x4. Then 0x4 & 0x14 = 0x4, so visibility is refreshed,
        // while 0x4 & 0x18 = 0 leaves the includes' view models untouched.
        if ((dirtyFlags & 0x14L) != 0) {
                // With no main view model the flag stays false, and that false is what gets passed
                // to setVisible.
                if (mainViewModel != null) {
                    // read mainViewModel.isAdEnabled()
                    mainViewModelIsAdEnabled = mainViewModel.isAdEnabled();
                }
        }
        // 0x18 is the dashboard view model bit plus the full-invalidation bit; a null model is
        // passed on to both includes as is.
        if ((dirtyFlags & 0x18L) != 0) {
                this.bottomSheet.setViewModel(dashboardViewModel);
                this.extraAction.setViewModel(dashboardViewModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            AppUtils.setVisible(this.contentLayout, mainViewModelIsAdEnabled);
        }
        // The included bindings run their pending passes after their view models were set above,
        // so they see the new values in this same pass.
        executeBindingsOn(bottomSheet);
        executeBindingsOn(extraAction);
    }
}
