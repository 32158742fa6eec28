/*
 * Runs the step calibration screen. It inflates the layout and loops an instruction clip chosen
 * from the raw right and left resources. It puts a CalibrationProgressHelper for this fragment
 * into the static StepCalibrationState. It then registers the shared BaseSensorManager as a sensor
 * listener on a background HandlerThread once activity recognition is permitted. Navigation to
 * another calibration screen or a success screen works as in the proximity screen. The player is
 * released on every pause and rebuilt on resume. Listening stops in onStop; step counters reset
 * and listening restarts in onResume.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.step;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.navigation.fragment.FragmentKt;

import app.util.AppUtils;
import app.calibration.CalibrationClickListener;
import app.calibration.CalibrationProgressHelper;
import app.calibration.HiltCalibrationFragment;
import app.databinding.CalibrationStepBinding;
import app.callbacks.CallbackLambda;
import app.livedata.adapters.CallbackObserver;
import app.dispatch.MultiTaskRunnable;

import com.explorestack.protobuf.adcom.a_2;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;
import com.utils.antivirustoolkit.ui.MainViewModel;

import sensor.BaseSensorManager;
import sensor.calibration.StepCalibrationState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.model.SensorType;

public final class CalibrationStepFragment extends HiltCalibrationFragment {
   public static final int STARTING_INDEX = 0;
   /**
    * binding, mainViewModel and viewModel are assigned in onCreateView; reading them earlier
    * throws UninitializedPropertyAccessException.
    */
   public CalibrationStepBinding binding;
   /**
    * Released and set to null on every onPause, so playInstructionVideo builds a new player on
    * each resume.
    */
   public ExoPlayer player;
   public MainViewModel mainViewModel;
   public CalibrationStepViewModel viewModel;

   /**
    * Does nothing while the fragment is detached and getActivity returns null. On API 29 and
    * later, checkSelfPermission returns 0 (PERMISSION_GRANTED) only when ACTIVITY_RECOGNITION is
    * held. Otherwise it requests that permission with request code 1234 and skips registration.
    * Below API 29 no runtime request is made, so collection starts directly.
    */
   public final void startSensorCollection() {
      if (this.getActivity() != null) {
         CalibrationProgressHelper currentHelper = StepCalibrationState.progressHelper;
         FragmentActivity activity = this.requireActivity();
         Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
         boolean permissionGranted;
         if (Build.VERSION.SDK_INT >= 29 && ContextCompat.checkSelfPermission(activity, "android.permission.ACTIVITY_RECOGNITION") != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACTIVITY_RECOGNITION"}, 1234);
            permissionGranted = false;
         } else {
            permissionGranted = true;
         }

         if (permissionGranted) {
            // Resets the step counters, so progress is measured from this start.
            StepCalibrationState.count = 0;
            StepCalibrationState.lastStep = 0;
            BaseSensorManager haptics = BaseSensorManager.instance;
            // The message handler is set on the manager before its listener is registered below.
            haptics.setMessageHandler(StepCalibrationState.messageHandler);
            String tag = haptics.tag;
            (haptics.sensorThread = new HandlerThread(tag, 10)).start();
            HandlerThread sensorThread = haptics.sensorThread;
            Intrinsics.checkNotNull(sensorThread);
            Looper looper = sensorThread.getLooper();
            haptics.workerHandler = new Handler(looper);
            SensorManager sensorManager = haptics.sensorManager;
            Intrinsics.checkNotNull(sensorManager);
            // Registers the manager itself as the listener for its sensor, with sampling argument
            // 1 and the worker handler. checkNotNull throws if sensorManager is still null.
            sensorManager.registerListener(haptics, haptics.sensor, 1, haptics.workerHandler);
         } else {
            // Looper.myLooper() is null on a thread without a looper, where checkNotNull would
            // throw. This branch therefore expects to run on a looper thread such as the main
            // thread.
            Looper looper = Looper.myLooper();
            Intrinsics.checkNotNull(looper);
            (new Handler(looper)).postDelayed(new MultiTaskRunnable(this, 24), 5000L);
         }
      }

   }

   /**
    * Uses the same ordinal-based routing as the proximity screen, so case numbers follow
    * SensorType's declaration order. An unknown name throws from valueOf; a null model calls
    * navigateToSuccess.
    */
   public final void navigateToCalibration(SensorModel model) {
      if (model != null) {
         String sensorName = model.sensor;
         switch (SensorType.valueOf(sensorName).ordinal()) {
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
            default:
         }
      } else {
         this.navigateToSuccess();
      }
   }

   /**
    * An empty scan list goes to successLastFragment; a null value or a non-empty list goes to
    * calibrationSuccessFragment. Exceptions, including the uninitialized mainViewModel check, are
    * caught and printed.
    */
   public final void navigateToSuccess() {
      try {
         MainViewModel model = this.mainViewModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
         }

         List scanResults = (List)model.scanState.getValue();
         if (scanResults != null && scanResults.isEmpty()) {
            FragmentKt.findNavController(this).navigate(R.id.successLastFragment);
         } else {
            FragmentKt.findNavController(this).navigate(R.id.calibrationSuccessFragment);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * true selects R.raw.right and false selects R.raw.left. The URI is built from the resource's
    * package, type and entry names, as in the proximity screen.
    */
   public final void playInstructionVideo(boolean rightSide) {
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
      int videoRes;
      if (rightSide) {
         videoRes = R.raw.right;
      } else {
         videoRes = R.raw.left;
      }

      Resources resources = context.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
      Uri uri = Uri.parse("android.resource://" + resources.getResourcePackageName(videoRes) + '/' + resources.getResourceTypeName(videoRes) + '/' + resources.getResourceEntryName(videoRes));
      Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
      MediaItem mediaItem = MediaItem.fromUri(uri);
      Intrinsics.checkNotNullExpressionValue(mediaItem, "fromUri(...)");
      // Needed on every resume because onPause releases the player and sets this field to null.
      if (this.player == null) {
         ExoPlayer newPlayer = (new ExoPlayer.Builder(this.requireContext())).build();
         Intrinsics.checkNotNullExpressionValue(newPlayer, "build(...)");
         this.player = newPlayer;
      }

      CalibrationStepBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      PlayerView playerView = currentBinding.includedBinding.playerView;
      ExoPlayer exoPlayer = this.player;
      if (exoPlayer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("player");
      }

      playerView.setPlayer(exoPlayer);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      PlayerView shutterView = currentBinding.includedBinding.playerView;
      int shutterColor = this.getResources().getColor(R.color.colorBlueDark);
      // The shutter color fills the player view until the first video frame is rendered.
      shutterView.setShutterBackgroundColor(shutterColor);
      Player mediaPlayer = this.player;
      if (mediaPlayer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("player");
      }

      mediaPlayer.setMediaItem(mediaItem);
      mediaPlayer = this.player;
      if (mediaPlayer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("player");
      }

      // Loops the chosen clip endlessly.
      mediaPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
      mediaPlayer = this.player;
      if (mediaPlayer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("player");
      }

      mediaPlayer.setPlayWhenReady(true);
      mediaPlayer = this.player;
      if (mediaPlayer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("player");
      }

      // play-when-ready was set first, so playback starts once preparation finishes.
      mediaPlayer.prepare();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Checks the inflater and inflates the data binding layout
      this.binding = (CalibrationStepBinding)a_2.e(inflater, "inflater", inflater, R.layout.fragment_calibration_step, container, false, "inflate(...)");
      // Fragment-scoped view model; MainViewModel below comes from the activity and is shared with
      // other fragments there.
      this.viewModel = new ViewModelProvider(this).get(CalibrationStepViewModel.class);
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      this.mainViewModel = new ViewModelProvider(activity).get(MainViewModel.class);
      ViewDataBinding rootBinding = this.binding;
      if (rootBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      rootBinding.setLifecycleOwner(this);
      CalibrationStepBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      if (this.viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      if (this.mainViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
      }

      activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      AppUtils.setLightStatusBar(activity);
      rootBinding = this.binding;
      if (rootBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      View root = rootBinding.getRoot();
      FragmentActivity statusActivity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(statusActivity, "requireActivity(...)");
      int statusBarHeight = AppUtils.getStatusBarHeight(statusActivity);
      FragmentActivity navigationActivity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(navigationActivity, "requireActivity(...)");
      // Pads the top and bottom by the system bar heights so content stays clear of them.
      root.setPadding(0, statusBarHeight, 0, AppUtils.getNavigationBarHeight(navigationActivity));
      rootBinding = this.binding;
      if (rootBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      root = rootBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   @Override
   public final void onPause() {
      super.onPause();
      Player mediaPlayer = this.player;
      if (mediaPlayer != null) {
         if (mediaPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
         }

         // Stops and releases the player, then sets the field to null, so the next onResume
         // creates a new one.
         mediaPlayer.stop();
         mediaPlayer.release();
         this.player = null;
      }

   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Clears the static helper only while its calibrationFragment is this instance, so a helper
      // installed by another instance survives.
      if (StepCalibrationState.progressHelper != null && StepCalibrationState.progressHelper.calibrationFragment == this) {
         StepCalibrationState.progressHelper = null;
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Always plays the left clip on resume. The counters are then reset, and listening restarts
      // after onStop had stopped it.
      this.playInstructionVideo(false);
      StepCalibrationState.count = 0;
      StepCalibrationState.lastStep = 0;
      BaseSensorManager haptics = BaseSensorManager.instance;
      haptics.setMessageHandler(StepCalibrationState.messageHandler);
      haptics.startListening();
   }

   @Override
   public final void onStop() {
      super.onStop();
      CalibrationProgressHelper currentHelper = StepCalibrationState.progressHelper;

      try {
         // A failure while stopping the listener is printed instead of propagating out of onStop.
         BaseSensorManager.instance.stopListening();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      CalibrationStepBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // parseColor reads eight hex digits as AARRGGBB, so the leading 33 is the alpha byte over
      // the grey D9D9D9.
      currentBinding.includedBinding.progressBar.setBackgroundProgressBarColor(Color.parseColor("#33D9D9D9"));
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // Passes "5" as the format argument of the initial steps-left text.
      String stepsLeftText = this.getString(R.string.calibrating_step_left, "5");
      currentBinding.textView.setText(stepsLeftText);
      CalibrationProgressHelper currentHelper = StepCalibrationState.progressHelper;
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
      // initSensor runs before startSensorCollection, which requires the manager's sensorManager
      // to be non-null.
      BaseSensorManager.instance.initSensor(context, 18);
      // The helper is installed in the static state before collection starts. onDestroyView clears
      // it only while it still refers to this fragment.
      StepCalibrationState.progressHelper = new CalibrationProgressHelper(this);
      this.startSensorCollection();
      CalibrationStepBinding buttonBinding = this.binding;
      if (buttonBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // The main button gets a click listener constructed with this fragment.
      buttonBinding.button.setOnClickListener(new CalibrationClickListener(this, 0));
      CalibrationStepViewModel currentViewModel = this.viewModel;
      if (currentViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // Observed with the view's lifecycle owner, so the observer is removed when the view is
      // destroyed.
      currentViewModel.resultLiveData.observe(this.getViewLifecycleOwner(), new CallbackObserver(28, new CallbackLambda(this, 29)));
   }
}
