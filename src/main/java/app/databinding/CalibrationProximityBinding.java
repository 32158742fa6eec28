/*
 * Binds a proximity calibration layout that contains an included animation container binding. The
 * public constructor maps the root into five slots, and the private one casts slots 1 and 2 into
 * the base fields and forces a first rebind. Dirty state lives in mDirtyFlags under this object's
 * lock. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach
 * the included binding, so both are refreshed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityViewModel;

public final class CalibrationProximityBinding extends CalibrationBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the included layout, and 2 to 4 the ids mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root (index 0) includes the animation container layout at slot 1, so mapBindings
        // puts a binding object there instead of a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"view_animation_container"},
            new int[] {1},
            new int[] {com.utils.antivirustoolkit.R.layout.view_animation_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.skipButton, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.textView3, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.textView13, 4);
    }

    public CalibrationProximityBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CalibrationProximityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
                , (VideoProgressBinding) bindings[1], (AppCompatButton) bindings[2]
        );
        // Links the included binding to this one before the invalidateAll below, which already
        // reaches into it.
        setContainedBinding(this.animationContainer);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and 0x1 the bit set by onChangeAnimationContainer;
                // any nonzero value counts as pending.
                mDirtyFlags = 0x8L;
        }
        animationContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (animationContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 11 return true, and a value of the wrong type makes the cast throw
        // ClassCastException; null passes. Any other id returns false.
        if (6 == variableId) {
            MainViewModel handler = (MainViewModel) variable;
        }
        else if (11 == variableId) {
            CalibrationProxomityViewModel viewModel = (CalibrationProxomityViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        animationContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included animation container; any other id reports no
                // change.
                return onChangeAnimationContainer((VideoProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAnimationContainer(VideoProgressBinding AnimationContainer, int fieldId) {
        switch (fieldId) {
            // a change of the whole included binding
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are cleared under the lock before binding, so a change that arrives during the
        // bind sets them again and stays pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the only work is running the included
        // binding's pending bindings.
        executeBindingsOn(animationContainer);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
