/*
 * Binds a splash layout of five views with ids, of which only the version text and the circular
 * progress bar go to the base binding. It keeps no variables: setVariable only checks the types
 * for ids 6 and 11, no field is observed, and a binding pass only resets the dirty flags that
 * invalidateAll set.
 */
package app.databinding;

import android.view.View;

public final class SplashBindingImpl extends CircularProgressLabelBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.centerGuideline, 1);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.imageView, 2);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.imageView2, 3);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.progressBar, 4);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.appVersion, 5);
    }

    public SplashBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots: the root is 0 and the views with ids are 1 to 5; null means there are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base constructor order is the version text (slot 5), then the progress bar (slot 4).
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit here, and it replaces the all-ones start value.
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
    public final boolean setVariable(int variableId, Object variable)  {
        // A value of the wrong type for id 6 or 11 throws ClassCastException; other ids return
        // false.
        boolean variableSet = true;
        // the variables are only type-checked here
        if (6 == variableId) {
            com.utils.antivirustoolkit.ui.MainViewModel viewModel = (com.utils.antivirustoolkit.ui.MainViewModel) variable;
        }
        else if (11 == variableId) {
            com.utils.antivirustoolkit.ui.splash.SplashViewModel splashViewModel = (com.utils.antivirustoolkit.ui.splash.SplashViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is accepted.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flag reset is the whole pass, so no view is changed by binding.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
