/*
 * Holds the repository and two LiveData values for the accelerometer screen. The constructor
 * subscribes to the repository's ACCELEROMETR stream until this view model is cleared, handing
 * each update to a callback built on this view model; the fragment observes resultData.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.ConsoleSink;
import app.livedata.adapters.CallbackObserver;
import app.callbacks.CallbackLambda;

import app.model.SensorType;

public final class CalibrationAccelerometerViewModel extends ViewModel {
    public final ConsoleSink repository;
    public final MutableLiveData progressData = new MutableLiveData<>();
    public final MutableLiveData resultData = new MutableLiveData<>();

    public CalibrationAccelerometerViewModel(ConsoleSink repository, Context applicationContext) {
        this.repository = repository;

        new CallbackObserver(17, new CallbackLambda(this, 18)).observeUntilCleared(repository.observeSensor(SensorType.ACCELEROMETR), this);
    }
}
