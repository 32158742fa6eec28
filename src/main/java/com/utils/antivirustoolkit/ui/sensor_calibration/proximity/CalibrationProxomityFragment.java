/*
 * Runs the proximity calibration screen. It inflates the layout, loops an instruction clip in
 * ExoPlayer, and installs a progress callback for this fragment in the static ProximitySensorState
 * before starting it. It also offers navigation to another calibration destination or to a success
 * screen. The fragment-scoped view model feeds resultLiveData, and only the scanState of the
 * activity-scoped MainViewModel is read. Listening stops in onStop and restarts in onResume; the
 * player is stopped on pause and released on destroy.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.proximity;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.navigation.fragment.FragmentKt;

import adapters.CalibrationStepFragmentInjector;
import app.util.AppUtils;
import app.databinding.CalibrationBaseBinding;
import app.callbacks.CallbackLambda;
import app.livedata.adapters.CallbackObserver;

import calibration.FragmentProgressCallback;

import com.explorestack.protobuf.adcom.a_2;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;
import com.utils.antivirustoolkit.ui.MainViewModel;

import sensor.BaseSensorManager;
import sensorstate.ProgressCallback;
import sensor.calibration.ProximitySensorState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.model.SensorType;

public final class CalibrationProxomityFragment extends CalibrationStepFragmentInjector {
   public static final int STARTING_INDEX = 0;
   /**
    * binding, mainViewModel and viewModel are assigned in onCreateView. Reading one of them
    * earlier reaches the Kotlin checks, which throw UninitializedPropertyAccessException.
    */
   public CalibrationBaseBinding binding;
   /**
    * Created lazily by playHandVideo and kept across pauses, because onPause only stops it;
    * onDestroy releases it and sets it back to null.
    */
   public ExoPlayer player;
   public MainViewModel mainViewModel;
   public CalibrationProxomityViewModel viewModel;
   /**
    * Remembers the callback this fragment put into ProximitySensorState, so onDestroy can tell
    * whether the static field still refers to it.
    */
   private ProgressCallback progressCallback;

   /**
    * Chooses the destination by the ordinal of SensorType.valueOf(model.sensor), so each case
    * number depends on the declaration order of SensorType. Reordering that enum changes where
    * every sensor goes. A name matching no constant makes valueOf throw IllegalArgumentException.
    * A null model skips the switch and calls navigateToSuccess.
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
    * An empty scan list leads to successLastFragment, while a null value or a non-empty list leads
    * to calibrationSuccessFragment. For example, a list with two entries goes to
    * calibrationSuccessFragment. Any exception, including the uninitialized-property check, is
    * caught and printed, so the screen stays where it is.
    */
   public final void navigateToSuccess() {
      try {
         MainViewModel model = this.mainViewModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
         }

         List scanResults = (List)model.scanState.getValue();
         if (scanResults != null) {
            if (scanResults.isEmpty()) {
               FragmentKt.findNavController(this).navigate(R.id.successLastFragment);
               return;
            }
         }

         FragmentKt.findNavController(this).navigate(R.id.calibrationSuccessFragment);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public final void playHandVideo() {
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
      Resources resources = context.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
      Uri uri = Uri.parse("android.resource://" + resources.getResourcePackageName(R.raw.hand) + '/' + resources.getResourceTypeName(R.raw.hand) + '/' + resources.getResourceEntryName(R.raw.hand));
      Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
      MediaItem mediaItem = MediaItem.fromUri(uri);
      Intrinsics.checkNotNullExpressionValue(mediaItem, "fromUri(...)");
      // Both onViewCreated and onResume call this method. Creating the player only when the field
      // is null means they reuse one instance and just replace its media item.
      if (this.player == null) {
         ExoPlayer newPlayer = (new ExoPlayer.Builder(this.requireContext())).build();
         Intrinsics.checkNotNullExpressionValue(newPlayer, "build(...)");
         this.player = newPlayer;
      }

      CalibrationBaseBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      PlayerView playerView = currentBinding.animationContainer.playerView;
      ExoPlayer exoPlayer = this.player;
      if (exoPlayer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("player");
      }

      // Attaches the player to the PlayerView inside the animation container of the bound layout.
      playerView.setPlayer(exoPlayer);
      exoPlayer = this.player;
      if (exoPlayer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("player");
      }

      exoPlayer.setMediaItem(mediaItem);
      exoPlayer = this.player;
      if (exoPlayer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("player");
      }

      // REPEAT_MODE_ALL loops the single clip endlessly.
      exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
      Player mediaPlayer = this.player;
      if (mediaPlayer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("player");
      }

      mediaPlayer.setPlayWhenReady(true);
      mediaPlayer = this.player;
      if (mediaPlayer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("player");
      }

      // play-when-ready is set before prepare, so playback begins as soon as preparation finishes.
      // After onPause has stopped the player, this prepare call readies it again.
      mediaPlayer.prepare();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Checks the inflater and inflates the data binding layout
      this.binding = (CalibrationBaseBinding)a_2.e(inflater, "inflater", inflater, R.layout.fragment_calibration_proxomity, container, false, "inflate(...)");
      // Fragment-scoped, so this view model belongs to this fragment's ViewModelStore.
      this.viewModel = new ViewModelProvider(this).get(CalibrationProxomityViewModel.class);
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      // Activity-scoped, so this is the same MainViewModel instance that other fragments of the
      // activity receive. Its scanState is therefore shared.
      this.mainViewModel = new ViewModelProvider(activity).get(MainViewModel.class);
      ViewDataBinding rootBinding = this.binding;
      if (rootBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // Lets LiveData bound in the layout update according to this fragment's lifecycle.
      rootBinding.setLifecycleOwner(this);
      CalibrationBaseBinding currentBinding = this.binding;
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
      // Pads the top by the status bar height and the bottom by the navigation bar height, keeping
      // content out from under the system bars.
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

         // Only stops playback; the player object stays, so playHandVideo in onResume reuses it.
         mediaPlayer.stop();
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      this.playHandVideo();
      // Restarts the proximity state after onStop stopped the shared sensor manager. On first
      // display this follows the start already made in onViewCreated.
      ProximitySensorState.start();
   }

   @Override
   public final void onStop() {
      super.onStop();
      ProgressCallback currentCallback = ProximitySensorState.callback;
      // Stops the shared BaseSensorManager listener while the fragment is not visible.
      BaseSensorManager.instance.stopListening();
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      if (this.player != null) {
         this.player.release();
         this.player = null;
      }

      // Clears the static callback only if it is still the one this fragment installed, so a
      // callback installed later by another instance keeps working.
      if (ProximitySensorState.callback == this.progressCallback) {
         ProximitySensorState.callback = null;
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.playHandVideo();
      ProgressCallback currentCallback = ProximitySensorState.callback;
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
      // The shared sensor manager is initialized with this context before the state is started
      // below.
      BaseSensorManager.instance.initSensor(context, 8);
      this.progressCallback = new FragmentProgressCallback(this, 1);
      // The callback is put into the static field before start(), so progress from the start
      // onward is delivered to it.
      ProximitySensorState.callback = this.progressCallback;
      ProximitySensorState.start();
      CalibrationBaseBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // The skip button gets its click handler from a listener constructed with this fragment.
      currentBinding.skipButton.setOnClickListener(new androidx.navigation.b(this, 29));
      CalibrationProxomityViewModel currentViewModel = this.viewModel;
      if (currentViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // Observed with the view's lifecycle owner, so the observer is removed when the view is
      // destroyed, not when the fragment is.
      currentViewModel.resultLiveData.observe(this.getViewLifecycleOwner(), new CallbackObserver(26, new CallbackLambda(this, 27)));
   }
}
