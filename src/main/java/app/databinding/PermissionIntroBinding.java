/*
 * Binds a permission intro layout that has no variables. mapBindings fills sixteen slots, the root
 * plus fifteen ids, and the private constructor hands twelve of those views to
 * PermissionIntroBindingBase. invalidateAll sets bit 0x1 and requests a pass, and executeBindings
 * only clears that bit. The binding is therefore pending from construction until its first pass
 * and idle after it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

public final class PermissionIntroBinding extends PermissionIntroBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets slot 1 to 15; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.skipButton, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.statisticsBlock, 4);
        sViewsWithIds.put(R.id.freeStorage, 5);
        sViewsWithIds.put(R.id.usedStorage, 6);
        sViewsWithIds.put(R.id.permissionBlockIndicator, 7);
        sViewsWithIds.put(R.id.permissionBlock, 8);
        sViewsWithIds.put(R.id.permissionBlockTitle, 9);
        sViewsWithIds.put(R.id.permissionBlockArrow, 10);
        sViewsWithIds.put(R.id.actionBlockIndicator, 11);
        sViewsWithIds.put(R.id.actionBlock, 12);
        sViewsWithIds.put(R.id.actionBlockTitle, 13);
        sViewsWithIds.put(R.id.actionBlockArrow, 14);
        sViewsWithIds.put(R.id.lineView, 15);
    }

    public long mDirtyFlags;

    public PermissionIntroBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 16 is the slot count, so an added id needs a larger count to fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private PermissionIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base constructor in its parameter order, not slot order, starting with
        // slot 12.
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        // Every bit starts set so the binding is pending from the moment it exists.
        mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and nothing is stored, since this layout binds no variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass writes nothing to views; clearing the flag under the lock ends the pending
        // state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
