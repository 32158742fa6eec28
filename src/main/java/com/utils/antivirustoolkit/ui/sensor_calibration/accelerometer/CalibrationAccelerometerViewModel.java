package com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.ConsoleSink;
import app.livedata.adapters.CallbackObserver;
import app.callbacks.CallbackLambda;

import app.model.SensorType;

/**
 * Holds progress and result LiveData for the accelerometer screen, which observes resultData.
 */
public final class CalibrationAccelerometerViewModel extends ViewModel {
    public final ConsoleSink repository;
    public final MutableLiveData progressData = new MutableLiveData<>();
    public final MutableLiveData resultData = new MutableLiveData<>();
    private final LiveData sensorData;
    private final CallbackObserver sensorObserver;

    public CalibrationAccelerometerViewModel(ConsoleSink repository, Context applicationContext) {
        this.repository = repository;

        // Subscribes only to SensorType.ACCELEROMETR, starting at construction. The observer has
        // no lifecycle owner, and applicationContext is not kept.
        sensorData = repository.observeSensor(SensorType.ACCELEROMETR);
        sensorObserver = new CallbackObserver(17, new CallbackLambda(this, 18));
        sensorData.observeForever(sensorObserver);
    }

    @Override
    protected void onCleared() {
        sensorData.removeObserver(sensorObserver);
        super.onCleared();
    }
}
