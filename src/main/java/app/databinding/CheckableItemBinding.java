/*
 * Binds a checkable list item layout that has no variables or expressions. The constructor maps
 * six slots, keeps only the root ConstraintLayout for the parent class and calls invalidateAll.
 * After that, mDirtyFlags moves only between 0x1 and 0 through invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class CheckableItemBinding extends ConstraintBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.icon, 1);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.name, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.size, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.checkedMark, 4);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.uncheckedMark, 5);
    }

    public CheckableItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings returns six slots: slot 0 is the root and slots 1 to 5 are the ids listed
        // above, which are found but not stored here.
        super(bindingComponent, root
                , (ConstraintLayout) mapBindings(bindingComponent, root, 6, null, sViewsWithIds)[0]
        );
        this.root.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call replaces it
        // with 0x1 and asks for a rebind.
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
        // Returns true for any id and any value, including null.
        return true;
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

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
