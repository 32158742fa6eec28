package com.utils.antivirustoolkit.ui.sensor_calibration.step;

import android.content.Context;

import androidx.lifecycle.LiveData;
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
   private final LiveData sensorLiveData;
   private final CallbackObserver sensorObserver;

   public CalibrationStepViewModel(ConsoleSink sensorRepository, Context context) {
      this.sensorRepository = sensorRepository;
      this.statusLiveData = new MutableLiveData<>();
      this.resultLiveData = new MutableLiveData<>();
      this.sensorLiveData = sensorRepository.observeSensor(SensorType.STEP);
      this.sensorObserver = new CallbackObserver(29, new CalibrationCallback(this, 0));
      this.sensorLiveData.observeForever(this.sensorObserver);
   }

   @Override
   protected void onCleared() {
      sensorLiveData.removeObserver(sensorObserver);
      super.onCleared();
   }
}
