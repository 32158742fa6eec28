/*
 * Runs the gyroscope calibration screen, looping a raw video preview in an ExoPlayer while
 * BaseSensorManager.instance and GyroscopeCalibration handle the sensor side. onViewCreated starts
 * the preview, initialises the sensor manager, installs a GyroscopeCalibrationHolder for this
 * fragment as GyroscopeCalibration.callback and calls start. onResume starts the preview and
 * calibration again, onPause stops the player and onStop stops listening. onDestroyView releases
 * the player and removes the holder if it still belongs to this fragment. navigateToSensor opens a
 * sensor's screen or, given null, hands over to navigateToSuccess, which chooses by scanState.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigation.b;
import androidx.navigation.fragment.FragmentKt;

import app.util.AppUtils;

import com.explorestack.protobuf.adcom.a_2;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;
import com.utils.antivirustoolkit.ui.MainViewModel;

import sensor.BaseSensorManager;

import sensor.calibration.GyroscopeCalibration;

import java.util.List;

import app.databinding.HeaderActionBinding;

import gyroscopecalibration.BaseGyroscopeFragment;

import app.callbacks.CallbackLambda;

import app.model.SensorType;

import gyroscopecalibration.GyroscopeCalibrationHolder;

import app.livedata.adapters.CallbackObserver;

public final class CalibrationGyroscopeFragment extends BaseGyroscopeFragment {
    public static final int DEFAULT_INDEX = 0;
    public HeaderActionBinding binding;
    public CalibrationGyroscopeViewModel viewModel;
    public MainViewModel mainViewModel;
    /**
     * Created lazily by startPreview, stopped in onPause, then released and set to null in
     * onDestroyView, so it exists only while a view does.
     */
    public ExoPlayer player;

    /**
     * Given null, this goes to navigateToSuccess. A SensorType position past 7 hits default and
     * opens nothing.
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
     * A non-null empty scanState list opens successLastFragment; null or a list with items opens
     * calibrationSuccessFragment. Exceptions, including a value that is not a List, are printed
     * and leave the user on this screen.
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
        // binding must be set here, since startPreview, called from onViewCreated, binds the
        // player to binding.header.playerView.
        binding = (HeaderActionBinding) a_2.e(inflater, "inflater", inflater, R.layout.fragment_calibration_gyroscope, container, false, "inflate(...)");
        viewModel = new ViewModelProvider(this).get(CalibrationGyroscopeViewModel.class);
        FragmentActivity activity = requireActivity();
        mainViewModel = new ViewModelProvider(activity).get(MainViewModel.class);

        binding.setLifecycleOwner(this);
        AppUtils.setLightStatusBar(requireActivity());
        binding.getRoot().setPadding(0, AppUtils.getStatusBarHeight(requireActivity()), 0, AppUtils.getNavigationBarHeight(requireActivity()));
        return binding.getRoot();
    }

    public void startPreview() {
        // Convert raw resource to URI
        Context requireContext = requireContext();
        Resources resources = requireContext.getResources();

        Uri videoUri = Uri.parse("android.resource://" + resources.getResourcePackageName(R.raw.wrap)
                + '/' + resources.getResourceTypeName(R.raw.wrap) + '/' + resources.getResourceEntryName(R.raw.wrap));
        MediaItem mediaItem = MediaItem.fromUri(videoUri);

        // Initialize ExoPlayer
        if (player == null) {
            ExoPlayer build = new ExoPlayer.Builder(requireContext()).build();
            player = build;
        }

        // Bind player to PlayerView
        binding.header.playerView.setPlayer(player);

        // Load the media and play
        player.setMediaItem(mediaItem);
        player.setRepeatMode(Player.REPEAT_MODE_ALL); // Loop forever
        player.setPlayWhenReady(true); // Start playing
        // prepare is needed on every call, because stop in onPause leaves the player idle and an
        // idle player plays nothing until prepared again.
        player.prepare();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // stop keeps the player object for the next startPreview, unlike release in
            // onDestroyView.
            player.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs after onViewCreated as well, so on first display startPreview and start are
        // each called twice. Later resumes restart what onPause and onStop halted.
        startPreview();
        GyroscopeCalibration.start();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        startPreview();

        GyroscopeCalibrationHolder holder = GyroscopeCalibration.callback;
        BaseSensorManager hapticsManager = BaseSensorManager.instance;
        Context context = requireContext();
        hapticsManager.initSensor(context, 9);
        // The holder is installed before start is called, and it is the one onDestroyView checks
        // against this fragment.
        GyroscopeCalibration.callback = new GyroscopeCalibrationHolder(this);
        GyroscopeCalibration.start();
        binding.confirmButton.setOnClickListener(new b(this, 27));

        viewModel.resultData.observe(getViewLifecycleOwner(), new CallbackObserver(20, new CallbackLambda(this, 21)));
    }


    @Override
    public void onDestroyView() {
        if (player != null) {
            // The view is detached from the player before release. player is then set to null so
            // that a later startPreview builds a fresh one.
            binding.header.playerView.setPlayer(null);
            player.release();
            player = null;
        }
        // The holder is cleared only if it still points to this fragment, so a holder installed by
        // a newer instance is left in place.
        if (GyroscopeCalibration.callback != null && GyroscopeCalibration.callback.fragment == this) {
            GyroscopeCalibration.callback = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        GyroscopeCalibrationHolder holder = GyroscopeCalibration.callback;
        // Listening stops here; the sensor was picked in onViewCreated, and onResume starts
        // listening again.
        BaseSensorManager.instance.stopListening();
    }


}
