/*
 * Shows the name of a junk category in junkTypeText, picked from the JunkType given through
 * setJunkType or through setVariable with id 10. Setting the type sets bit 0x2 and asks for a
 * rebind, and invalidateAll sets 0x8. executeBindings takes and clears the flags under lock and
 * rewrites the label when either bit is present. No LiveData is observed, so onFieldChange never
 * asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.junk.details.JunkDetailsViewModel;

import app.model.JunkType;
import app.util2.SwitchMappings;

public final class JunkDetailsBindingImpl extends JunkDetailsBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 5 come from view ids. Slot 1, junkTypeText, and slot 0, the root, are found
        // without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.selectAll, 3);
        sViewsWithIds.put(R.id.junkRecycler, 4);
        sViewsWithIds.put(R.id.clearBtn, 5);
    }

    public JunkDetailsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private JunkDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow JunkDetailsBinding's own order: root, back button, select-all text,
        // type label, clear button, list, and the binding component last.
        super(root, (android.widget.ImageButton) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , bindingComponent
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.junkTypeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 6 and 11 are cast and then dropped, so only id 10 changes what is shown. Any other
        // id returns false.
        if (6 == variableId) {
            // accepted, but not bound by this layout
            MainViewModel mainViewModel = (MainViewModel) variable;
        } else if (10 == variableId) {
            setJunkType((JunkType) variable);
        } else if (11 == variableId) {
            // accepted, but not bound by this layout
            JunkDetailsViewModel viewModel = (JunkDetailsViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setJunkType(@Nullable JunkType junkType) {
        this.junkType = junkType;
        synchronized (this) {
            // 0x2 is inside the 0xa mask, so the next executeBindings rewrites the label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JunkType junkType = this.junkType;

        // 0xa is 0x2 | 0x8, so the label is refreshed after setJunkType or invalidateAll. The
        // constructor's invalidateAll already supplies 0x8 for the first bind.
        if ((dirtyFlags & 0xaL) != 0) {
            TextView textView = this.junkTypeText;
            int textRes;
            // The mapping array turns the enum ordinal into a case number from 1 to 5, and each
            // case names one string resource. For example, a type mapped to 3 shows
            // R.string.junk_logs, and any other number yields 0 as the resource id.
            switch (SwitchMappings.$EnumSwitchMapping$8[junkType.ordinal()]) {
                case 1:
                    textRes = R.string.junk_apk;
                    break;
                case 2:
                    textRes = R.string.junk_empty_folders;
                    break;
                case 3:
                    textRes = R.string.junk_logs;
                    break;
                case 4:
                    textRes = R.string.junk_temp;
                    break;
                case 5:
                    textRes = R.string.junk_usage;
                    break;
                default:
                    textRes = 0;
                    break;
            }
            textView.setText(textRes);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
