/*
 * Binds the intro screen layout. The constructor maps nine slots, passes six views to the parent
 * class and forces a first rebind. setVariable recognises two ids, while executeBindings applies
 * no expressions and only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.intro.IntroViewModel;

public final class IntroBinding extends DialogListBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.introTitleText, 1);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.introRecyclerView, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.clickIndicator, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.policyContainer, 4);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.policyCheckBox, 5);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.policyText, 6);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.continueIntro, 7);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.progressBar, 8);
    }

    public IntroBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots: 0 is the root ConstraintLayout, and 1 to 8 follow the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private IntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: slots 3
        // (clickIndicator), 7 (continueIntro), 2 (introRecyclerView), 5 (policyCheckBox), 6
        // (policyText) and 8 (progressBar, cast to LinearLayout). Slots 1 and 4 are not passed.
        super(bindingComponent, root
                , (TextView) bindings[3], (AppCompatButton) bindings[7], (RecyclerView) bindings[2], (CheckBox) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[8]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh here; any nonzero value makes hasPendingBindings return
                // true.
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
        // Ids 6 and 11 return true after a cast that throws ClassCastException if the value has
        // the wrong type; null passes the cast. Other ids return false.
        if (6 == variableId) {
            MainViewModel handler = (MainViewModel) variable;
        }
        else if (11 == variableId) {
            IntroViewModel viewModel = (IntroViewModel) variable;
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
        // Clearing the flag ends the pending state; no views are written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
