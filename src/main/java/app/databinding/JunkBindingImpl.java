/*
 * Maps the junk screen's six views by id and passes the demo-mode label, clear-all button and
 * recycler to its base. No expression is bound, so the rebind cycle only sets and clears a dirty
 * bit. setVariable only checks the variable id and the value's type.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.junk.JunkViewModel;

public final class JunkBindingImpl extends JunkBinding {

    public static final SparseIntArray viewIds;
    public long pendingFlags = -1L;

    static {
        // All five child views are found by id in slots 1 to 5; slot 0 is the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.demoMode, 1);
        viewIds.put(R.id.backBtn, 2);
        viewIds.put(R.id.textView7, 3);
        viewIds.put(R.id.junkRecycler, 4);
        viewIds.put(R.id.clearAll, 5);
    }

    public JunkBindingImpl(final View view, final DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, JunkBindingImpl.viewIds));
    }

    // Views are mapped once and then handed to the base binding.
    private JunkBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Arguments follow JunkBinding's own order: the view, the demo-mode label (slot 1), the
        // clear-all button (slot 5), the recycler (slot 4) and then the binding component.
        super(view, ((TextView) bindings[1]), ((AppCompatButton) bindings[5]), ((RecyclerView) bindings[4]), bindingComponent);

        final ImageButton backBtn = ((ImageButton) bindings[2]);
        final TextView textView7 = ((TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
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
            // 4 is the only bit ever set here; executeBindings clears it, and only
            // hasPendingBindings reads it.
            pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable is registered, so there is no change to handle.
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Id 6 expects a MainViewModel and id 11 a JunkViewModel; either returns true after the
        // cast, a value of the wrong type throws a ClassCastException, and other ids return false.
        if (6 == n) {
            final MainViewModel mainViewModel = (MainViewModel) o;
        } else {
            if (11 != n) {
                return false;
            }
            final JunkViewModel junkViewModel = (JunkViewModel) o;
        }
        return true;
    }
}
