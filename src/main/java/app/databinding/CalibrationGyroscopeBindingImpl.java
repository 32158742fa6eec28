/*
 * Binds its layout through two static tables that tell mapBindings where the included animation
 * container and three views with ids sit in a five-slot array, and the constructor hands slots 1
 * and 2 to the base binding. The included animation binding is made a child, so invalidation, the
 * pending check, the lifecycle owner and execution are each passed on to it. mDirtyFlags holds the
 * state: 0x1 marks a change of the included binding and 0x8 a full invalidation. executeBindings
 * clears those bits and runs the child, because no variable is stored here.
 */
package app.databinding;

import android.view.View;

public final class CalibrationGyroscopeBindingImpl extends CalibrationGyroscopeBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root is 0, the included layout's binding is 1, and the three views with
        // ids are 2 to 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include hangs off the root in slot 0, and its binding object is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_animation_container"},
            new int[] {1},
            new int[] {com.utils.antivirustoolkit.R.layout.view_animation_container});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.skipButton, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.textView3, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.textView11, 4);
    }

    public CalibrationGyroscopeBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CalibrationGyroscopeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (VideoProgressBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        // Makes this binding the parent of the included one, so a rebind the child requests is
        // routed through this binding.
        setContainedBinding(this.includedAnimation);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the field initializer has already set all ones by the
                // time the constructor calls this, and that value is cut to the single 0x8 bit.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so the next pass also redoes its own bindings.
        includedAnimation.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty child counts as pending work, so a clean parent with a dirty child still reports
        // true.
        if (includedAnimation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // the variables are only type-checked here
        if (6 == variableId) {
            com.utils.antivirustoolkit.ui.MainViewModel viewModel = (com.utils.antivirustoolkit.ui.MainViewModel) variable;
        }
        else if (11 == variableId) {
            com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope.CalibrationGyroscopeViewModel calibrationViewModel = (com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope.CalibrationGyroscopeViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same owner, so both follow one lifecycle.
        includedAnimation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the included animation binding, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedAnimation((VideoProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedAnimation(VideoProgressBinding IncludedAnimation, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock before the child runs, so a change that arrives
            // during the pass sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedAnimation);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
