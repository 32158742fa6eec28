/*
 * Binding for the sensor calibration success screen that drives three views from two variables.
 * The title shows how many sensors in the main view model's list passed. The calibration result
 * LiveData from SuccessLastViewModel, observed through slot 0, picks whether the fix button or the
 * description is flagged visible. Setters and LiveData changes set dirty bits and request a
 * rebind; executeBindings takes and clears the bits under the lock and recomputes only the views
 * whose inputs changed.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;

import java.util.ArrayList;
import java.util.List;

import app.prompt.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SensorSuccessBinding extends AbstractSensorSuccessBinding  {

    /**
     * Slots 1 to 3 hold title, description and fix button, which are found by tag rather than id,
     * so ids start at slot 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.imageView5, 4);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.bgGreen, 5);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.iconSuccess, 6);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.imageView6, 7);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.sensorResultList, 8);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.nativeAd, 9);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.adView, 10);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.doneButton, 11);
        sViewsWithIds.put(com.utils.antivirustoolkit.R.id.recommendationView, 12);
    }
    public long mDirtyFlags = -1L;

    public SensorSuccessBinding(@NonNull android.view.View root, @NonNull DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private SensorSuccessBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.utils.antivirustoolkit.ui.native_ads.NativeAdsBig) bindings[10]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.utils.antivirustoolkit.ui.recommendation.RecommendationView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the layout tags that mapBindings used to find these tagged views and the root.
        this.fixButton.setTag(null);
        this.desc.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit and both masks below include it, so the first
                // pass computes the title and both visibility flags.
                mDirtyFlags = 0x8L;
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
        // Ids 6 and 11 go to the typed setters, whose casts throw ClassCastException on a wrong
        // type; other ids return false.
        if (6 == variableId) {
            setMainViewModel((com.utils.antivirustoolkit.ui.MainViewModel) variable);
        }
        else if (11 == variableId) {
            setSuccessLastViewModel((com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMainViewModel(@Nullable com.utils.antivirustoolkit.ui.MainViewModel MainViewModel) {
        this.mainViewModel = MainViewModel;
        synchronized(this) {
            // 0x2 appears only in mask 0xa, so a new main view model recomputes just the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setSuccessLastViewModel(@Nullable com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastViewModel SuccessLastViewModel) {
        this.successLastViewModel = SuccessLastViewModel;
        synchronized(this) {
            // 0x4 is in mask 0xd, so a new model re-reads its calibration result and moves the
            // LiveData registration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the calibration result LiveData registered in executeBindings; any
                // other slot returns false.
                return onChange(((androidx.lifecycle.MutableLiveData<java.util.List<com.utils.antivirustoolkit.data.models.SensorModel>>) object), fieldId);
        }
        return false;
    }
    private boolean onChange(androidx.lifecycle.MutableLiveData<java.util.List<com.utils.antivirustoolkit.data.models.SensorModel>> SuccessLastViewModelCalibrationResult, int fieldId) {
        // fieldId 0 means the LiveData value changed; bit 0x1 then reruns only the visibility
        // block through mask 0xd.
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running meanwhile sets fresh bits and
        // triggers another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataEmpty = false;
        boolean dataNotEmpty = false;
        com.utils.antivirustoolkit.ui.MainViewModel mainViewModel = this.mainViewModel;
        java.lang.String calibrationPassedText = null;
        com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastViewModel successLastViewModel = this.successLastViewModel;
        LiveData<List<SensorModel>> successLastViewModelCalibrationResult = null;
        List<SensorModel> successLastViewModelCalibrationResultValue = null;
        int resultSize = 0;

        // Runs for a new main view model or a full invalidation, bits 0x2 and 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            java.lang.String passedOfTotal = null;
            if (mainViewModel != null) {
                // The sensor list comes from the field adCloseEvent; its value is read once for
                // counting and again for the total.
                LiveData<List<SensorModel>> sensors = mainViewModel.adCloseEvent;
                List<SensorModel> sensorsValue = sensors.getValue();
                Integer passedCount = null;
                if (sensorsValue != null) {
                    // sensors whose calibration succeeded
                    List<SensorModel> passedSensors = new ArrayList<>();
                    for (SensorModel sensor : sensorsValue) {
                        // areEqual against Boolean.TRUE counts only sensors whose isOk is true;
                        // false or null do not count.
                        if (Intrinsics.areEqual(sensor.isOk, Boolean.TRUE)) {
                            passedSensors.add(sensor);
                        }
                    }
                    passedCount = passedSensors.size();
                }
                // With five sensors of which three are ok this yields "3/5"; if the list value is
                // null both parts are appended as "null".
                StringBuilder passedOfTotalBuilder = new StringBuilder().append(passedCount).append('/');
                List<SensorModel> allSensors = sensors.getValue();
                passedOfTotal = passedOfTotalBuilder.append(allSensors != null ? Integer.valueOf(allSensors.size()) : null).toString();
            }
            // The count string fills the format argument of R.string.calibration_passed; with no
            // main view model it stays null.
            calibrationPassedText = this.title.getResources().getString(R.string.calibration_passed, passedOfTotal);
        }
        // Runs for a calibration result change, a new success model or a full invalidation, bits
        // 0x1, 0x4 and 0x8.
        if ((dirtyFlags & 0xdL) != 0) {



                if (successLastViewModel != null) {
                    // read successLastViewModel.calibrationResult
                    successLastViewModelCalibrationResult = successLastViewModel.calibrationResult;
                }
            // Moves the slot 0 observer to the current LiveData, or drops it when null, so later
            // value changes reach onFieldChange.
            updateLiveDataRegistration(0, successLastViewModelCalibrationResult);


                if (successLastViewModelCalibrationResult != null) {
                    // read successLastViewModel.calibrationResult.getValue()
                    successLastViewModelCalibrationResultValue = successLastViewModelCalibrationResult.getValue();
                }


                // A missing model, LiveData or value leaves resultSize at 0, so dataEmpty is true
                // and dataNotEmpty false; two results give the opposite.
                if (successLastViewModelCalibrationResultValue != null) {
                    // read successLastViewModel.calibrationResult.getValue().size()
                    resultSize = successLastViewModelCalibrationResultValue.size();
                }


                // read (successLastViewModel.calibrationResult.getValue()).size() == 0
                dataEmpty = (resultSize) == (0);
                // read (successLastViewModel.calibrationResult.getValue()).size() > 0
                dataNotEmpty = (resultSize) > (0);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The two flags are exclusive, so exactly one of the fix button and the description
            // receives true.
            AppUtils.setVisible(this.fixButton, dataNotEmpty);
            AppUtils.setVisible(this.desc, dataEmpty);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The title is set only when its inputs changed, so a calibration result update leaves
            // it alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, calibrationPassedText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): successLastViewModel.calibrationResult
        flag 1 (0x2L): mainViewModel
        flag 2 (0x4L): successLastViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
