/*
 * Concrete binding for a summary row that maps its name, size and show-all views by id and passes
 * them to ListItemBinding's first constructor. It binds no variables, so its dirty flag only
 * tracks whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

public final class ListItemSummaryBindingImpl extends ListItemBinding {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.name, 1);
        viewsWithIds.put(R.id.size, 2);
        viewsWithIds.put(R.id.showAll, 3);
    }

    public ListItemSummaryBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 4, null, viewsWithIds));
    }

    private ListItemSummaryBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objArr) {

        // The root ConstraintLayout becomes icon, the name view subtitle, the show-all view title
        // and the size view state, so code reading those fields gets these views.
        super(bindingComponent, view, (ConstraintLayout) objArr[0], (TextView) objArr[1], (TextView) objArr[3], (TextView) objArr[2]);
        ((ConstraintLayout) this.icon).setTag(null);
        setRootTag(view);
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
