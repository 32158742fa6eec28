/*
 * Binds a usage summary layout with three title and usage pairs and no variables. The constructor
 * maps eight slots, gives all of them to the parent class and forces one rebind. After that,
 * mDirtyFlags moves only between 0x1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class UsageSummaryBinding extends UsageSummaryBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.title, 1);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.title1, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.usage1, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.title2, 4);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.usage2, 5);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.title3, 6);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.usage3, 7);
    }

    public UsageSummaryBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private UsageSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The order is root, title, then title1, title2, title3 (slots 2, 4, 6), then usage1,
        // usage2, usage3 (slots 3, 5, 7), so titles and usages are grouped rather than interleaved
        // as in the map.
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4]
                , (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7]
        );
        // Only the root's tag is cleared before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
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
        // Returns true for any id and any value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so this only ends the pending state that hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
