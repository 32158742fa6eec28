/*
 * Binds a simple dialog layout that has no variables. The constructor maps six slots, passes two
 * buttons to the parent class and forces one rebind. After that, invalidateAll and executeBindings
 * move mDirtyFlags only between 0x1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class DialogBinding extends DialogButtonsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.dialogBody, 1);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.title, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.description, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.positiveButton, 4);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.negativeButton, 5);
    }

    public DialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Per the map above, slot 5 is negativeButton and slot 4 is positiveButton, so the parent
        // receives the negative button first.
        super(bindingComponent, root
                , (AppCompatButton) bindings[5], (AppCompatButton) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root ConstraintLayout's tag is cleared before setRootTag stores this binding on the
        // root; then invalidateAll overwrites the all-ones start value with 0x1.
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
        // Reports every id as set, for any value including null.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag, because there are no expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
