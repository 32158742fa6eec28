/*
 * Binds a confirm dialog layout that has no bound expressions. The constructor maps six views and
 * passes the description and the two buttons to DialogBaseBinding. After that, the rebind cycle
 * only sets and clears one dirty flag, and there is no model variable or observed field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

public final class ConfirmDialogBinding extends DialogBaseBinding {

    /**
     * Slots 1 to 5 are found by id; slot 0 is the root, which gives the array size of 6.
     */
    public static final SparseIntArray viewIds;
    public long pendingFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.dialogBody, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.description, 3);
        viewIds.put(R.id.positiveButton, 4);
        viewIds.put(R.id.negativeButton, 5);
    }

    public ConfirmDialogBinding(final View view, final DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, ConfirmDialogBinding.viewIds));
    }

    // Views are mapped once and then handed to the base binding.
    private ConfirmDialogBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The base takes slot 3 as the description, slot 4 as the positive button and slot 5 as
        // the negative button, in the order of its parameters.
        super(bindingComponent, view, ((TextView) bindings[3]), ((AppCompatButton) bindings[4]), ((AppCompatButton) bindings[5]));

        final LinearLayout dialogBody = ((LinearLayout) bindings[1]);
        final TextView title = ((TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Sets the single dirty bit so the first pass runs; that pass only clears the bit.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used; hasPendingBindings stays true until the next executeBindings
            // clears it.
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // This binding registers no LiveData or observable, so no change reaches this method.
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Returns true for any id and value, without storing anything.
        return true;
    }
}
