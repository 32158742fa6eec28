/*
 * Binds the dashboard's title text to the view model's loading LiveData, which holds a problem
 * count. setViewModel or a change of that LiveData sets dirty bits and requests a rebind.
 * executeBindings then formats the count into the title and shows the title only when the count is
 * nonzero. The recycler and the other mapped views are passed to DashboardBaseBinding and are not
 * bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.dashboard.DashboardViewModel;
import app.prompt.AppUtils;

public final class DashboardBinding extends DashboardBaseBinding {

    /**
     * Slots 2 to 4 are found by id; slot 1 (the title) and slot 0 (the root) are found through
     * their binding tags.
     */
    public static final SparseIntArray viewIds;
    /**
     * Dirty bits: 0x1 is the loading LiveData, 0x2 the view model and 0x4 a full invalidation.
     */
    public long pendingFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.view, 2);
        viewIds.put(R.id.textView2, 3);
        viewIds.put(R.id.dashboardRecycler, 4);
    }

    public DashboardBinding(final View view, final DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, DashboardBinding.viewIds));
    }

    // Views are mapped once and then handed to the base binding.
    private DashboardBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, ((TextView) bindings[1]), ((ConstraintLayout) bindings[0]), ((RecyclerView) bindings[4]), ((View) bindings[2]));
        final TextView textView2 = ((TextView) bindings[3]);
        titleText.setTag(null);
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setViewModel(final DashboardViewModel viewModel) {
        // Stored before 0x2 is set, so the scheduled pass reads the new model and points slot 0 at
        // that model's LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        final DashboardViewModel viewModel = this.viewModel;
        // All three bits feed the same title, so one mask decides whether the title is rebuilt.
        final long dirtyFlags = pendingFlags & 0x7L;
        Integer problemCount = null;
        String s = null;
        boolean visible = false;

        if (dirtyFlags != 0L) {
            LiveData<Integer> loading;
            if (viewModel != null) {
                loading = viewModel.loading;
            } else {
                loading = null;
            }
            // Slot 0 follows this LiveData; with no model, null is registered and the old source
            // is dropped.
            updateLiveDataRegistration(0, loading);

            if (loading != null) {
                problemCount = loading.getValue();
            }
            // A null count unboxes to 0, which hides the title.
            final int safeUnbox = ViewDataBinding.safeUnbox(problemCount);

            // The boxed count, null included, is the format argument. For a count of 3, the string
            // gets 3 and visible becomes true; for null or 0, the title is hidden.
            s = titleText.getResources().getString(R.string.dashboard_number_problems, problemCount);

            if (safeUnbox != 0) {
                visible = true;
            }
        }

        if (dirtyFlags != 0L) {
            TextViewBindingAdapter.setText(titleText, s);
            AppUtils.setVisible(titleText, visible);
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
            // 4 alone is enough to mark everything, since it falls inside the 0x7 mask.
            pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }

            case 0: {
                final MutableLiveData data = ((MutableLiveData) o);
                boolean changed = false;
                // A LiveData change reports field id 0; that sets 0x1, and returning true makes
                // the base schedule a rebind.
                if (n2 == 0) {
                    synchronized (this) {
                        pendingFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Only id 11, the model, is accepted; other ids return false.
        if (11 == n) {
            setViewModel(((DashboardViewModel) o));
        } else {
            return false;
        }
        return true;
    }
}
