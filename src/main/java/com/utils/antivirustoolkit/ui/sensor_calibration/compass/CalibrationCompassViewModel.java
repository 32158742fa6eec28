/*
 * Holds statusData and resultData for the compass screen; the fragment observes resultData. The
 * constructor hands the repository's SensorType.COMPASS stream and this view model to
 * CallbackObserver.observeUntilCleared.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.compass;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.ConsoleSink;

import app.livedata.adapters.CallbackObserver;

import app.callbacks.CallbackLambda;

import app.model.SensorType;

public final class CalibrationCompassViewModel extends ViewModel {
    public final MutableLiveData statusData;
    public final MutableLiveData resultData;
    public final ConsoleSink sensorRepository;



    public CalibrationCompassViewModel(ConsoleSink sensorRepository, Context context) {
        this.sensorRepository = sensorRepository;
        this.statusData = new MutableLiveData();

        this.resultData = new MutableLiveData();
        new CallbackObserver(19, new CallbackLambda(this, 20)).observeUntilCleared(sensorRepository.observeSensor(SensorType.COMPASS), this);
    }

}
