/*
 * Binds the touch-screen calibration screen to its view model's progress LiveData. Setting the
 * view model (bit 4) or invalidating (bit 8) makes the next pass read viewModel.progress, register
 * it as observed field 0 and derive everything from its value. Later value changes arrive through
 * onFieldChange, set bit 1 and trigger another pass. At 100 or more, the back and next buttons
 * show, the instruction text switches to its finished form and the card background goes from
 * half-opaque to opaque white. Below 100 the buttons are hidden.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenViewModel;

import app.prompt.AppUtils;

public final class CalibrationTouchScreenBindingImpl extends CalibrationTouchScreenBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These four views carry no expression; listing their ids gives them slots 6 to 9 of the
        // ten-slot array.
        sViewsWithIds.put(R.id.drawingView, 6);
        sViewsWithIds.put(R.id.skipButton, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.title, 9);
    }

    public CalibrationTouchScreenBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private CalibrationTouchScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the outer root and slot 1 the inner rootLayout card; slot 2 is the percent
        // label, 3 the instruction, 4 next and 5 back.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.alnero.sensorcontrol.utils.DrawingView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            );
        // the title has no binding expression and is only type-checked
        TextView title = (TextView) bindings[9];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout.setTag(null);
        this.instructionText.setTag(null);
        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        this.percentText.setTag(null);
        // Lets this binding be recovered from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 lies in mask 0xd, so the first pass computes every value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 6 is accepted and cast but not kept, so a wrong type throws ClassCastException. Id 11
        // is the view model, and any other id returns false.
        if (6 == variableId) {
            // accepted, but not bound in this layout
            MainViewModel mainViewModel = (MainViewModel) variable;
        }
        else if (11 == variableId) {
            setViewModel((com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 makes the next pass re-read progress and move the observation to the new view
            // model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the progress LiveData registered in executeBindings.
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what a LiveData value change reports; it sets bit 1 so the next pass
            // recomputes from the new value.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during the pass sets bits
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgress = null;
        java.lang.String viewModelProgressAndroidx2String1 = null;
        java.lang.String instructionTextAndroidStringCalibratingTou = null;
        java.lang.Integer viewModelProgressGetValue = null;
        boolean isVisibleNextButton = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = 0;
        java.lang.String viewModelProgressAndroidx2StringValueOfViewModelProgressGetValue = null;
        CalibrationTouchScreenViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable rootLayoutAndroidxAppcompatContentResAppCompatResourcesINSTANCEGetDrawableRootLayo = null;

        // Mask 0xd is 1 | 4 | 8: a progress change, a new view model or a full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {



                // With no view model the LiveData stays null, and the registration call below then
                // drops any earlier observation in slot 0.
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                }
                // Observing here, not in setViewModel, keeps the observer on whichever LiveData
                // the current view model holds; observation follows the lifecycle owner set on
                // this binding.
                updateLiveDataRegistration(0, viewModelProgress);


                // A missing LiveData or value leaves the boxed value null, which safeUnbox reads
                // as 0, so the screen shows its unfinished state.
                if (viewModelProgress != null) {
                    // read viewModel.progress.getValue()
                    viewModelProgressGetValue = viewModelProgress.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGetValue);
                // read viewModel.progress.getValue().toString()
                viewModelProgressAndroidx2String1 = null;
                // The text uses the boxed value. For 42 the label reads "42%", the buttons hide,
                // the instruction prompt shows and the half-opaque background is used. For 100 the
                // label reads "100%" and the finished variants apply.
                if (viewModelProgressGetValue != null) {
                    // read viewModel.progress.getValue()
                    viewModelProgressAndroidx2String1 = viewModelProgressGetValue.toString();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue()) >= 100
                isVisibleNextButton = (androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue) >= (100);
                // read viewModel.progress.getValue().toString() + "%"
                viewModelProgressAndroidx2StringValueOfViewModelProgressGetValue = (viewModelProgressAndroidx2String1) + ("%");
        // Marks the chosen branch in the local flag copy only, 0x20 and 0x80 when progress reached
        // 100 and 0x10 and 0x40 otherwise.
        if((dirtyFlags & 0xdL) != 0) {
            if(isVisibleNextButton) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue()) >= 100 ? @string/calibrating_touch_screen_desc : @string/calibrating_touch_screen_instruction
        instructionTextAndroidStringCalibratingTou = isVisibleNextButton ? (instructionText.getResources().getString(R.string.calibrating_touch_screen_desc)) : (instructionText.getResources().getString(R.string.calibrating_touch_screen_instruction));
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue()) >= 100 ? @drawable/bg_corner_12_white : @drawable/bg_corner_12_white_op50
        rootLayoutAndroidxAppcompatContentResAppCompatResourcesINSTANCEGetDrawableRootLayo = AppCompatResources.getDrawable(rootLayout.getContext(), isVisibleNextButton ? R.drawable.bg_corner_12_white : R.drawable.bg_corner_12_white_op50);
        }
        // This is the same 0xd test, so only a pass that recomputed the values applies them.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutAndroidxAppcompatContentResAppCompatResourcesINSTANCEGetDrawableRootLayo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructionText, instructionTextAndroidStringCalibratingTou);
            // Back and next share one visibility, both tied to the 100 threshold.
            AppUtils.setVisible(this.backButton, isVisibleNextButton);
            AppUtils.setVisible(this.nextButton, isVisibleNextButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, viewModelProgressAndroidx2StringValueOfViewModelProgressGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
