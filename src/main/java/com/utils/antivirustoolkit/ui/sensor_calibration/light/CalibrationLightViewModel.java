/*
 * Holds the LiveData for the light calibration screen. Its constructor subscribes to the
 * repository's observeSensor stream for SensorType.LIGHT and ties that subscription to this view
 * model.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.light;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callbacks.CallbackLambda;
import app.data.ConsoleSink;
import app.livedata.adapters.CallbackObserver;

import app.model.SensorType;

public final class CalibrationLightViewModel extends ViewModel {
    public final ConsoleSink repository;


    /**
     * Both LiveData fields start with no value, so observers receive nothing until one is set.
     */
    public final MutableLiveData statusLiveData;

    public final MutableLiveData valueLiveData;

    public CalibrationLightViewModel(ConsoleSink repository, Context context) {
        this.repository = repository;
        this.statusLiveData = new MutableLiveData<>();
        this.valueLiveData = new MutableLiveData<>();
        new CallbackObserver(23, new CallbackLambda(this, 24)).observeUntilCleared(repository.observeSensor(SensorType.LIGHT), this);
    }
}
