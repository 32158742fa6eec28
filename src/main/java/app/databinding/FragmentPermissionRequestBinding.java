/*
 * Concrete binding for the permission request screen. The constructor maps the layout's views into
 * slots, hands the button, list and title to HeaderListBindingBase, and tags the root. It then
 * marks everything dirty. With no variables and no observed fields, each rebind only resets the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

/**
 * Binds fragment_permission_request: the action button, the title and the permission list, all
 * found by id. The layout has no variables, so nothing is bound here; the fragment fills them.
 */
public final class FragmentPermissionRequestBinding extends HeaderListBindingBase {

    /**
     * Maps view ids to binding slots 1 to 3; slot 0 is the root, so mapBindings is asked for 4
     * slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    /**
     * Dirty bits read and cleared under this object's lock, so setters on other threads and
     * executeBindings see one value.
     */
    public long mDirtyFlags;

    public FragmentPermissionRequestBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentPermissionRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Set to all bits before invalidateAll runs, which then narrows it to the single
        // full-rebind bit.
        mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the data binding library can find it from the
        // view.
        setRootTag(root);
        // Schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The layout needs only one bit, 0x1, for a full rebind.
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
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on a variable, so a rebind only clears the dirty flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
