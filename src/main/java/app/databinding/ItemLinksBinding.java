/*
 * Binding for a layout that includes one view_toolbar and four item_link layouts, each backed by a
 * child binding held in fields inherited from SensorListBinding. It has no expressions of its own,
 * so its work is keeping the children in step. It forwards invalidateAll, setLifecycleOwner and
 * executeBindings to the toolbar and four row children, and hasPendingBindings stays true while
 * its own flags or any of them have work.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemLinksBinding extends SensorListBinding  {

    /**
     * Seven slots in all: the root at slot 0 includes the toolbar into slot 2, and the
     * LinearLayout at slot 1 includes the four rows into slots 3 to 6.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {2},
            new int[] {com.utils.antivirustoolkit.R.layout.view_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"item_link", "item_link", "item_link", "item_link"},
            new int[] {3, 4, 5, 6},
            new int[] {com.utils.antivirustoolkit.R.layout.item_link,
                com.utils.antivirustoolkit.R.layout.item_link,
                com.utils.antivirustoolkit.R.layout.item_link,
                com.utils.antivirustoolkit.R.layout.item_link});
    }
    public long mDirtyFlags = -1L;

    public ItemLinksBinding(@NonNull android.view.View root, @NonNull DataBindingComponent bindingComponent) {
        // Guided by sIncludes, mapBindings puts the included layouts' bindings, rather than their
        // views, into slots 2 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private ItemLinksBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Row slots are passed in the order 3, 4, 6, 5, so the parent constructor's parameter
        // order decides which item_link becomes each row field; keep both in step when editing.
        super(bindingComponent, root
            , (ItemInfoBinding) bindings[3]
            , (ItemInfoBinding) bindings[4]
            , (ItemInfoBinding) bindings[6]
            , (ItemInfoBinding) bindings[5]
            , (AbstractToolbarBinding) bindings[2]
            );
        // Registers each child with this binding so a child's rebind request is routed up to this
        // one.
        setContainedBinding(this.firstRow);
        setContainedBinding(this.secondRow);
        setContainedBinding(this.thirdRow);
        setContainedBinding(this.fourthRow);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        setContainedBinding(this.headerRow);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full-invalidation bit; children keep their own flags, so each is
                // invalidated separately.
                mDirtyFlags = 0x20L;
        }
        headerRow.invalidateAll();
        firstRow.invalidateAll();
        secondRow.invalidateAll();
        fourthRow.invalidateAll();
        thirdRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child can have pending work while this binding's own flags are clear, so each is
        // checked in turn.
        if (headerRow.hasPendingBindings()) {
            return true;
        }
        if (firstRow.hasPendingBindings()) {
            return true;
        }
        if (secondRow.hasPendingBindings()) {
            return true;
        }
        if (fourthRow.hasPendingBindings()) {
            return true;
        }
        if (thirdRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every child gets the same owner so any LiveData it observes follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerRow.setLifecycleOwner(lifecycleOwner);
        firstRow.setLifecycleOwner(lifecycleOwner);
        secondRow.setLifecycleOwner(lifecycleOwner);
        fourthRow.setLifecycleOwner(lifecycleOwner);
        thirdRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 map to first row, second row, third row, toolbar and fourth row,
        // setting bits 0x1 to 0x10 only when fieldId is 0; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstRow(((ItemInfoBinding) object), fieldId);
            case 1 :
                return onChangeSecondRow(((ItemInfoBinding) object), fieldId);
            case 2 :
                return onChangeThirdRow(((ItemInfoBinding) object), fieldId);
            case 3 :
                return onChangeToolbar(((AbstractToolbarBinding) object), fieldId);
            case 4 :
                return onChangeFourthRow(((ItemInfoBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeFirstRow(ItemInfoBinding FirstRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondRow(ItemInfoBinding SecondRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdRow(ItemInfoBinding ThirdRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(AbstractToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthRow(ItemInfoBinding FourthRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing here reads the cleared bits, so they only serve hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings now, in header, first, second, fourth, third order.
        executeBindingsOn(headerRow);
        executeBindingsOn(firstRow);
        executeBindingsOn(secondRow);
        executeBindingsOn(fourthRow);
        executeBindingsOn(thirdRow);
    }
    /* flag mapping
        flag 0 (0x1L): firstRow
        flag 1 (0x2L): secondRow
        flag 2 (0x4L): thirdRow
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): fourthRow
        flag 5 (0x20L): null
    flag mapping end*/
}
