/*
 * Binds a calibration step layout whose only bound content is an included animation layout. The
 * include is mapped into slot 1, and the included binding is attached as a child of this one. Each
 * rebind, invalidation, pending check and lifecycle owner is passed on to the child. No view of
 * this layout is set from a model here.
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
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepViewModel;

public final class CalibrationStepBindingImpl extends CalibrationStepBinding {

    /**
     * The include sits inside the root at slot 0 and puts the view_animation_container layout's
     * binding into slot 1 of the 6-slot array.
     */
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long pendingFlags = -1L;

    static {
        (includes = new IncludedLayouts(6)).setIncludes(0, new String[] { "view_animation_container" }, new int[] { 1 }, new int[] { R.layout.view_animation_container });
        // Ids placed by lookup into slots 2 to 5.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.skipButton, 2);
        viewIds.put(R.id.textView3, 3);
        viewIds.put(R.id.instructionText, 4);
        viewIds.put(R.id.textView14, 5);
    }

    public CalibrationStepBindingImpl(final View view, final DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, CalibrationStepBindingImpl.includes, CalibrationStepBindingImpl.viewIds));
    }

    // Views are mapped once and then handed to the base binding.
    private CalibrationStepBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, ((VideoProgressBinding) bindings[1]), ((TextView) bindings[4]), ((AppCompatButton) bindings[2]));
        final TextView textView14 = ((TextView) bindings[5]);
        final TextView textView15 = ((TextView) bindings[3]);
        // Makes this binding the parent of the included one, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.includedBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the included layout has bindings, so a pass clears the flags and then runs the
            // child's pending bindings.
            pendingFlags = 0L;
        }
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
        }
        // The screen counts as pending if this binding has dirty bits or the included one still
        // has work.
        return this.includedBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 marks a full rebind; the included binding is invalidated as well, so both refresh
            // on the next pass.
            pendingFlags = 8L;
        }
        this.includedBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                final VideoProgressBinding binding = (VideoProgressBinding) o;
                boolean changed = false;
                // Slot 0 is the included binding; field id 0 means all of it changed, which sets
                // bit 0x1.
                if (n2 == 0) {
                    synchronized (this) {
                        pendingFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Accepts id 6 with a MainViewModel and id 11 with a CalibrationStepViewModel, returning
        // true after the cast; any other id returns false.
        if (6 == n) {
            final MainViewModel mainViewModel = (MainViewModel) o;
        } else {
            if (11 != n) {
                return false;
            }
            final CalibrationStepViewModel calibrationStepViewModel = (CalibrationStepViewModel) o;
        }
        return true;
    }
}
