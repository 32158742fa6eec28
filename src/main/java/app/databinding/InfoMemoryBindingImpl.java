/*
 * Binds the memory-info layout: a toolbar include, two containers that hold eight item includes,
 * and seven views with ids for RAM, storage and a usage list. The constructor unpacks the 19-slot
 * array from mapBindings and makes each of the nine includes a child, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings walk those nine in the same order.
 * Only uiState (variable id 7) is stored. executeBindings passes it to the toolbar when bit 0x200
 * or the full-invalidation bit 0x1000 is set, while bits 0x1 to 0x100 record which include
 * reported a change.
 */
package app.databinding;

import android.view.View;

public final class InfoMemoryBindingImpl extends MemoryInfoBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 slots: the root is 0, the containers are 1 and 2, the toolbar include is 3, the items
        // are 4 to 11, and the views with ids are 12 to 18.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The toolbar include hangs off the root in slot 0, and its binding goes to slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {3},
            new int[] {com.utils.antivirustoolkit.R.layout.view_toolbar});
        // The container in slot 1 holds five item includes, whose bindings go to slots 4 to 8.
        sIncludes.setIncludes(1, 
            new String[] {"view_memory_item", "view_memory_item", "view_memory_item", "view_memory_item", "view_memory_item"},
            new int[] {4, 5, 6, 7, 8},
            new int[] {com.utils.antivirustoolkit.R.layout.view_memory_item,
                com.utils.antivirustoolkit.R.layout.view_memory_item,
                com.utils.antivirustoolkit.R.layout.view_memory_item,
                com.utils.antivirustoolkit.R.layout.view_memory_item,
                com.utils.antivirustoolkit.R.layout.view_memory_item});
        // The container in slot 2 holds three more item includes, in slots 9 to 11.
        sIncludes.setIncludes(2, 
            new String[] {"view_memory_item", "view_memory_item", "view_memory_item"},
            new int[] {9, 10, 11},
            new int[] {com.utils.antivirustoolkit.R.layout.view_memory_item,
                com.utils.antivirustoolkit.R.layout.view_memory_item,
                com.utils.antivirustoolkit.R.layout.view_memory_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.ramTitle, 12);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.ramPercentage, 13);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.ramProgressBar, 14);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.storageTitle, 15);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.storagePercentage, 16);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.storageProgressBar, 17);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.storageUsageRecycler, 18);
    }

    public InfoMemoryBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private InfoMemoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order, so renumbering
        // slots in the tables above means changing the indices here as well.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (TitleValueBinding) bindings[5]
            , (TitleValueBinding) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (com.utils.antivirustoolkit.ui.info_memory.SegmentedProgressBar) bindings[14]
            , (TitleValueBinding) bindings[8]
            , (TitleValueBinding) bindings[6]
            , (TitleValueBinding) bindings[4]
            , (TitleValueBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (TitleValueBinding) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (com.utils.antivirustoolkit.ui.info_memory.SegmentedProgressBar) bindings[17]
            , (TitleValueBinding) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (app.databinding.ToolbarBinding) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Both containers carry binding tags because of their includes, and those tags are cleared
        // here along with the root's.
        this.rootLayout.setTag(null);
        // Each include becomes a child of this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.cpuItem);
        setContainedBinding(this.ramItem);
        setContainedBinding(this.sensorItem);
        setContainedBinding(this.batteryItem);
        setContainedBinding(this.networkItem);
        setContainedBinding(this.storageItem);
        this.secondRootLayout.setTag(null);
        setContainedBinding(this.otherItem);
        setContainedBinding(this.extraItem);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-invalidation bit, and assigning it drops the all-ones start
                // value.
                mDirtyFlags = 0x1000L;
        }
        // All nine includes are invalidated too, so the next pass rebinds each of them.
        toolbar.invalidateAll();
        networkItem.invalidateAll();
        cpuItem.invalidateAll();
        batteryItem.invalidateAll();
        ramItem.invalidateAll();
        sensorItem.invalidateAll();
        storageItem.invalidateAll();
        otherItem.invalidateAll();
        extraItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true at the first dirty include, checking them in the same order as
        // invalidateAll.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (networkItem.hasPendingBindings()) {
            return true;
        }
        if (cpuItem.hasPendingBindings()) {
            return true;
        }
        if (batteryItem.hasPendingBindings()) {
            return true;
        }
        if (ramItem.hasPendingBindings()) {
            return true;
        }
        if (sensorItem.hasPendingBindings()) {
            return true;
        }
        if (storageItem.hasPendingBindings()) {
            return true;
        }
        if (otherItem.hasPendingBindings()) {
            return true;
        }
        if (extraItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            // Only id 7 is stored, through setUiState. Ids 6 and 11 are cast, so a value of the
            // wrong type throws ClassCastException, and any other id returns false.
            setUiState((app.model.AppSectionState) variable);
        }
        else if (6 == variableId) {
            com.utils.antivirustoolkit.ui.MainViewModel viewModel = (com.utils.antivirustoolkit.ui.MainViewModel) variable;
        }
        else if (11 == variableId) {
            app.storage.UsageViewModel usageViewModel = (app.storage.UsageViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUiState(app.model.AppSectionState UiState) {
        // The field is written outside the lock; the 0x200 bit set under the lock is what makes
        // executeBindings push the value to the toolbar.
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Announces the change under id 7, the same id that setVariable routes here.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each of the nine includes gets the same owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
        networkItem.setLifecycleOwner(lifecycleOwner);
        cpuItem.setLifecycleOwner(lifecycleOwner);
        batteryItem.setLifecycleOwner(lifecycleOwner);
        ramItem.setLifecycleOwner(lifecycleOwner);
        sensorItem.setLifecycleOwner(lifecycleOwner);
        storageItem.setLifecycleOwner(lifecycleOwner);
        otherItem.setLifecycleOwner(lifecycleOwner);
        extraItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        // Local ids 0 to 8 map to the bit 1 shifted left by the id: id 3, the toolbar, gives 0x8
        // and id 8 gives 0x100. Each cast throws if the object is not the expected binding type,
        // and unknown ids return false.
        switch (localFieldId) {
            case 0 : {
                TitleValueBinding changed = (TitleValueBinding) object;
                flag = 0x1L;
                break;
            }
            case 1 : {
                TitleValueBinding changed = (TitleValueBinding) object;
                flag = 0x2L;
                break;
            }
            case 2 : {
                TitleValueBinding changed = (TitleValueBinding) object;
                flag = 0x4L;
                break;
            }
            case 3 : {
                app.databinding.ToolbarBinding changed = (app.databinding.ToolbarBinding) object;
                flag = 0x8L;
                break;
            }
            case 4 : {
                TitleValueBinding changed = (TitleValueBinding) object;
                flag = 0x10L;
                break;
            }
            case 5 : {
                TitleValueBinding changed = (TitleValueBinding) object;
                flag = 0x20L;
                break;
            }
            case 6 : {
                TitleValueBinding changed = (TitleValueBinding) object;
                flag = 0x40L;
                break;
            }
            case 7 : {
                TitleValueBinding changed = (TitleValueBinding) object;
                flag = 0x80L;
                break;
            }
            case 8 : {
                TitleValueBinding changed = (TitleValueBinding) object;
                flag = 0x100L;
                break;
            }
            default:
                return false;
        }
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset together under the lock, so bits set during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.AppSectionState uiState = mUiState;
        // 0x1200 is 0x200 (uiState set) plus 0x1000 (full invalidation). Example: after only
        // setUiState the flags are 0x200, so the toolbar gets the value; after only an include
        // change of 0x1, 0x1 & 0x1200 is 0 and the toolbar keeps its value.
        if ((dirtyFlags & 0x1200L) != 0) {
            this.toolbar.setToolbarViewModel(uiState);
        }
        // All nine includes then execute their own pending bindings, whichever bits this pass saw.
        executeBindingsOn(toolbar);
        executeBindingsOn(networkItem);
        executeBindingsOn(cpuItem);
        executeBindingsOn(batteryItem);
        executeBindingsOn(ramItem);
        executeBindingsOn(sensorItem);
        executeBindingsOn(storageItem);
        executeBindingsOn(otherItem);
        executeBindingsOn(extraItem);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
