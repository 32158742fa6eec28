/*
 * Runs the compass calibration screen: it sets up the layout, this screen's view model and the
 * activity-scoped MainViewModel, and registers a MotionSensorListener for accelerometer and
 * orientation sensor events. That listener is kept in the static e_2.compassListener, next to a
 * CompassCalibrationCallback built from this fragment. onViewCreated creates and registers the
 * listener, onResume registers it again, onStop unregisters it and onDestroyView clears both
 * static references, so these calls must keep that order. Leaving the screen goes through
 * navigateToSensor, which falls back to navigateToSuccess when it has no sensor.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.b;
import androidx.navigation.fragment.FragmentKt;

import app.util.AppUtils;

import com.bumptech.glide.e_2;
import com.explorestack.protobuf.adcom.a_2;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;
import com.utils.antivirustoolkit.ui.MainViewModel;

import java.util.List;

import app.databinding.ProgressActionBinding;

import compasscalibration.BaseCompassFragment;
import compasscalibration.CompassCalibrationCallback;

import app.callbacks.CallbackLambda;

import app.model.SensorType;

import sensor.calibration.MotionSensorListener;

import app.livedata.adapters.CallbackObserver;

public final class CalibrationCompassFragment extends BaseCompassFragment {
    public static final int DEFAULT_INDEX = 0;
    public ProgressActionBinding binding;
    public CalibrationCompassViewModel viewModel;
    public MainViewModel mainViewModel;
    public int index = DEFAULT_INDEX;

    /**
     * A null model goes to navigateToSuccess instead. A SensorType whose position is past 7 falls
     * into default, and nothing is opened.
     */
    public final void navigateToSensor(SensorModel model) {
        if (model != null) {
            // Opens the calibration screen that matches the sensor type's position
            switch (SensorType.valueOf(model.sensor).ordinal()) {
                // Cases follow the declaration order of SensorType, so reordering its constants
                // reroutes every case. valueOf throws if sensor matches no constant name.
                case 0:
                    FragmentKt.findNavController(this).navigate(R.id.calibrationAccelerometerFragment);
                    break;
                case 1:
                    FragmentKt.findNavController(this).navigate(R.id.calibrationGyroscopeFragment);
                    break;
                case 2:
                    FragmentKt.findNavController(this).navigate(R.id.calibrationCompassFragment);
                    break;
                case 3:
                    FragmentKt.findNavController(this).navigate(R.id.calibartionLightFragment);
                    break;
                case 4:
                    FragmentKt.findNavController(this).navigate(R.id.calibrationProxomityFragment);
                    break;
                case 5:
                    FragmentKt.findNavController(this).navigate(R.id.calibrationTouchScreenFragment);
                    break;
                case 6:
                    FragmentKt.findNavController(this).navigate(R.id.calibrationPixelFragment);
                    break;
                case 7:
                    FragmentKt.findNavController(this).navigate(R.id.calibrationStepFragment);
                    break;
                default:
                    break;
            }
        } else {
            navigateToSuccess();
        }
    }

    /**
     * Only a scanState holding a non-null empty list opens successLastFragment. A null value, or a
     * list with items, say two entries, opens calibrationSuccessFragment. Any exception, such as a
     * value that is not a List or a navigation that fails, is printed and swallowed, so the user
     * stays on this screen.
     */
    public final void navigateToSuccess() {
        try {
            List value = (List) mainViewModel.scanState.getValue();
            if (value != null && value.isEmpty()) {
                FragmentKt.findNavController(this).navigate(R.id.successLastFragment);
            } else {
                FragmentKt.findNavController(this).navigate(R.id.calibrationSuccessFragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding must be assigned here because onViewCreated, which runs after this method
        // returns, reads binding.actionButton.
        binding = (ProgressActionBinding) a_2.e(inflater, "inflater", inflater, R.layout.fragment_calibration_compass, container, false, "inflate(...)");
        // The main view model is scoped to the activity, so every calibration screen reads the
        // same scanState.
        viewModel = new ViewModelProvider(this).get(CalibrationCompassViewModel.class);
        FragmentActivity activity = requireActivity();
        mainViewModel = new ViewModelProvider(activity).get(MainViewModel.class);

        binding.setLifecycleOwner(this);
        AppUtils.setLightStatusBar(requireActivity());
        // Top padding equals the status bar height and bottom padding the navigation bar height,
        // which keeps content clear of both bars; left and right stay 0.
        binding.getRoot().setPadding(0, AppUtils.getStatusBarHeight(requireActivity()), 0, AppUtils.getNavigationBarHeight(requireActivity()));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the static field lets a resume after onStop register the listener from
        // onViewCreated again; if the field is null, nothing is registered. On first display
        // onViewCreated has already registered it once before this runs.
        MotionSensorListener listener = e_2.compassListener;
        if (listener != null) {
            SensorManager sensorManager = listener.sensorManager;
            Sensor accelerometer = listener.accelerometer;
            // A null sensor reference is skipped, so a device that lacks one of the two sensors
            // still registers the other.
            if (accelerometer != null) {
                sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_UI);
            }
            Sensor magnetometer = listener.orientationSensor;
            if (magnetometer != null) {
                sensorManager.registerListener(listener, magnetometer, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MotionSensorListener listener = e_2.compassListener;
        if (listener != null) {
            // unregisterListener with only the listener removes it from every sensor it was
            // registered for, undoing both registrations at once.
            listener.sensorManager.unregisterListener(listener);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context requireContext = requireContext();
        // Each new view gets a fresh listener that replaces whatever the static field held, so
        // onResume and onStop act on this instance.
        MotionSensorListener magnet = new MotionSensorListener(requireContext);
        e_2.compassListener = magnet;
        // The callback keeps a reference to this fragment, which is why onDestroyView has to null
        // the field.
        e_2.compassCallback = new CompassCalibrationCallback(this);
        SensorManager sensorManager = magnet.sensorManager;
        Sensor accelerometer = magnet.accelerometer;
        if (accelerometer != null) {
            sensorManager.registerListener(magnet, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
        Sensor magnetometer = magnet.orientationSensor;
        if (magnetometer != null) {
            sensorManager.registerListener(magnet, magnetometer, SensorManager.SENSOR_DELAY_UI);
        }
        binding.actionButton.setOnClickListener(new b(this, 26));


        // The view lifecycle owner detaches this observer when the view is destroyed, so a
        // re-created view adds one new observer rather than stacking them.
        viewModel.resultData.observe(getViewLifecycleOwner(), new CallbackObserver(18, new CallbackLambda(this, 19)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onStop has already unregistered the listener, so the shared references can be dropped.
        e_2.compassListener = null;
        e_2.compassCallback = null;
    }


}
