/*
 * Binds the pixel calibration screen. Seven slots are mapped, four views go to the parent class,
 * and a rebind is forced at once. setVariable accepts the handler and view model ids, while
 * executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen.CalibrationPixelViewModel;

public final class PixelCalibrationBinding extends ButtonBarBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.colorView, 1);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.skipButton, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.title, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.description, 4);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.positiveBtn, 5);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.negativeBtn, 6);
    }

    public PixelCalibrationBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: 0 is the root ConstraintLayout, and 1 to 6 follow the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PixelCalibrationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The views are passed as colorView (slot 1), negativeBtn (slot 6), positiveBtn (slot 5)
        // and skipButton (slot 2); title and description (slots 3 and 4) are not passed on.
        super(bindingComponent, root
                , (View) bindings[1], (AppCompatButton) bindings[6], (AppCompatButton) bindings[5], (AppCompatButton) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is this layout's full-refresh bit; hasPendingBindings treats any nonzero
                // value as pending.
                mDirtyFlags = 0x4L;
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
        // Id 6 must hold a MainViewModel and id 11 a CalibrationPixelViewModel, or the cast throws
        // ClassCastException. Both ids return true, and so does null. Other ids return false.
        if (6 == variableId) {
            MainViewModel handler = (MainViewModel) variable;
        }
        else if (11 == variableId) {
            CalibrationPixelViewModel viewModel = (CalibrationPixelViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps this write and the one in invalidateAll from
            // interleaving.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
