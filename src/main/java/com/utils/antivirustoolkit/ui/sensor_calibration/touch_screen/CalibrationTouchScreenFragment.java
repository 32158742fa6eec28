/*
 * Runs the touch-screen calibration step. onCreateView inflates the layout, gets a
 * CalibrationTouchScreenViewModel scoped to this fragment and a MainViewModel scoped to the host
 * activity, binds the view model into the layout and sets a light status bar. onViewCreated then
 * attaches listener objects that hold this fragment to the next, back and skip buttons and to the
 * drawing view, sets the stroke width, and observes the view model's completed LiveData.
 * openSensorCalibration and navigateToResult pick the next screen, using MainViewModel's scanState
 * list to choose between the two result screens. All fields are set in onCreateView, so every
 * other method must run after it.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import app.calibration.CalibrationCallback;
import app.databinding.CalibrationTouchScreenBinding;
import app.livedata.adapters.CallbackObserver;
import app.sensor.calibration.CalibrationBaseFragment;
import app.sensor.calibration.ClickListener;
import common.DrawingListener;

import com.explorestack.protobuf.adcom.a_2;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;
import com.utils.antivirustoolkit.ui.MainViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.model.SensorType;

public final class CalibrationTouchScreenFragment extends CalibrationBaseFragment {
   public static final int INITIAL_STATE = 0;
   public CalibrationTouchScreenViewModel viewModel;
   /**
    * Unlike viewModel, this comes from the host activity's ViewModelProvider, so its scanState is
    * shared with the other fragments of that activity.
    */
   public MainViewModel mainViewModel;
   public CalibrationTouchScreenBinding binding;

   /**
    * Opens the calibration screen for model's sensor type, or goes to the result screens when
    * model is null. model.sensor must name a SensorType constant, because valueOf throws otherwise.
    * The switch runs on enum ordinals, so reordering SensorType changes which screen each type
    * opens. Ordinals above 7 do nothing.
    */
   public final void openSensorCalibration(SensorModel model) {
      if (model != null) {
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
               // No NavOptions are passed, so this case puts another instance of this same screen
               // on the back stack.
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
    * Opens successLastFragment only when scanState holds a list that is present and empty. A null
    * value or a non-empty list opens calibrationSuccessFragment, so a list of two remaining items
    * gives calibrationSuccessFragment. Any exception is caught and printed and no navigation
    * happens. This includes the one thrown when mainViewModel was never set.
    */
   public final void navigateToResult() {
      try {
         MainViewModel currentMainViewModel = this.mainViewModel;
         if (currentMainViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            // The Intrinsics helper always throws, so this throw null is never reached and only
            // ends the branch for the compiler.
            throw null;
         }

         List remaining = (List) currentMainViewModel.scanState.getValue();
         if (remaining != null && remaining.isEmpty()) {
            FragmentKt.findNavController(this).navigate(R.id.successLastFragment);
         } else {
            FragmentKt.findNavController(this).navigate(R.id.calibrationSuccessFragment);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      this.binding = (CalibrationTouchScreenBinding) a_2.e(inflater, "inflater", inflater, R.layout.fragment_calibration_touch_screen, group, false, "inflate(...)");
      // A provider keyed on this fragment keeps the view model across configuration changes, but
      // only for as long as this fragment stays alive.
      this.viewModel = new ViewModelProvider(this).get(CalibrationTouchScreenViewModel.class);
      FragmentActivity activity = requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      this.mainViewModel = new ViewModelProvider(activity).get(MainViewModel.class);
      ViewDataBinding rootBinding = this.binding;
      if (rootBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // With the view's lifecycle owner, LiveData bound in the layout stops updating when the view
      // is destroyed, even while the fragment waits on the back stack.
      rootBinding.setLifecycleOwner(getViewLifecycleOwner());
      CalibrationTouchScreenBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      CalibrationTouchScreenViewModel currentViewModel = this.viewModel;
      if (currentViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      currentBinding.setViewModel(currentViewModel);
      // These two checks only make sure that binding and mainViewModel were set; they have no
      // other effect.
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      if (this.mainViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
         throw null;
      }

      Activity hostActivity = requireActivity();
      Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
      View decorView = hostActivity.getWindow().getDecorView();
      Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
      // light status bar
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
      ViewDataBinding resultBinding = this.binding;
      if (resultBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      View root = resultBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      CalibrationTouchScreenBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // Each button gets its own ClickListener holding this fragment and a distinct integer: 0 for
      // next, 1 for back and 2 for skip.
      currentBinding.nextButton.setOnClickListener(new ClickListener(this, 0));
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      currentBinding.backButton.setOnClickListener(new ClickListener(this, 1));
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // 64dp converted to pixels
      float strokeWidth = (int) (64 * Resources.getSystem().getDisplayMetrics().density);
      // The int cast cut off the fraction before the value was widened back to float, so a density
      // of 1.33 gives 85.12, stored as 85.0 pixels.
      currentBinding.drawingView.setStrokeWidth(strokeWidth);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      currentBinding.drawingView.setListener(new DrawingListener(this));
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      currentBinding.skipButton.setOnClickListener(new ClickListener(this, 2));
      CalibrationTouchScreenViewModel currentViewModel = this.viewModel;
      if (currentViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      // The observer is tied to the view lifecycle, so it is removed when the view is destroyed. A
      // re-created view registers a fresh observer and no duplicates build up.
      LiveData completed = currentViewModel.completed;
      LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
      CalibrationCallback callback = new CalibrationCallback(this, 3);
      completed.observe(viewLifecycleOwner, new CallbackObserver(3, callback));
   }
}
