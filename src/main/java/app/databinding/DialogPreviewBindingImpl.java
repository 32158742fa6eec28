/*
 * Holds the views of a preview dialog layout without binding any data to them. The constructor
 * locates fourteen slots, hands seven views to the parent class, clears the tags on the two outer
 * containers and schedules a bind. executeBindings only resets the dirty flags, so every view
 * keeps the content set in the layout or by code that uses the fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;

public final class DialogPreviewBindingImpl extends DialogPreviewBinding  {

    /**
     * The id entries cover slots 2 to 13. Slot 0, the root ConstraintLayout, and slot 1, the
     * CardView, are located without an id.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewRam, 2);
        sViewsWithIds.put(R.id.previewCpu, 3);
        sViewsWithIds.put(R.id.previewBattery, 4);
        sViewsWithIds.put(R.id.previewBatteryTime, 5);
        sViewsWithIds.put(R.id.previewWifi, 6);
        sViewsWithIds.put(R.id.previewCell, 7);
        sViewsWithIds.put(R.id.previewMemory, 8);
        sViewsWithIds.put(R.id.dialogBody, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.description, 11);
        sViewsWithIds.put(R.id.positiveButton, 12);
        sViewsWithIds.put(R.id.negativeButton, 13);
    }

    public DialogPreviewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private DialogPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven preview views are passed as plain View from slots 4, 5, 7, 3, 8, 2 and 6. This
        // order is alphabetical by view id, not by slot.
        super(bindingComponent, root
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            );
        // these views are only type-checked, the binding does not keep them
        TextView description = (TextView) bindings[11];
        LinearLayout dialogBody = (LinearLayout) bindings[9];
        AppCompatButton negativeButton = (AppCompatButton) bindings[13];
        AppCompatButton positiveButton = (AppCompatButton) bindings[12];
        TextView title = (TextView) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((CardView) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The only bit used is 0x1, since there are no variables. It makes
                // hasPendingBindings report true until executeBindings clears it.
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
        // Returns true for every id without storing anything, so a caller cannot tell from the
        // result that this layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so clearing the flags is all that ends a pending bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
