/*
 * Concrete binding for the sort dialog layout: one mapBindings pass finds the title, list and
 * button by id, and the list and button go to FilterDialogBinding. No variables are bound, so
 * executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

public final class FilterDialogBindingImpl2 extends FilterDialogBinding {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        // Slots 1 to 3 hold the title, list and button; slot 0 is the root ConstraintLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.filterRecycler, 2);
        viewsWithIds.put(R.id.positiveButton, 3);
    }

    public FilterDialogBindingImpl2(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewsWithIds));
    }

    private FilterDialogBindingImpl2(View view, DataBindingComponent bindingComponent, Object[] objArr) {
        // The recycler comes from slot 2 and the button from slot 3, matching the parent
        // constructor's order.
        super(bindingComponent, view, (RecyclerView) objArr[2], (AppCompatButton) objArr[3]);
        TextView titleView = (TextView) objArr[1];
        ((ConstraintLayout)objArr[0]).setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A pass is pending only between invalidateAll and the next executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
