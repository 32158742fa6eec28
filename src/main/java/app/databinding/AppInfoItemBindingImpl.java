/*
 * Concrete binding for the app row: one mapBindings pass finds the row's views by id and hands
 * them to AppInfoItemBinding. It binds no variables, so its dirty flag only records whether a pass
 * is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.utils.antivirustoolkit.R;

public final class AppInfoItemBindingImpl extends AppInfoItemBinding {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the
        // root layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(R.id.appName, 2);
        viewsWithIds.put(R.id.appDescription, 3);
    }

    public AppInfoItemBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewsWithIds));
    }

    private AppInfoItemBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objArr) {
        // Slots reach the parent constructor out of order: 1 is the icon, 3 the description, 2 the
        // name and 0 the root.
        super(view, (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[2], (ConstraintLayout) objArr[0], bindingComponent);
        this.rootLayout.setTag(null);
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
