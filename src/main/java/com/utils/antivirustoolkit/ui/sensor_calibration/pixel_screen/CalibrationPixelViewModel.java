/*
 * Holds the LiveData for the pixel calibration screen. Its constructor subscribes to the
 * repository's observeSensor stream for SensorType.SCREEN_PIXELS and ties that subscription to
 * this view model.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callbacks.CallbackLambda;
import app.data.ConsoleSink;
import app.livedata.adapters.CallbackObserver;

import app.model.SensorType;

public final class CalibrationPixelViewModel extends ViewModel {
    public final ConsoleSink repository;


    /**
     * statusLiveData and valueLiveData are created empty, so observers are not called until a
     * value is set.
     */
    public final MutableLiveData statusLiveData;

    public final MutableLiveData valueLiveData;

    public CalibrationPixelViewModel(ConsoleSink repository, Context context) {
        this.repository = repository;
        MutableLiveData<Integer> pixelsLiveData = new MutableLiveData<Integer>(0);
        this.statusLiveData = new MutableLiveData<>();
        this.valueLiveData = new MutableLiveData<>();
        // The subscription is set up after both LiveData fields exist, so any value the callback
        // stores has a target.
        new CallbackObserver(25, new CallbackLambda(this, 26)).observeUntilCleared(repository.observeSensor(SensorType.SCREEN_PIXELS), this);
    }
}
