package com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callbacks.CallbackLambda;
import app.data.ConsoleSink;
import app.livedata.adapters.CallbackObserver;

import app.model.SensorType;

/**
 * Holds the pixel calibration state. statusLiveData and valueLiveData have no value until the
 * repository's SCREEN_PIXELS stream delivers one.
 */
public final class CalibrationPixelViewModel extends ViewModel {
    public final ConsoleSink repository;


    public final MutableLiveData statusLiveData;

    public final MutableLiveData valueLiveData;

    private final LiveData sensorLiveData;

    private final CallbackObserver sensorObserver;

    public CalibrationPixelViewModel(ConsoleSink repository, Context context) {
        this.repository = repository;
        MutableLiveData<Integer> pixelsLiveData = new MutableLiveData<Integer>(0);
        this.statusLiveData = new MutableLiveData<>();
        this.valueLiveData = new MutableLiveData<>();
        // observeForever is used because a ViewModel has no lifecycle owner to bind the observer
        // to.
        this.sensorLiveData = repository.observeSensor(SensorType.SCREEN_PIXELS);
        this.sensorObserver = new CallbackObserver(25, new CallbackLambda(this, 26));
        this.sensorLiveData.observeForever(this.sensorObserver);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        sensorLiveData.removeObserver(sensorObserver);
    }
}
