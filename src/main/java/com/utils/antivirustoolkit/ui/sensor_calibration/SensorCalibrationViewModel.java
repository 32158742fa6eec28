package com.utils.antivirustoolkit.ui.sensor_calibration;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.ConsoleSink;
import app.livedata.adapters.CallbackObserver;
import app.callbacks.CallbackLambda;

public final class SensorCalibrationViewModel extends ViewModel {
    /**
     * Observed by SensorCalibrationFragment for the sensor list.
     */
    public final MutableLiveData sensorStatus = new MutableLiveData<>();

    /**
     * Subscribes in the constructor, so updates begin as soon as the view model is created. This
     * observer has no lifecycle owner. The context goes only to the loader of an empty table.
     */
    public SensorCalibrationViewModel(ConsoleSink repository, Context context) {
        new CallbackObserver(15, new CallbackLambda(this, 16)).observeUntilCleared(repository.observeAllSensors(), this);
        new CallbackObserver(15, new sensorcalibration.SensorTableLoader(this, repository, context)).observeUntilCleared(repository.observeAllSensors(), this);
    }
}
