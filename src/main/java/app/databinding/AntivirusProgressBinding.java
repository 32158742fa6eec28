/*
 * Binds a scanning-progress layout whose views are only located and handed to the ScanningBinding
 * base, and no variable ever reaches a view. The public constructor runs mapBindings over the root
 * to fill an eight-slot array, and the private one casts chosen slots into the base. The
 * dirty-flag cycle works like this: invalidateAll sets a bit and asks for a rebind, and
 * executeBindings clears it. That cycle only makes hasPendingBindings report true until the first
 * binding pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressViewModel;

public final class AntivirusProgressBinding extends ScanningBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is reserved for
     * the root view, so the ids start at 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottieAnimationView2, 1);
        sViewsWithIds.put(R.id.percentText, 2);
        sViewsWithIds.put(R.id.scanningView, 3);
        sViewsWithIds.put(R.id.timeText, 4);
        sViewsWithIds.put(R.id.scanProgressTextView, 5);
        sViewsWithIds.put(R.id.textView9, 6);
        sViewsWithIds.put(R.id.cancelScan, 7);
    }

    public long mDirtyFlags;

    public AntivirusProgressBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 8 is the slot count: the root plus the seven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private AntivirusProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (android.widget.FrameLayout) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[5],
                (com.utils.antivirustoolkit.ui.antivirus.progress.ScanningView) bindings[3],
                (android.widget.TextView) bindings[4]
        );
        // Every bit starts set so the binding counts as pending even before invalidateAll narrows
        // the flags to 0x4.
        mDirtyFlags = -1L;
        // Clears the binding tag left on the view once mapping has used it, so the tag is not read
        // again on a later lookup.
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps a flag write from another thread from interleaving with executeBindings
        // reading and zeroing the flags.
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // the view models are not bound in this layout; only their types are checked
        if (6 == variableId) {
            MainViewModel mainViewModel = (MainViewModel) variable;
        }
        else if (11 == variableId) {
            AntivirusProgressViewModel viewModel = (AntivirusProgressViewModel) variable;
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than 6 or 11, telling the caller this layout has no
            // such variable; an object of the wrong type for 6 or 11 throws ClassCastException at
            // the cast.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to views; zeroing the flags is what makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
