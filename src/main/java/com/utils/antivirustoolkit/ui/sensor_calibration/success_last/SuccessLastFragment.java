/*
 * Builds a sensor result screen whose layout is bound both to a fragment-scoped
 * SuccessLastViewModel and to the activity-wide MainViewModel. onCreateView obtains the binding
 * for fragment_calibration_success_last and hands it both view models. It clears one system UI
 * visibility flag and starts entrance animations that all run from 500 ms to 1200 ms.
 * onViewCreated then wires the two buttons, choosing the fix button's text and listener from the
 * FIRST_CALIBRATION setting. It also registers observers on adCloseEvent, calibrationResult and
 * adError against the view lifecycle. binding, mainViewModel and viewModel are null until
 * onCreateView sets them, and a read of one that is still null throws
 * UninitializedPropertyAccessException.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.success_last;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.prompt.AppUtils;

import app.livedata.adapters.CallbackObserver;
import app.result.TextColorUpdateListener;
import app.sensors.result.HiltBaseFragment;
import app.sensors.result.SensorListCallback;
import app.sensors.result.SensorListUpdater;
import app.sensors.result.SensorResultAdapter;
import app.sensors.result.SuccessLastClickListener;
import app.databinding.AbstractSensorSuccessBinding;

import calibration.FragmentProgressCallback;

import com.applovin.impl.sdk.z_2;
import com.explorestack.protobuf.adcom.a_2;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.model.AppSectionState;

public final class SuccessLastFragment extends HiltBaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public AbstractSensorSuccessBinding binding;
    public MainViewModel mainViewModel;
    public SuccessLastViewModel viewModel;
    public SensorResultAdapter adapterSensors;

    public final void slideUpView(View view) {
        // Unlike animateIn in CalibrationSuccessFragment, opacity is not changed here. The view
        // sits 1000 px below its place through the 500 ms delay, then reaches it at 1200 ms.
        view.setTranslationY(1000.0f);
        ViewPropertyAnimator translationY = view.animate().translationY(DEFAULT_VALUE);
        translationY.setDuration(700);
        translationY.setStartDelay(500);
        translationY.withEndAction(new z_2(24));
        translationY.start();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (AbstractSensorSuccessBinding) a_2.e(layoutInflater, "inflater", layoutInflater, R.layout.fragment_calibration_success_last, viewGroup, false, "inflate(...)");
        // Scoped to the fragment. The view model's constructor subscribes to
        // consoleSink.observeAllSensors, and that subscription lasts until the model is cleared
        // with the fragment, not with the view.
        this.viewModel = new ViewModelProvider(this).get(SuccessLastViewModel.class);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // Requested from the activity's ViewModelProvider, so it is the same instance
        // CalibrationSuccessFragment gets in that activity, and lists written there are visible
        // here.
        this.mainViewModel = (MainViewModel) new ViewModelProvider(requireActivity).get(MainViewModel.class);
        AbstractSensorSuccessBinding abstractSensorSuccessBinding = this.binding;
        if (abstractSensorSuccessBinding != null) {
            // The view is the binding's lifecycle owner, so layout expressions follow
            // LiveData in both bound view models.
            abstractSensorSuccessBinding.setLifecycleOwner(getViewLifecycleOwner());
            AbstractSensorSuccessBinding abstractSensorSuccessBinding2 = this.binding;
            if (abstractSensorSuccessBinding2 != null) {
                SuccessLastViewModel successLastViewModel = this.viewModel;
                if (successLastViewModel != null) {
                    // Both view models go into the binding so layout expressions can read LiveData
                    // from either one.
                    abstractSensorSuccessBinding2.setSuccessLastViewModel(successLastViewModel);
                    AbstractSensorSuccessBinding abstractSensorSuccessBinding3 = this.binding;
                    if (abstractSensorSuccessBinding3 != null) {
                        MainViewModel mainViewModel2 = this.mainViewModel;
                        if (mainViewModel2 != null) {
                            abstractSensorSuccessBinding3.setMainViewModel(mainViewModel2);
                            Activity requireActivity2 = requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                            View decorView = requireActivity2.getWindow().getDecorView();
                            Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
                            // -8193 is the bitwise complement of 8192, so the AND turns off only
                            // that one flag and keeps every other system UI flag already set on
                            // the decor view.
                            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
                            AbstractSensorSuccessBinding abstractSensorSuccessBinding4 = this.binding;
                            if (abstractSensorSuccessBinding4 != null) {
                                View view = abstractSensorSuccessBinding4.bgGreen;
                                Intrinsics.checkNotNullExpressionValue(view, "bgGreen");
                                // bgGreen, sensorResultList and moreDevicesButton each go through
                                // slideUpView, so all three move together from 500 ms to 1200 ms.
                                slideUpView(view);
                                AbstractSensorSuccessBinding abstractSensorSuccessBinding5 = this.binding;
                                if (abstractSensorSuccessBinding5 != null) {
                                    RecyclerView recyclerView = abstractSensorSuccessBinding5.sensorResultList;
                                    Intrinsics.checkNotNullExpressionValue(recyclerView, "sensorResultList");
                                    slideUpView(recyclerView);
                                    AbstractSensorSuccessBinding abstractSensorSuccessBinding6 = this.binding;
                                    if (abstractSensorSuccessBinding6 != null) {
                                        AppCompatButton appCompatButton = abstractSensorSuccessBinding6.moreDevicesButton;
                                        Intrinsics.checkNotNullExpressionValue(appCompatButton, "doneButton");
                                        slideUpView(appCompatButton);
                                        AbstractSensorSuccessBinding abstractSensorSuccessBinding7 = this.binding;
                                        if (abstractSensorSuccessBinding7 != null) {
                                            // The icon shrinks from 130% to 100% in the same
                                            // 500–1200 ms window as the slides. Unlike the icon in
                                            // CalibrationSuccessFragment, no end action is
                                            // attached.
                                            View view2 = abstractSensorSuccessBinding7.iconSuccess;
                                            Intrinsics.checkNotNullExpressionValue(view2, "iconSuccess");
                                            view2.setScaleX(1.3f);
                                            view2.setScaleY(1.3f);
                                            ViewPropertyAnimator animate = view2.animate();
                                            animate.scaleY(1.0f);
                                            animate.scaleX(1.0f);
                                            animate.setDuration(700);
                                            animate.setStartDelay(500);
                                            animate.start();
                                            AbstractSensorSuccessBinding abstractSensorSuccessBinding8 = this.binding;
                                            if (abstractSensorSuccessBinding8 != null) {
                                                TextView textView = abstractSensorSuccessBinding8.title;
                                                Intrinsics.checkNotNullExpressionValue(textView, "title");
                                                // The title fades from white to colorTextDark and
                                                // the description from white to colorTextLight, both
                                                // in the same window as the other animations.
                                                animateTextColor(textView, getResources().getColor(R.color.white), getResources().getColor(R.color.colorTextDark));
                                                AbstractSensorSuccessBinding abstractSensorSuccessBinding9 = this.binding;
                                                if (abstractSensorSuccessBinding9 != null) {
                                                    TextView textView2 = abstractSensorSuccessBinding9.desc;
                                                    Intrinsics.checkNotNullExpressionValue(textView2, "goodConditionText");
                                                    animateTextColor(textView2, getResources().getColor(R.color.white), getResources().getColor(R.color.colorTextLight));
                                                    AbstractSensorSuccessBinding abstractSensorSuccessBinding10 = this.binding;
                                                    if (abstractSensorSuccessBinding10 != null) {
                                                        View root = abstractSensorSuccessBinding10.getRoot();
                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                        return root;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AbstractSensorSuccessBinding abstractSensorSuccessBinding = this.binding;
        if (abstractSensorSuccessBinding != null) {
            // moreDevicesButton uses listener case 0 in both branches of the setting check below.
            abstractSensorSuccessBinding.moreDevicesButton.setOnClickListener(new SuccessLastClickListener(this, 0));
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // When getSettingBoolean returns true for FIRST_CALIBRATION, fixButton shows
            // moreDevicesButton's text and uses listener case 1. Otherwise fixButton keeps its own
            // text and uses case 2.
            if (AppUtils.getSettingBoolean(requireContext, "FIRST_CALIBRATION", true)) {
                AbstractSensorSuccessBinding abstractSensorSuccessBinding2 = this.binding;
                if (abstractSensorSuccessBinding2 != null) {
                    // The text is copied once. A later change to moreDevicesButton's text does not
                    // reach fixButton.
                    abstractSensorSuccessBinding2.fixButton.setText(abstractSensorSuccessBinding2.moreDevicesButton.getText());
                    AbstractSensorSuccessBinding abstractSensorSuccessBinding3 = this.binding;
                    if (abstractSensorSuccessBinding3 != null) {
                        abstractSensorSuccessBinding3.fixButton.setOnClickListener(new SuccessLastClickListener(this, 1));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                AbstractSensorSuccessBinding abstractSensorSuccessBinding4 = this.binding;
                if (abstractSensorSuccessBinding4 != null) {
                    abstractSensorSuccessBinding4.fixButton.setOnClickListener(new SuccessLastClickListener(this, 2));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            MainViewModel mainViewModel2 = this.mainViewModel;
            if (mainViewModel2 != null) {
                // Each observer here is tied to the view lifecycle. It is removed in onDestroyView
                // and added again when a new view is created, and LiveData then redelivers the
                // latest value once the view is started.
                mainViewModel2.adCloseEvent.observe(getViewLifecycleOwner(), new CallbackObserver(1, new SensorListCallback(this)));
                SuccessLastViewModel successLastViewModel = this.viewModel;
                if (successLastViewModel != null) {
                    // calibrationResult outlives the view because its view model's subscription
                    // runs until cleared. This observer follows it only while the view exists.
                    successLastViewModel.calibrationResult.observe(getViewLifecycleOwner(), new CallbackObserver(1, new SensorListUpdater(this, 0)));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                AbstractSensorSuccessBinding abstractSensorSuccessBinding5 = this.binding;
                if (abstractSensorSuccessBinding5 != null) {
                    MainViewModel mainViewModel3 = this.mainViewModel;
                    if (mainViewModel3 != null) {
                        abstractSensorSuccessBinding5.recommendationView.bind(mainViewModel3.variant, AppSectionState.SENSORS_CALIBRATION, new FragmentProgressCallback(this, 5));
                        // adError is registered last, inside try. A failure is printed and leaves
                        // everything set up above in place, and the return ends the method once
                        // registration succeeds.
                        try {
                            if (getViewLifecycleOwner() != null) {
                                MainViewModel mainViewModel4 = this.mainViewModel;
                                if (mainViewModel4 != null) {
                                    LiveData adError = mainViewModel4.adError;
                                    adError.observe(getViewLifecycleOwner(), new CallbackObserver(1, new SensorListUpdater(this, 1)));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                                throw null;
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    // Fades the text color from startColor to endColor.
    public final void animateTextColor(TextView textView, int startColor, int endColor) {
        // Setting startColor first makes the text show startColor, not its layout color, during
        // the 500 ms start delay.
        textView.setTextColor(startColor);
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setIntValues(new int[]{startColor, endColor});
        // ArgbEvaluator blends alpha, red, green and blue as separate channels. Interpolating the
        // packed int values directly would pass through unrelated colors.
        valueAnimator.setEvaluator(new ArgbEvaluator());
        valueAnimator.addUpdateListener(new TextColorUpdateListener(textView, 2));
        // The 700 ms duration and 500 ms delay match the slides and the icon scale, so the colors
        // finish with them at 1200 ms.
        valueAnimator.setDuration(700);
        valueAnimator.setStartDelay(500);
        valueAnimator.start();
    }
}
