/*
 * Binds one storage list row to an AppData item. The constructor maps eight slots, passes seven
 * views to the parent and calls invalidateAll. setItem, or setVariable with id 1, stores the item
 * and sets a dirty bit. executeBindings then reads the bits under the lock and writes item.appName
 * into the name view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.usage.AppData;

public final class StorageItemBinding extends StorageItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is absent from this map: it is the name view, whose tag is cleared in the
        // constructor. Slot 0 is the root.
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.iconCard, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.icon, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.progress, 4);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.storageUsage, 5);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.permissions, 6);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.timeUsage, 7);
    }

    public StorageItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private StorageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[6], (LinearProgressIndicator) bindings[4]
                , (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        // The name view has its tag reset just as the root does; it is the only view this binding
        // writes to.
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and 0x1 the item bit; executeBindings acts on either
                // one through the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
            // Only id 1 is recognised, and it goes through setItem so the dirty bit and the
            // notification are applied. A value that is not an AppData throws ClassCastException.
            if (1 == variableId) {
                setItem((AppData) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setItem(@Nullable AppData Item) {
        this.mItem = Item;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id setVariable accepts, so listeners on this binding see the
        // item change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then zeroed under the lock, so a setItem that arrives
            // during this bind leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppData item = mItem;
        String ItemAppName = null;

        // Example: after construction (0x2) and setItem (0x1), dirtyFlags is 0x3; with a null
        // item, the name text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.appName
                    ItemAppName = item.appName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.name, ItemAppName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
