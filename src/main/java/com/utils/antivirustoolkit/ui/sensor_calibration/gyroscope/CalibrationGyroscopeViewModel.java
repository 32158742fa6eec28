/*
 * Holds statusData and resultData for the gyroscope screen; the fragment observes resultData. The
 * constructor hands the repository's SensorType.GYROSCOPE stream and this view model to
 * CallbackObserver.observeUntilCleared.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.ConsoleSink;

import app.livedata.adapters.CallbackObserver;

import app.callbacks.CallbackLambda;

import app.model.SensorType;

public final class CalibrationGyroscopeViewModel extends ViewModel {
    public final MutableLiveData statusData;
    public final MutableLiveData resultData;
    public final ConsoleSink sensorRepository;



    public CalibrationGyroscopeViewModel(ConsoleSink sensorRepository, Context context) {
        this.sensorRepository = sensorRepository;
        this.statusData = new MutableLiveData();

        this.resultData = new MutableLiveData();
        new CallbackObserver(21, new CallbackLambda(this, 22)).observeUntilCleared(sensorRepository.observeSensor(SensorType.GYROSCOPE), this);
    }

}
