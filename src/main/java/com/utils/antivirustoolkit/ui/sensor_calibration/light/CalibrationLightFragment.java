/*
 * Runs the light-sensor calibration screen. It loops a hand video while the shared
 * BaseSensorManager listens to the light sensor, or to the proximity sensor when the device has no
 * light sensor. It then moves to the next calibration screen based on the model it receives.
 * onViewCreated picks the sensor and stores its listener or callback in the static
 * LightSensorState or ProximitySensorState. onStop stops listening and sets sensorStopped, and
 * onResume uses that flag to restart whichever sensor was chosen. The player is built lazily,
 * stopped on pause and released with the view.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.light;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import app.callbacks.CallbackLambda;
import app.databinding.CalibrationGyroscopeBinding;
import app.livedata.adapters.CallbackObserver;
import app.util.AppUtils;

import calibration.LightCalibrationHolder;
import calibration.FragmentProgressCallback;
import calibration.SensorCalibrationFragment2;

import com.explorestack.protobuf.adcom.a_2;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;
import com.utils.antivirustoolkit.ui.MainViewModel;

import sensor.BaseSensorManager;
import sensor.calibration.LightSensorState;
import sensorstate.ProgressCallback;
import sensor.calibration.ProximitySensorState;

import java.util.List;

import app.model.SensorType;

public final class CalibrationLightFragment extends SensorCalibrationFragment2 {
    public CalibrationLightViewModel viewModel;
    public MainViewModel mainViewModel;
    public CalibrationGyroscopeBinding binding;
    public ExoPlayer player;
    /**
     * Set by onStop and cleared by onResume once it has restarted the sensor. The first resume
     * after onViewCreated therefore does not start listening a second time.
     */
    private boolean sensorStopped;

    public final void navigateByModel(SensorModel model) {
        NavDestination currentDestination = FragmentKt.findNavController(this).getCurrentDestination();
        // Navigation happens only while this screen is the current destination. A model that
        // arrives after the user has left is ignored.
        if (currentDestination != null && currentDestination.getId() == R.id.calibartionLightFragment) {
            if (model != null) {
                // The ordinal of the SensorType named by model.sensor picks the destination, so
                // cases 0 to 7 follow the enum's declaration order, and case 3 is this screen
                // again. valueOf throws for a name that matches no constant, and any ordinal above
                // 7 does nothing.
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
    }

    /**
     * An empty scanState list goes to the last success screen, while a null or non-empty list goes
     * to the calibration success screen. Any exception, such as a rejected navigate call or a
     * value that is not a List, is printed and swallowed, leaving the user here.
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

    public final void startHandVideo() {
        Context context = requireContext();
        Resources resources = context.getResources();
        // Builds an android.resource URI from the package, type and entry names of R.raw.hand, a
        // form MediaItem.fromUri can load a raw resource from.
        Uri videoUri = Uri.parse("android.resource://" +
                resources.getResourcePackageName(R.raw.hand) + "/" +
                resources.getResourceTypeName(R.raw.hand) + "/" +
                resources.getResourceEntryName(R.raw.hand));

        MediaItem mediaItem = MediaItem.fromUri(videoUri);
        // A player is built only when none exists, that is, on the first call or after
        // onDestroyView released it. Otherwise the stopped player is reused and given the clip
        // again.
        if (player == null) {
            player = new ExoPlayer.Builder(requireContext()).build();
        }
        binding.includedAnimation.playerView.setPlayer(player);
        player.setMediaItem(mediaItem);
        // REPEAT_MODE_ALL loops the single clip without end, and playWhenReady starts it as soon
        // as prepare has buffered enough.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setPlayWhenReady(true);
        player.prepare();
    }

    @Override
    public final View onCreateView(
        LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle
    ) {
        binding = (CalibrationGyroscopeBinding) a_2.e(layoutInflater, "inflater", layoutInflater, R.layout.fragment_calibration_light, viewGroup, false, "inflate(...)");
        // viewModel is scoped to this fragment, while mainViewModel comes from the activity, so
        // navigateToResult reads the activity-wide scanState.
        viewModel = new ViewModelProvider(this).get(CalibrationLightViewModel.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        binding.setLifecycleOwner(this);

        AppUtils.setLightStatusBar(requireActivity());
        // Pads the root by the status-bar and navigation-bar heights so the layout sits between
        // the system bars.
        binding.getRoot().setPadding(0, AppUtils.getStatusBarHeight(requireActivity()), 0, AppUtils.getNavigationBarHeight(requireActivity()));

        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releasing frees the player's resources; nulling the field makes startHandVideo build a
        // fresh one for the next view.
        if (player != null) {
            player.release();
            player = null;
        }
        // The static holder is cleared only while it still points at this fragment. A holder
        // installed by a newer instance is left in place, and this destroyed fragment is not kept
        // reachable through it.
        if (LightSensorState.holder != null && LightSensorState.holder.fragment == this) {
            LightSensorState.holder = null;
        }
        // A new view starts listening again in onViewCreated.
        sensorStopped = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stopping rather than releasing keeps the instance, because onResume calls startHandVideo
        // to set the item and prepare it again.
        if (player != null) player.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        startHandVideo();
        // True only after onStop. On the first resume the sensor was already started by
        // onViewCreated.
        if (sensorStopped) {
            sensorStopped = false;
            BaseSensorManager manager = BaseSensorManager.instance;
            // The sensor that onViewCreated picked: light if the device has one, else proximity.
            if (manager.sensor != null && manager.sensor.getType() == Sensor.TYPE_LIGHT) {
                manager.setMessageHandler(LightSensorState.listener);
                manager.startListening();
            } else {
                ProximitySensorState.start();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        LightCalibrationHolder holder = LightSensorState.holder;
        BaseSensorManager manager = BaseSensorManager.instance;
        // Both branches stop the same shared manager, whichever sensor it was set to. The flag set
        // afterwards tells onResume to restart it.
        if (manager.sensorAvailable) {
            manager.stopListening();
        } else {
            ProgressCallback callback = ProximitySensorState.callback;
            manager.stopListening();
        }
        sensorStopped = true;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        startHandVideo();
        LightCalibrationHolder holder = LightSensorState.holder;
        BaseSensorManager manager = BaseSensorManager.instance;
        manager.initSensor(requireContext(), Sensor.TYPE_LIGHT); // whether this device has a light sensor
        if (manager.sensorAvailable) {
            Context context = requireContext();

            manager.initSensor(context, Sensor.TYPE_LIGHT);
            // The holder points back at this fragment from static state, so the light listener can
            // reach it. onDestroyView removes it again.
            LightSensorState.holder = new LightCalibrationHolder(this);
            // Resets the static threshold so a value left by an earlier run does not carry into
            // this one.
            LightSensorState.threshold = 0.0f;
            manager.setMessageHandler(LightSensorState.listener);
            manager.startListening();
        } else {
            ProgressCallback callback = ProximitySensorState.callback;
            // Sensor type 8 is the proximity sensor
            manager.initSensor(requireContext(), 8);
            // The proximity callback, built around this fragment, is installed before start() is
            // called.
            ProximitySensorState.callback = new FragmentProgressCallback(this, 0);
            ProximitySensorState.start();
        }

        CalibrationGyroscopeBinding binding = this.binding;

        binding.skipButton.setOnClickListener(new androidx.navigation.b(this, 28));

        // Observing with the view's lifecycle ends the subscription when the view is destroyed, so
        // a recreated view does not add a second live observer.
        viewModel.valueLiveData.observe(getViewLifecycleOwner(), new CallbackObserver(22, new CallbackLambda(this, 23)));
    }
}
