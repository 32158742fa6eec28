package com.utils.antivirustoolkit.ui.sensor_calibration.success_last;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.utils.antivirustoolkit.data.models.SensorModel;

import java.util.List;

import app.data.ConsoleSink;

import app.calibration.CalibrationCallback;
import app.livedata.adapters.CallbackObserver;

/**
 * View model for the last calibration screen. SuccessLastFragment observes calibrationResult
 * through its view lifecycle.
 */
public final class SuccessLastViewModel extends ViewModel {
    public final MutableLiveData<List<SensorModel>> calibrationResult = new MutableLiveData<>();

    /**
     * The observer has no lifecycle owner; it is removed when this view model is cleared.
     */
    public SuccessLastViewModel(ConsoleSink consoleSink, Context context) {
        // Observed for the whole lifetime of this view model.
        new CallbackObserver(2, new CalibrationCallback(this, 2)).observeUntilCleared(consoleSink.observeAllSensors(), this);
    }
}
