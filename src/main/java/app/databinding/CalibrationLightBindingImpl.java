/*
 * Concrete binding for the light calibration screen, built on CalibrationGyroscopeBinding. The
 * root contains an included view_animation_container layout whose binding is made a child of this
 * one, so dirty checks, invalidation, execution and the lifecycle owner are all passed down to it.
 * Variables with ids 6 and 11 are accepted, but executeBindings writes no values to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightViewModel;

public final class CalibrationLightBindingImpl extends CalibrationGyroscopeBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        // Five slots: 0 is the root, 1 the included layout's binding, and 2 to 4 the views listed
        // below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the root at index 0, and its binding lands in slot 1.
        includedLayouts.setIncludes(0, new String[]{"view_animation_container"}, new int[]{1}, new int[]{R.layout.view_animation_container});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.skipButton, 2);
        viewsWithIds.put(R.id.textView3, 3);
        viewsWithIds.put(R.id.textView12, 4);
    }

    public CalibrationLightBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 5, includedLayouts, viewsWithIds));
    }

    private CalibrationLightBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objArr) {
        // Slot 1 arrives as a binding object rather than a view, so it is cast to
        // VideoProgressBinding.
        super(bindingComponent, view, (VideoProgressBinding) objArr[1], (AppCompatButton) objArr[2]);
        TextView textView = (TextView) objArr[4];
        TextView textView2 = (TextView) objArr[3];
        // Marks the included binding as contained by this one, so its rebinds are driven from
        // here, which is why executeBindings runs it explicitly.
        setContainedBinding(includedAnimation);
        ((ConstraintLayout)objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass, after this binding's own
        // flags are cleared.
        ViewDataBinding.executeBindingsOn(this.includedAnimation);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedAnimation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 stays apart from bit 1, which onFieldChange sets for the included binding; the
            // included binding is invalidated too, so a full refresh reaches both layouts.
            this.dirtyFlags = 8L;
        }
        this.includedAnimation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the included binding, is observed: a change with property id 0 sets
        // bit 1 and returns true, while any other field or id is ignored.
        if (i != 0) {
            return false;
        }
        VideoProgressBinding animationBinding = (VideoProgressBinding) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedAnimation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Ids 6 and 11 are accepted after a cast to their view model types, so a value of the
        // wrong type throws ClassCastException; any other id returns false.
        if (6 == i) {
            MainViewModel mainViewModel = (MainViewModel) obj;
        } else if (11 != i) {
            return false;
        } else {
            CalibrationLightViewModel calibrationViewModel = (CalibrationLightViewModel) obj;
        }
        return true;
    }
}
