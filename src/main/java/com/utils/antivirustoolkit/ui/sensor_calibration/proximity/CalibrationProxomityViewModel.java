/*
 * Creates the proximity status and result LiveData. From construction it observes the repository's
 * PROXIMITY sensor stream until this view model is cleared, passing updates to a callback built
 * with this view model. The fragment observes resultLiveData.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.proximity;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.ConsoleSink;
import app.callbacks.CallbackLambda;
import app.livedata.adapters.CallbackObserver;

import app.model.SensorType;

public final class CalibrationProxomityViewModel extends ViewModel {
   public final ConsoleSink sensorRepository;
   public final MutableLiveData statusLiveData;
   public final MutableLiveData resultLiveData;

   public CalibrationProxomityViewModel(ConsoleSink sensorRepository, Context context) {
      this.sensorRepository = sensorRepository;
      this.statusLiveData = new MutableLiveData<>();
      this.resultLiveData = new MutableLiveData<>();
      new CallbackObserver(27, new CallbackLambda(this, 28)).observeUntilCleared(sensorRepository.observeSensor(SensorType.PROXIMITY), this);
   }
}
