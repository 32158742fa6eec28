package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.model.AppSectionState;
import app.prompt.AppUtils;

import com.utils.antivirustoolkit.R;

/**
 * The base recommendation row: its description, icon and title are filled by AppUtils from the
 * item (the section's plain description, not its issue text). The tvAction label is only exposed;
 * the adapter hides it.
 */
public final class ItemRecommendationBaseBinding extends ItemStatusBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The layout gives every view an id: icon 1, title 2, description 3, tvAction 4; the root
        // is slot 0, so there are 5 slots.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.tvAction, 4);
    }

    public long mDirtyFlags;

    public ItemRecommendationBaseBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemRecommendationBaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means a full rebind and 0x1 means the item changed. The mask 0x3 covers both.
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
        // 7 is the item variable id, as in the other recommendation rows. Any other id returns
        // false.
        if (7 == variableId) {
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
        // The first pass runs before the adapter sets an item, so a null item binds nothing.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
                AppUtils.setSectionDescription(this.description, item);
                AppUtils.setSectionIcon(this.icon, item);
                AppUtils.setSectionTitle(this.title, item);
        }
    }
}
