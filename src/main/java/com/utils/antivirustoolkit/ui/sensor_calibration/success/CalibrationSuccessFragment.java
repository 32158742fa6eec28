/*
 * Builds a fragment screen that shows two sensors taken from the activity-wide MainViewModel.
 * onCreateView obtains the binding for fragment_calibration_success and gets a fragment-scoped
 * CalibrationSuccessViewModel. It copies one sensor from each of MainViewModel's current
 * adCloseEvent and scanState lists into that model, binds the model to the layout and pads the
 * root for the system bars. onViewCreated, which the fragment framework calls after onCreateView,
 * wires the next button, starts the entrance animations and observes adError for the life of the
 * view. The three fields stay null until onCreateView assigns them, and a read of a still-null
 * field throws UninitializedPropertyAccessException naming it.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.success;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtils;

import app.calibration.CalibrationClickListener;
import app.calibration.CalibrationCallback;
import app.dispatch.MultiTaskRunnable;
import app.livedata.adapters.CallbackObserver;
import adapters.CalibrationStepFragmentInjector;
import app.databinding.CalibrationSuccessBinding;

import com.applovin.impl.sdk.z_2;
import com.explorestack.protobuf.adcom.a_2;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;
import com.utils.antivirustoolkit.ui.MainViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.model.SensorType;

public final class CalibrationSuccessFragment extends CalibrationStepFragmentInjector {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in onCreateView and read again in onViewCreated, so onViewCreated depends on
     * onCreateView having run first on the same instance.
     */
    public CalibrationSuccessBinding binding;
    public MainViewModel mainViewModel;
    public CalibrationSuccessViewModel viewModel;

    // Slides the view up from below while fading it in.
    public final void animateIn(View view) {
        // Worked timing: the view stays transparent and 1000 px below its layout position for the
        // 1000 ms start delay. It then rises and fades in over 700 ms, so it settles 1.7 s after
        // the call.
        view.setAlpha(DEFAULT_VALUE);
        view.setTranslationY(1000.0f);
        ViewPropertyAnimator translationY = view.animate().translationY(DEFAULT_VALUE);
        translationY.alpha(1.0f);
        translationY.setDuration(700);
        translationY.setStartDelay(1000);
        translationY.withEndAction(new z_2(23));
        translationY.start();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        CalibrationSuccessBinding calibrationSuccessBinding = (CalibrationSuccessBinding) a_2.e(layoutInflater, "inflater", layoutInflater, R.layout.fragment_calibration_success, viewGroup, false, "inflate(...)");
        this.binding = calibrationSuccessBinding;
        // ViewModelProvider(this) scopes this model to the fragment, but both of its LiveData
        // values are still overwritten every time onCreateView runs, for example when the view is
        // recreated.
        this.viewModel = (CalibrationSuccessViewModel) new ViewModelProvider(this).get(CalibrationSuccessViewModel.class);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // Requested from the activity's ViewModelProvider, so every fragment of the same activity
        // that asks for MainViewModel gets this instance and shares its lists.
        MainViewModel mainViewModel2 = (MainViewModel) new ViewModelProvider(requireActivity).get(MainViewModel.class);
        this.mainViewModel = mainViewModel2;
        CalibrationSuccessViewModel calibrationSuccessViewModel = this.viewModel;
        SensorModel sensorModel = null;
        if (calibrationSuccessViewModel != null) {
            MutableLiveData highestSensor = calibrationSuccessViewModel.highestSensor;
            MainViewModel mainViewModel3 = this.mainViewModel;
            if (mainViewModel3 != null) {
                // This reads only the current value. Later changes to adCloseEvent do not update
                // highestSensor.
                List list = (List) mainViewModel3.adCloseEvent.getValue();
                if (list != null) {
                    // Picks the sensor with the latest lastFixed time; a missing time counts as 0.
                    Iterator it = list.iterator();
                    // An empty list leaves sensorModel null, so the placeholder sensor below is
                    // used.
                    if (it.hasNext()) {
                        Object next = it.next();
                        // With a one-element list the scan is skipped and that element is the
                        // result.
                        if (it.hasNext()) {
                            Long lastFixed = ((SensorModel) next).lastFixed;
                            long longValue = lastFixed != null ? lastFixed.longValue() : DEFAULT_VALUE;
                            // Worked example: lastFixed values null, 5, 5, 3 start the best at 0.
                            // The second sensor replaces it with 5. The third does not, because
                            // the comparison is strict. The fourth is lower. So ties keep the
                            // earliest sensor.
                            while (true) {
                                Object next2 = it.next();
                                Long lastFixed2 = ((SensorModel) next2).lastFixed;
                                if (longValue < (lastFixed2 != null ? lastFixed2.longValue() : DEFAULT_VALUE)) {
                                    next = next2;
                                    longValue = lastFixed2 != null ? lastFixed2.longValue() : DEFAULT_VALUE;
                                }
                                if (!it.hasNext()) {
                                    break;
                                }
                            }
                        }
                        sensorModel = (SensorModel) next;
                    }
                }
                if (sensorModel == null) {
                    // Fallback used when adCloseEvent has no value or is empty (Skip before any
                    // sensor passed), so highestSensor is never set to null.
                    sensorModel = new SensorModel(SensorType.ACCELEROMETR.name(), Boolean.TRUE, 0L, 0L);
                }
                // LiveData.setValue must be called on the main thread, which is where onCreateView
                // runs.
                highestSensor.setValue(sensorModel);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        CalibrationSuccessViewModel calibrationSuccessViewModel2 = this.viewModel;
        SensorModel sensorModel2 = null;
        if (calibrationSuccessViewModel2 != null) {
            MutableLiveData firstSensor = calibrationSuccessViewModel2.firstSensor;
            MainViewModel mainViewModel4 = this.mainViewModel;
            if (mainViewModel4 != null) {
                // Like adCloseEvent above, scanState is read once as a snapshot. A null or empty
                // list leads to the same placeholder sensor.
                List list2 = (List) mainViewModel4.scanState.getValue();
                if (list2 != null) {
                    sensorModel2 = (SensorModel) CollectionsKt.firstOrNull(list2);
                }
                if (sensorModel2 == null) {
                    sensorModel2 = new SensorModel(SensorType.ACCELEROMETR.name(), Boolean.TRUE, 0L, 0L);
                }
                firstSensor.setValue(sensorModel2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Both LiveData values are filled before the view model is handed to the binding, so the
        // layout finds them already set when it first reads the model.
        CalibrationSuccessBinding calibrationSuccessBinding2 = this.binding;
        if (calibrationSuccessBinding2 != null) {
            // Using the view's lifecycle rather than the fragment's means the binding stops
            // observing LiveData when the view is destroyed.
            calibrationSuccessBinding2.setLifecycleOwner(getViewLifecycleOwner());
            CalibrationSuccessBinding calibrationSuccessBinding3 = this.binding;
            if (calibrationSuccessBinding3 != null) {
                CalibrationSuccessViewModel calibrationSuccessViewModel3 = this.viewModel;
                if (calibrationSuccessViewModel3 != null) {
                    calibrationSuccessBinding3.setViewModel(calibrationSuccessViewModel3);
                    CalibrationSuccessBinding calibrationSuccessBinding4 = this.binding;
                    if (calibrationSuccessBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (this.mainViewModel != null) {
                        // requireActivity() is called again for each AppUtils helper. It throws
                        // IllegalStateException if the fragment is not attached to an activity.
                        FragmentActivity requireActivity2 = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                        AppUtils.setLightStatusBar(requireActivity2);
                        View root = calibrationSuccessBinding4.getRoot();
                        FragmentActivity requireActivity3 = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                        int statusBarHeight = AppUtils.getStatusBarHeight(requireActivity3);
                        FragmentActivity requireActivity4 = requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
                        // The top padding equals the status bar height and the bottom padding the
                        // navigation bar height, so the content is laid out between the two bars.
                        root.setPadding(DEFAULT_VALUE, statusBarHeight, DEFAULT_VALUE, AppUtils.getNavigationBarHeight(requireActivity4));
                        CalibrationSuccessBinding calibrationSuccessBinding5 = this.binding;
                        if (calibrationSuccessBinding5 != null) {
                            View root2 = calibrationSuccessBinding5.getRoot();
                            Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                            return root2;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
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

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        CalibrationSuccessBinding calibrationSuccessBinding = this.binding;
        if (calibrationSuccessBinding != null) {
            calibrationSuccessBinding.nextButton.setOnClickListener(new CalibrationClickListener(this, 1));
            CalibrationSuccessBinding calibrationSuccessBinding2 = this.binding;
            if (calibrationSuccessBinding2 != null) {
                // Worked timing: the icon starts at 150% size, waits 500 ms, then shrinks to 100%
                // over 700 ms and finishes at 1.2 s. nextRow and nextButton start rising at 1.0 s,
                // so the two motions overlap for 200 ms.
                View view2 = calibrationSuccessBinding2.imageView;
                Intrinsics.checkNotNullExpressionValue(view2, "iconSuccess");
                view2.setScaleX(1.5f);
                view2.setScaleY(1.5f);
                ViewPropertyAnimator animate = view2.animate();
                animate.scaleY(1.0f);
                animate.scaleX(1.0f);
                animate.setDuration(700);
                animate.setStartDelay(500);
                // A ViewPropertyAnimator end action runs only if the animation ends normally. If
                // the animation is cancelled or replaced, the MultiTaskRunnable built with this
                // fragment and 25 is not run.
                animate.withEndAction(new MultiTaskRunnable(this, 25));
                animate.start();
                CalibrationSuccessBinding calibrationSuccessBinding3 = this.binding;
                if (calibrationSuccessBinding3 != null) {
                    LinearLayout linearLayout = calibrationSuccessBinding3.nextRow;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "nextRote");
                    animateIn(linearLayout);
                    CalibrationSuccessBinding calibrationSuccessBinding4 = this.binding;
                    if (calibrationSuccessBinding4 != null) {
                        AppCompatButton appCompatButton = calibrationSuccessBinding4.nextButton;
                        Intrinsics.checkNotNullExpressionValue(appCompatButton, "nextButton");
                        animateIn(appCompatButton);
                        // A failure while registering is printed and swallowed, so the buttons and
                        // animations set up above keep working without the adError observer.
                        try {
                            if (getViewLifecycleOwner() != null) {
                                MainViewModel mainViewModel2 = this.mainViewModel;
                                if (mainViewModel2 != null) {
                                    LiveData liveData = mainViewModel2.adError;
                                    // The observer is tied to the view lifecycle and is removed in
                                    // onDestroyView. LiveData delivers adError's latest value to
                                    // it once that lifecycle is at least STARTED.
                                    liveData.observe(getViewLifecycleOwner(), new CallbackObserver(0, new CalibrationCallback(this, 1)));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                                    throw null;
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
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
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
