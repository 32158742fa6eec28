package com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.ConsoleSink;

import app.livedata.adapters.CallbackObserver;

import app.callbacks.CallbackLambda;

import app.model.SensorType;

public final class CalibrationGyroscopeViewModel extends ViewModel {
    /**
     * Both LiveData fields start with no value until the sensor feed posts one.
     */
    public final MutableLiveData statusData;
    public final MutableLiveData resultData;
    public final ConsoleSink sensorRepository;
    private final LiveData sensorData;
    private final CallbackObserver sensorObserver;



    public CalibrationGyroscopeViewModel(ConsoleSink sensorRepository, Context context) {
        this.sensorRepository = sensorRepository;
        this.statusData = new MutableLiveData();

        this.resultData = new MutableLiveData();
        // Subscribes at construction without a lifecycle owner, so gyroscope updates arrive even
        // when no view is showing.
        this.sensorData = sensorRepository.observeSensor(SensorType.GYROSCOPE);
        this.sensorObserver = new CallbackObserver(21, new CallbackLambda(this, 22));
        this.sensorData.observeForever(this.sensorObserver);
    }

    @Override
    protected void onCleared() {
        this.sensorData.removeObserver(this.sensorObserver);
        super.onCleared();
    }

}
