package com.utils.antivirustoolkit.ui.sensor_calibration.proximity;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.data.ConsoleSink;
import app.callbacks.CallbackLambda;
import app.livedata.adapters.CallbackObserver;

import app.model.SensorType;

public final class CalibrationProxomityViewModel extends ViewModel {
   public final ConsoleSink sensorRepository;
   public final MutableLiveData statusLiveData;
   public final MutableLiveData resultLiveData;
   private final LiveData proximitySource;
   private final Observer proximityObserver;

   public CalibrationProxomityViewModel(ConsoleSink sensorRepository, Context context) {
      this.sensorRepository = sensorRepository;
      this.statusLiveData = new MutableLiveData<>();
      this.resultLiveData = new MutableLiveData<>();
      this.proximitySource = sensorRepository.observeSensor(SensorType.PROXIMITY);
      this.proximityObserver = new CallbackObserver(27, new CallbackLambda(this, 28));
      this.proximitySource.observeForever(this.proximityObserver);
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      proximitySource.removeObserver(proximityObserver);
   }
}
