/*
 * Holds the touch-screen calibration state: progress starts at 0, while touchPoints and completed
 * start with no value. The constructor subscribes to the repository's SCREEN_TOUCH sensor data
 * through a CallbackObserver that holds this view model. The fragment watches completed.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.calibration.CalibrationCallback;
import app.data.ConsoleSink;
import app.livedata.adapters.CallbackObserver;

import app.model.SensorType;

public final class CalibrationTouchScreenViewModel extends ViewModel {
   public final ConsoleSink repository;
   public final MutableLiveData progress;
   public final MutableLiveData touchPoints;
   public final MutableLiveData completed;

   public CalibrationTouchScreenViewModel(ConsoleSink repository, Context context) {
      this.repository = repository;
      // Because progress starts at 0 and not null, its first observers receive a number straight
      // away.
      this.progress = new MutableLiveData<>(Integer.valueOf(0));
      this.touchPoints = new MutableLiveData<>();
      this.completed = new MutableLiveData<>();
      LiveData sensorData = repository.observeSensor(SensorType.SCREEN_TOUCH);
      CalibrationCallback callback = new CalibrationCallback(this, 4);
      new CallbackObserver(4, callback).observeUntilCleared(sensorData, this);
   }
}
