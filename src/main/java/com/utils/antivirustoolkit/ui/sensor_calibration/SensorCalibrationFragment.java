/*
 * Runs the sensor calibration screen and routes to the calibration screen for one sensor.
 * onCreateView inflates the binding, gets a view model scoped to this fragment and the
 * MainViewModel scoped to the activity, reads the forceCalibrate argument and pads the root by
 * values AppUtils returns for the system bars. onViewCreated then sets back and skip button
 * visibility from the FIRST_CALIBRATION setting, observes the view model's sensorStatus through a
 * SensorListObserver built on this fragment, and gives the continue, back and skip buttons their
 * click listeners. navigateToCalibration picks the navigation action from the sensor's SensorType
 * ordinal.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import app.util.AppUtils;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;
import com.utils.antivirustoolkit.ui.MainViewModel;

import app.databinding.SensorCalibrationLayoutBinding;
import app.livedata.adapters.CallbackObserver;


import sensorcalibration.BaseHiltFragment;
import sensorcalibration.SensorCalibrationClickListener;
import sensorcalibration.SensorListObserver;
import sensorcalibration.CalibrationFragmentListener;

import kotlin.jvm.internal.Intrinsics;

import app.model.SensorType;

public final class SensorCalibrationFragment extends BaseHiltFragment implements CalibrationFragmentListener {
    public static final int DEFAULT_STATE = 0;
    public SensorCalibrationViewModel viewModel;
    public MainViewModel mainViewModel;
    public SensorCalibrationLayoutBinding binding;
    /**
     * False unless the fragment's arguments hold forceCalibrate set to true; set in onCreateView,
     * so it is valid only after the view has been created.
     */
    public boolean forceCalibrate;

    public SensorCalibrationFragment() {
    }

    /**
     * Does nothing unless the current destination is this fragment; every action used below starts
     * from sensorCalibrationFragment, and navigating with an action the current destination lacks
     * throws, so a second call after the first navigation has already left is simply dropped.
     */
    public final void navigateToCalibration(SensorModel model) {
        NavDestination currentDestination = FragmentKt.findNavController(this).getCurrentDestination();
        if ((currentDestination == null || currentDestination.getId() != R.id.sensorCalibrationFragment ? 0 : 1) != 0) {
            // SensorType.valueOf throws IllegalArgumentException when model.sensor names no
            // constant, and routing depends on constant order: the constant at ordinal 2 goes to
            // the compass action, and ordinals above 7 fall to default and navigate nowhere.
            switch (SensorType.valueOf(model.sensor).ordinal()) {
                case 0:
                    FragmentKt.findNavController(this).navigate(R.id.action_sensorCalibrationFragment_to_calibrationAccelerometerFragment);
                    return;
                case 1:
                    FragmentKt.findNavController(this).navigate(R.id.action_sensorCalibrationFragment_to_calibrationGyroscopeFragment);
                    return;
                case 2:
                    FragmentKt.findNavController(this).navigate(R.id.action_sensorCalibrationFragment_to_calibrationCompassFragment);
                    return;
                case 3:
                    FragmentKt.findNavController(this).navigate(R.id.action_sensorCalibrationFragment_to_calibartionLightFragment);
                    return;
                case 4:
                    FragmentKt.findNavController(this).navigate(R.id.action_sensorCalibrationFragment_to_calibrationProxomityFragment);
                    return;
                case 5:
                    FragmentKt.findNavController(this).navigate(R.id.action_sensorCalibrationFragment_to_calibrationTouchScreenFragment);
                    return;
                case 6:
                    FragmentKt.findNavController(this).navigate(R.id.action_sensorCalibrationFragment_to_calibrationPixelFragment);
                    return;
                case 7:
                    FragmentKt.findNavController(this).navigate(R.id.action_sensorCalibrationFragment_to_calibrationStepFragment);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every later read of binding throws an uninitialized-property exception if this
        // assignment left it null, so it must come first.
        this.binding = (SensorCalibrationLayoutBinding) com.explorestack.protobuf.adcom.a_2.e(inflater, "inflater", inflater, R.layout.fragment_sensor_calibration, container, false, "inflate(...)");
        // ViewModelProvider(this) keeps this view model for this fragment only, while the provider
        // built on the activity below returns the MainViewModel instance shared by every fragment
        // in that activity.
        this.viewModel = new ViewModelProvider(this).get(SensorCalibrationViewModel.class);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        this.mainViewModel = new ViewModelProvider(requireActivity).get(MainViewModel.class);
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            // Lets LiveData bound in the layout update only while this fragment's lifecycle is
            // active.
            viewDataBinding.setLifecycleOwner(this);
            SensorCalibrationLayoutBinding sensorCalibrationLayoutBinding = this.binding;
            if (sensorCalibrationLayoutBinding != null) {
                SensorCalibrationViewModel sensorCalibrationViewModel = this.viewModel;
                if (sensorCalibrationViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else if (sensorCalibrationLayoutBinding != null) {
                    if (this.mainViewModel != null) {
                        Bundle arguments = getArguments();
                        // With no arguments, or arguments lacking the key, the value is false;
                        // only an explicit true turns it on.
                        this.forceCalibrate = arguments != null ? arguments.getBoolean("forceCalibrate", false) : false;
                        FragmentActivity requireActivity2 = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                        AppUtils.setLightStatusBar(requireActivity2);
                        ViewDataBinding viewDataBinding2 = this.binding;
                        if (viewDataBinding2 != null) {
                            View root = viewDataBinding2.getRoot();
                            FragmentActivity requireActivity3 = requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                            int statusBarHeight = AppUtils.getStatusBarHeight(requireActivity3);
                            FragmentActivity requireActivity4 = requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
                            // Pads top and bottom only, leaving left and right at zero; for a
                            // status bar of 24 px and a navigation bar of 48 px the content sits
                            // between 24 px from the top and 48 px from the bottom.
                            root.setPadding(0, statusBarHeight, 0, AppUtils.getNavigationBarHeight(requireActivity4));
                            ViewDataBinding viewDataBinding3 = this.binding;
                            if (viewDataBinding3 != null) {
                                View root2 = viewDataBinding3.getRoot();
                                Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                                return root2;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                    throw null;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SensorCalibrationLayoutBinding sensorCalibrationLayoutBinding = this.binding;
        if (sensorCalibrationLayoutBinding != null) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // Back button is hidden during the first calibration, the skip button is shown only then
            boolean firstCalibration = app.prompt.AppUtils.getSettingBoolean(requireContext, "FIRST_CALIBRATION", true);
            // 8 is View.GONE and 0 is View.VISIBLE; i holds the hidden value for the skip button.
            int i = 8;
            // With FIRST_CALIBRATION true, which is also the default when the setting was never
            // stored, back is GONE and skip VISIBLE; with false the two are swapped.
            sensorCalibrationLayoutBinding.backButton.setVisibility(firstCalibration ? 8 : 0);
            SensorCalibrationLayoutBinding sensorCalibrationLayoutBinding2 = this.binding;
            if (sensorCalibrationLayoutBinding2 != null) {
                Context requireContext2 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                // Reads the same setting again with the same default, so the two buttons always
                // take opposite states.
                int skipVisibility = app.prompt.AppUtils.getSettingBoolean(requireContext2, "FIRST_CALIBRATION", true) ? 0 : i;
                sensorCalibrationLayoutBinding2.skipButton.setVisibility(skipVisibility);
                SensorCalibrationViewModel sensorCalibrationViewModel = this.viewModel;
                if (sensorCalibrationViewModel != null) {
                    // Tied to the view lifecycle owner rather than the fragment, so the observer
                    // is removed when the view is destroyed and a recreated view does not gain a
                    // second one.
                    sensorCalibrationViewModel.sensorStatus.observe(getViewLifecycleOwner(), new CallbackObserver(14, new SensorListObserver(this)));
                    SensorCalibrationLayoutBinding sensorCalibrationLayoutBinding3 = this.binding;
                    if (sensorCalibrationLayoutBinding3 != null) {
                        // All three buttons get the same listener type built on this fragment,
                        // told apart by the second argument: 0 continue, 1 back, 2 skip.
                        sensorCalibrationLayoutBinding3.continueButton.setOnClickListener(new SensorCalibrationClickListener(this, 0));
                        SensorCalibrationLayoutBinding sensorCalibrationLayoutBinding4 = this.binding;
                        if (sensorCalibrationLayoutBinding4 != null) {
                            sensorCalibrationLayoutBinding4.backButton.setOnClickListener(new SensorCalibrationClickListener(this, 1));
                            SensorCalibrationLayoutBinding sensorCalibrationLayoutBinding5 = this.binding;
                            if (sensorCalibrationLayoutBinding5 != null) {
                                sensorCalibrationLayoutBinding5.skipButton.setOnClickListener(new SensorCalibrationClickListener(this, 2));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
