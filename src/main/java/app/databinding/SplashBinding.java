/*
 * Binds the splash layout, which has no variables. Nine slots are mapped, five views are given to
 * the parent class, and invalidateAll forces a first rebind. After that, mDirtyFlags moves only
 * between 0x1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class SplashBinding extends SplashBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.lottieAnimationView2, 1);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.shield, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.progressContainer, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.title, 4);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.progressBar, 5);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.progressText, 6);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.recyclerView, 7);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.continueIntro, 8);
    }

    public SplashBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Slot 0 is the root ConstraintLayout, and slots 1 to 8 follow the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // continueIntro (slot 8) becomes continueButton; slots 1, 3 and 4 are mapped but not
        // stored.
        super(bindingComponent, root
                , (AppCompatButton) bindings[8], (CircularProgressBar) bindings[5], (TextView) bindings[6], (RecyclerView) bindings[7], (ImageView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's own tag is cleared first, then setRootTag stores this binding on it, and
        // invalidateAll replaces the all-ones start value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's flag is checked, because there is no included binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and any value, including null, is accepted.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to apply, so clearing the flag is the whole bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
