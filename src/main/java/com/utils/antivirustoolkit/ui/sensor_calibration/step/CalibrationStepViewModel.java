/*
 * Creates the step calibration's status and result LiveData. From construction it observes the
 * repository's STEP sensor stream until this view model is cleared, passing updates to a
 * CalibrationCallback built with this view model. The fragment observes resultLiveData.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.step;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.ConsoleSink;
import app.calibration.CalibrationCallback;
import app.livedata.adapters.CallbackObserver;

import app.model.SensorType;

public final class CalibrationStepViewModel extends ViewModel {
   public final ConsoleSink sensorRepository;
   public final MutableLiveData statusLiveData;
   public final MutableLiveData resultLiveData;

   public CalibrationStepViewModel(ConsoleSink sensorRepository, Context context) {
      this.sensorRepository = sensorRepository;
      this.statusLiveData = new MutableLiveData<>();
      this.resultLiveData = new MutableLiveData<>();
      new CallbackObserver(29, new CalibrationCallback(this, 0)).observeUntilCleared(sensorRepository.observeSensor(SensorType.STEP), this);
   }
}
