/*
 * Holds the two sensors the calibration success layout binds to. CalibrationSuccessFragment fills
 * firstSensor and highestSensor when its view is created, before it attaches this model to the
 * binding.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.success;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.utils.antivirustoolkit.data.models.SensorModel;

import app.data.ConsoleSink;

public final class CalibrationSuccessViewModel extends ViewModel {
    public final MutableLiveData<SensorModel> firstSensor = new MutableLiveData<>();
    public final MutableLiveData<SensorModel> highestSensor = new MutableLiveData<>();

    public CalibrationSuccessViewModel(ConsoleSink consoleSink, Context context) {
    }
}
