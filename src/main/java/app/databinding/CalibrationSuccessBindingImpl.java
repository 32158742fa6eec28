/*
 * Binds the calibration success layout to a CalibrationSuccessViewModel. The heading text and main
 * icon follow the view model's highestSensor LiveData, and a second icon and title follow
 * firstSensor. Setting the view model, a LiveData change or invalidateAll each sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * object's lock and refreshes only the views whose bits are set. Bit 0x1 marks highestSensor, 0x2
 * firstSensor, 0x8 the view model and 0x10 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;
import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.sensor_calibration.success.CalibrationSuccessViewModel;

import app.prompt.AppUtils;
import app.model.SensorType;
import app.util2.SwitchMappings;
import kotlin.NoWhenBranchMatchedException;

public final class CalibrationSuccessBindingImpl extends CalibrationSuccessBinding {
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 to 4 have no
     * entry here, so mapBindings finds those views through their view tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView5, 5);
        sViewsWithIds.put(R.id.lottieAnimationView, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.nativeAd, 8);
        sViewsWithIds.put(R.id.adView, 9);
        sViewsWithIds.put(R.id.nextRote, 10);
        sViewsWithIds.put(R.id.nextButton, 11);
    }

    @NonNull
    public final ImageView mboundView3;
    @NonNull
    public final TextView mboundView4;

    public CalibrationSuccessBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 12 is the length of the bindings array, one slot for each index from 0 to 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private CalibrationSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot decides which view each field holds. nativeAd gets slot 9 (view id adView),
        // card gets slot 8 (view id nativeAd), and title gets slot 2, not the view with id title
        // at slot 7.
        super(bindingComponent, root
                , (com.utils.antivirustoolkit.ui.native_ads.NativeAdsBig) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
        );
        // these views are only type-checked, the binding does not keep them
        ImageView imageView5 = (ImageView) bindings[5];
        TextView titleView = (TextView) bindings[7];
        // Only views that mapBindings located by tag have their tag cleared here, after the lookup
        // has read it.
        this.title.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // mboundView3 and mboundView4 are kept only for the firstSensor icon and title.
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind with bit 0x10.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces the all-ones start value. 0x10 lies in both
            // the 0x19 and 0x1a masks, so the next executeBindings refreshes every bound view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A known id given an object of the wrong class throws
        // ClassCastException at the cast.
        if (6 == variableId) {
            // accepted, but not bound by this layout
            MainViewModel mainViewModel = (MainViewModel) variable;
        } else if (11 == variableId) {
            setViewModel((CalibrationSuccessViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CalibrationSuccessViewModel Variable) {
        this.viewModel = Variable;
        synchronized (this) {
            // 0x8 is part of both the 0x19 and 0x1a masks, so a new view model reloads both
            // sensors and re-registers the observers on its LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateLiveDataRegistration in executeBindings:
        // 0 for highestSensor, 1 for firstSensor. Returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHighestSensor((MutableLiveData<SensorModel>) object, fieldId);
            case 1:
                return onChangeViewModelFirstSensor((MutableLiveData<SensorModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHighestSensor(MutableLiveData<SensorModel> ViewModelHighestSensor, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized (this) {
                // Only the highestSensor bit is set, so the rebind leaves the views fed by
                // firstSensor untouched.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFirstSensor(MutableLiveData<SensorModel> ViewModelFirstSensor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives while the
        // views are updating sets fresh bits. That change is then bound on a later pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalibrationSuccessViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<com.utils.antivirustoolkit.data.models.SensorModel> viewModelHighestSensor = null;
        SensorModel viewModelHighestSensorValue = null;
        SensorType viewModelGetHighestSensorSensor = null;
        androidx.lifecycle.LiveData<com.utils.antivirustoolkit.data.models.SensorModel> viewModelFirstSensor = null;
        SensorModel viewModelFirstSensorValue = null;
        SensorType viewModelGetFirstSensorSensor = null;

        // 0x1b is 0x1 | 0x2 | 0x8 | 0x10, so this matches any bit that needs either sensor value
        // to be read.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: after setViewModel alone, dirtyFlags is 0x8, so both 0x19 and 0x1a match
            // and both sensors are read. After a firstSensor change alone, it is 0x2, so this
            // block is skipped and highestSensor is neither read nor re-registered.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.highestSensor
                    viewModelHighestSensor = viewModel.highestSensor;
                }
                // Called even when the LiveData is null, which drops any observer left on slot 0
                // by an earlier view model.
                updateLiveDataRegistration(0, viewModelHighestSensor);


                if (viewModelHighestSensor != null) {
                    // read viewModel.highestSensor.getValue()
                    viewModelHighestSensorValue = viewModelHighestSensor.getValue();
                }

                // valueOf throws when the model or its sensor name is missing
                viewModelGetHighestSensorSensor = SensorType.valueOf(
                        viewModelHighestSensorValue != null ? viewModelHighestSensorValue.sensor : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstSensor
                    viewModelFirstSensor = viewModel.firstSensor;
                }
                // Uses the same pattern on slot 1, so case 1 of onFieldChange hears firstSensor
                // updates.
                updateLiveDataRegistration(1, viewModelFirstSensor);


                if (viewModelFirstSensor != null) {
                    // read viewModel.firstSensor.getValue()
                    viewModelFirstSensorValue = viewModelFirstSensor.getValue();
                }

                viewModelGetFirstSensorSensor = SensorType.valueOf(
                        viewModelFirstSensorValue != null ? viewModelFirstSensorValue.sensor : null);
            }
        }
        // Uses the same mask as the read step, so viewModelGetHighestSensorSensor has been
        // computed whenever this branch runs.
        if ((dirtyFlags & 0x19L) != 0) {
            TextView textView = this.title;
            int textRes;
            // The mapping array turns the enum ordinal into a case number from 1 to 8, and each
            // case picks a success string. Any other value throws NoWhenBranchMatchedException
            // before the text changes.
            switch (SwitchMappings.$EnumSwitchMapping$3[viewModelGetHighestSensorSensor.ordinal()]) {
                case 1:
                    textRes = R.string.calibrating_accelerometer_success;
                    break;
                case 2:
                    textRes = R.string.calibrating_gyroscope_success;
                    break;
                case 3:
                    textRes = R.string.calibrating_compass_success;
                    break;
                case 4:
                    textRes = R.string.calibrating_light_success;
                    break;
                case 5:
                    textRes = R.string.calibrating_proximity_success;
                    break;
                case 6:
                    textRes = R.string.calibrating_screen_success;
                    break;
                case 7:
                    textRes = R.string.calibrating_touch_screen_success;
                    break;
                case 8:
                    textRes = R.string.calibrating_step_success;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            textView.setText(textRes);
            // The icon and the heading come from the same sensor value, so they always change
            // together.
            AppUtils.setSensorIcon(this.imageView, viewModelGetHighestSensorSensor);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // These two views depend only on firstSensor (bits 0x2, 0x8 and 0x10). The icon uses
            // the same helper as the main icon.
            AppUtils.setSensorIcon(this.mboundView3, viewModelGetFirstSensorSensor);
            AppUtils.setSensorTitle(this.mboundView4, viewModelGetFirstSensorSensor);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
