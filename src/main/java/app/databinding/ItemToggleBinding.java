/*
 * Binds one toggle row to a ConnectionType. setEnergy stores the value, marks bit 0x1 and asks for
 * a rebind, and executeBindings picks an icon and a title string for it. Both choices go through
 * the same SwitchMappings table, which turns the enum's ordinal into a branch number from 1 to 5.
 * The details text and the switch are located and kept as fields but are not written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

import kotlin.NoWhenBranchMatchedException;

import app.model.ConnectionType;
import app.util2.SwitchMappings;

public final class ItemToggleBinding extends ItemToggleBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only details and the switch are found by id; slots 0 to 2 (root, icon, title) come from
        // binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details, 3);
        sViewsWithIds.put(R.id.switchCompat, 4);
    }

    public long mDirtyFlags;

    public ItemToggleBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.SwitchCompat) bindings[4]
        );
        mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit; with the energy bit 0x1 it forms the 0x3 mask tested in
            // executeBindings.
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
        if (3 == variableId) {
            // 3 is this layout's only variable id, and any other id returns false.
            setEnergy((ConnectionType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnergy(@Nullable ConnectionType energy) {
        this.mEnergy = energy;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
        // Reading the field into a local once means the icon and the title are chosen from the
        // same value, even if setEnergy runs again meanwhile.
        ConnectionType energy = mEnergy;
        if ((dirtyFlags & 0x3L) != 0) {
            ImageView icon = this.icon;
            // ordinal-to-branch table generated for the when over the energy setting
            int[] energyMapping = SwitchMappings.$EnumSwitchMapping$10;
            int iconRes;
            // The table entry at the value's ordinal picks the branch, and the same number drives
            // the title switch below, so icon and title always stay paired. For example, an entry
            // of 3 gives ic_energy_timeout and battery_energy_screen.
            switch (energyMapping[energy.ordinal()]) {
                case 1:
                    iconRes = R.drawable.ic_energy_bluetooth;
                    break;
                case 2:
                    iconRes = R.drawable.ic_energy_wifi;
                    break;
                case 3:
                    iconRes = R.drawable.ic_energy_timeout;
                    break;
                case 4:
                    iconRes = R.drawable.ic_energy_gps;
                    break;
                case 5:
                    iconRes = R.drawable.ic_energy_nfc;
                    break;
                default:
                    // A table entry outside 1 to 5 throws here instead of leaving the icon
                    // unchanged.
                    throw new NoWhenBranchMatchedException();
            }
            icon.setImageResource(iconRes);
            TextView title = this.title;
            int titleRes;
            switch (energyMapping[energy.ordinal()]) {
                case 1:
                    titleRes = R.string.battery_energy_bluetooth;
                    break;
                case 2:
                    titleRes = R.string.battery_energy_wifi;
                    break;
                case 3:
                    titleRes = R.string.battery_energy_screen;
                    break;
                case 4:
                    titleRes = R.string.battery_energy_gps;
                    break;
                case 5:
                    titleRes = R.string.battery_energy_nfc;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Setting the text from a string resource id makes the title follow the device locale.
            title.setText(titleRes);
        }
    }
}
