/*
 * Runs the screen-pixel check. A ProgressCountDownTimer is given the rainbow colour array, and
 * three buttons get PixelClickListener instances. A model delivered through the view model's
 * valueLiveData decides the next calibration screen. The timer is created and started in
 * onViewCreated, cancelled on pause and cancelled and started again on resume. A null model ends
 * at a result screen chosen from the activity's scanState.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import app.callbacks.CallbackLambda;
import app.databinding.PixelCalibrationBinding;
import app.livedata.adapters.CallbackObserver;
import app.ui.ProgressCountDownTimer;

import com.explorestack.protobuf.adcom.a_2;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;
import com.utils.antivirustoolkit.ui.MainViewModel;

import java.util.List;

import pixelcalibration.CalibrationFragmentBase;
import pixelcalibration.PixelClickListener;

import app.model.SensorType;

public final class CalibrationPixelFragment extends CalibrationFragmentBase {
    public CalibrationPixelViewModel viewModel;
    public MainViewModel mainViewModel;
    public PixelCalibrationBinding binding;
    /**
     * Resolved from resources in onViewCreated; both stay 0 until then.
     */
    public int blackColor = 0;
    public int whiteColor = 0;

    /**
     * Null until onViewCreated, which is why onPause and onResume check it first.
     */
    public ProgressCountDownTimer colorTimer;


    public final void navigateByModel(SensorModel model) {
        if (model != null) {
            // Uses the same ordinal table as the light screen, with case 6 pointing back at this
            // screen. Unlike the light screen, it does not check the current destination before
            // navigating.
            switch (SensorType.valueOf(model.sensor).ordinal()) {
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
            navigateToResult();
        }
    }

    /**
     * An empty scanState list leads to the last success screen; null or non-empty leads to the
     * calibration success screen. Any exception is printed and the user stays here.
     */
    public final void navigateToResult() {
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

    @Override
    public final View onCreateView(
        LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle
    ) {
        binding = (PixelCalibrationBinding) a_2.e(layoutInflater, "inflater", layoutInflater, R.layout.fragment_calibration_pixel_screen, viewGroup, false, "inflate(...)");
        viewModel = new ViewModelProvider(this).get(CalibrationPixelViewModel.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);


        binding.setLifecycleOwner(this);

        // OR-ing in the light status-bar flag keeps the window's other visibility flags while
        // asking for dark status-bar icons.
        View decorView = requireActivity().getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(flags);

        return binding.getRoot();
    }

    @Override
    public final void onPause() {
        super.onPause();
        CountDownTimer timer = this.colorTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        CountDownTimer timer = this.colorTimer;
        if (timer != null) {
            // Cancelling first means a timer still running is not started on top of itself.
            // CountDownTimer.start then runs the full countdown from the beginning instead of
            // resuming.
            timer.cancel();
        }

        timer = this.colorTimer;
        if (timer != null) {
            timer.start();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        blackColor = ContextCompat.getColor(requireContext(), R.color.black);
        whiteColor = ContextCompat.getColor(requireContext(), R.color.white);

        int[] colorIds = getResources().getIntArray(R.array.rainbow);
        // A new timer is created for each view and started at once. The first onResume right after
        // this cancels it and starts it again from its full length.
        this.colorTimer = new ProgressCountDownTimer(this, colorIds);
        CountDownTimer timer = this.colorTimer;

        timer.start();
        // One listener class serves all three buttons, told apart by the index 0, 1 or 2 passed
        // with this fragment.
        binding.positiveButton.setOnClickListener(new PixelClickListener(this, 0));
        binding.neutralButton.setOnClickListener(new PixelClickListener(this, 1));
        binding.negativeButton.setOnClickListener(new PixelClickListener(this, 2));

        // Bound to the view lifecycle so the observer is removed with the view and not duplicated
        // when the view is recreated.
        viewModel.valueLiveData.observe(getViewLifecycleOwner(), new CallbackObserver(24, new CallbackLambda(this, 25)));
    }
}
