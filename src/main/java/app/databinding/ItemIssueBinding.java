/*
 * Binds one issue row to an AppSectionState. setItem stores the item, marks bit 0x1 and asks for a
 * rebind. executeBindings then hands the item to AppUtils helpers that fill the description, icon
 * and title. The issues-count view is located by id and passed to the base, but it is not written
 * during binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.model.AppSectionState;
import app.prompt.AppUtils;

import com.utils.antivirustoolkit.R;

public final class ItemIssueBinding extends ItemIssueBindingBase {

    /**
     * Only the count view is found by id; the other slots are filled from the views' binding tags,
     * which the constructor clears afterwards.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.issuesCount, 4);
    }

    public long mDirtyFlags;

    public ItemIssueBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemIssueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        mDirtyFlags = -1L;
        this.description.setTag(null);
        this.icon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh; together with the item bit 0x1 it makes up the 0x3 mask
            // tested in executeBindings.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (7 == variableId) {
            // A value that is not an AppSectionState throws ClassCastException; null is accepted
            // and passed on to setItem.
            setItem((AppSectionState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AppSectionState item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 7 matches the id that setVariable routes to setItem.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppSectionState item = mItem;
        // Either bit is enough: a new item (0x1) or a full refresh (0x2). The item may be null
        // here and is passed to the helpers as is.
        if ((dirtyFlags & 0x3L) != 0) {
                AppUtils.setSectionIssueDescription(this.description, item);
                AppUtils.setSectionIcon(this.icon, item);
                AppUtils.setSectionTitle(this.title, item);
        }
    }
}
