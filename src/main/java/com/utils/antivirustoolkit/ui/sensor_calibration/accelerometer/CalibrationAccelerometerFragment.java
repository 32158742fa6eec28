/*
 * Runs the accelerometer calibration screen. It loops a shake video, resets the step and progress
 * counters in the static CalibrationState, points the shared BaseSensorManager at
 * CalibrationState.handler and starts listening, and publishes a CalibrationListener built on this
 * fragment as CalibrationState.listener. resultData from the view model is observed for the
 * lifetime of the view, and navigateToSensor moves to the next sensor's screen or, given null, to
 * a result screen. onPause stops the video, onResume restarts it along with the sensor and
 * counters, onStop stops sensor listening, and onDestroyView releases the player and clears the
 * static listener only while it is still this fragment's.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer;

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
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.navigation.fragment.FragmentKt;

import app.util.AppUtils;

import com.explorestack.protobuf.adcom.a_2;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.SensorModel;
import com.utils.antivirustoolkit.ui.MainViewModel;

import sensor.BaseSensorManager;
import sensor.calibration.CalibrationState;

import app.callbacks.CallbackLambda;
import app.livedata.adapters.CallbackObserver;
import app.databinding.CalibrationBinding;

import java.util.List;

import app.sensor.calibration.CalibrationBaseFragment;
import sensorcalibration2.CalibrationListener;

import kotlin.jvm.internal.Intrinsics;

import app.model.SensorType;

public final class CalibrationAccelerometerFragment extends CalibrationBaseFragment {

    public static final int DEFAULT_STATE = 0;
    public CalibrationAccelerometerViewModel viewModel;
    public MainViewModel mainViewModel;
    public CalibrationBinding binding;
    /**
     * Built lazily by playShakeVideo, reused across pauses and resumes, and released and set to
     * null in onDestroyView so a recreated view builds a fresh one.
     */
    public ExoPlayer player;
    /**
     * Kept so onDestroyView can tell whether CalibrationState.listener still points at this
     * fragment's listener before clearing it.
     */
    private CalibrationListener calibrationListener;

    /**
     * Null means no sensor is left, which leads to the result screen. Otherwise this navigates by
     * destination id rather than by action, so it works from any current destination; ordinal 0
     * opens another accelerometer screen, ordinals above 7 do nothing, and valueOf throws when
     * sensor.sensor names no SensorType constant.
     */
    public final void navigateToSensor(SensorModel sensor) {
        if (sensor != null) {
            switch (SensorType.valueOf(sensor.sensor).ordinal()) {
                case 0:
                    FragmentKt.findNavController(this).navigate(R.id.calibrationAccelerometerFragment);
                    return;
                case 1:
                    FragmentKt.findNavController(this).navigate(R.id.calibrationGyroscopeFragment);
                    return;
                case 2:
                    FragmentKt.findNavController(this).navigate(R.id.calibrationCompassFragment);
                    return;
                case 3:
                    FragmentKt.findNavController(this).navigate(R.id.calibartionLightFragment);
                    return;
                case 4:
                    FragmentKt.findNavController(this).navigate(R.id.calibrationProxomityFragment);
                    return;
                case 5:
                    FragmentKt.findNavController(this).navigate(R.id.calibrationTouchScreenFragment);
                    return;
                case 6:
                    FragmentKt.findNavController(this).navigate(R.id.calibrationPixelFragment);
                    return;
                case 7:
                    FragmentKt.findNavController(this).navigate(R.id.calibrationStepFragment);
                    return;
                default:
                    return;
            }
        } else {
            navigateToResult();
        }
    }

    /**
     * Goes to successLastFragment only when scanState holds a non-null empty list: an empty list
     * gives successLastFragment, while a null value or a list of two files gives
     * calibrationSuccessFragment. Every exception, the uninitialized mainViewModel one included,
     * is caught and printed, so a failed navigation leaves the user on this screen.
     */
    public final void navigateToResult() {
        try {
            MainViewModel mainViewModel = this.mainViewModel;
            if (mainViewModel != null) {
                List files = (List) mainViewModel.scanState.getValue();
                if (files != null && files.isEmpty()) {
                    FragmentKt.findNavController(this).navigate(R.id.successLastFragment);
                } else {
                    FragmentKt.findNavController(this).navigate(R.id.calibrationSuccessFragment);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playShakeVideo() {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        Uri parse = Uri.parse("android.resource://" + resources.getResourcePackageName(R.raw.shake) + '/' + resources.getResourceTypeName(R.raw.shake) + '/' + resources.getResourceEntryName(R.raw.shake));
        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        MediaItem fromUri = MediaItem.fromUri(parse);
        Intrinsics.checkNotNullExpressionValue(fromUri, "fromUri(...)");
        // The player is created once; later calls reuse it and only reload the media item.
        if (this.player == null) {
            ExoPlayer build = new ExoPlayer.Builder(requireContext()).build();
            Intrinsics.checkNotNullExpressionValue(build, "build(...)");
            this.player = build;
        }
        CalibrationBinding calibrationBinding = this.binding;
        if (calibrationBinding != null) {
            PlayerView playerView = calibrationBinding.animationContainer.playerView;
            ExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                playerView.setPlayer(exoPlayer);
                ExoPlayer exoPlayer2 = this.player;
                if (exoPlayer2 != null) {
                    exoPlayer2.setMediaItem(fromUri);
                    ExoPlayer exoPlayer3 = this.player;
                    if (exoPlayer3 != null) {
                        // 2 is Player.REPEAT_MODE_ALL, so the single item loops without end.
                        exoPlayer3.setRepeatMode(2);
                        ExoPlayer exoPlayer4 = this.player;
                        if (exoPlayer4 != null) {
                            // playWhenReady must be set so playback starts by itself once prepare
                            // has buffered the media.
                            exoPlayer4.setPlayWhenReady(true);
                            ExoPlayer exoPlayer5 = this.player;
                            if (exoPlayer5 != null) {
                                // prepare is needed on every call because stop in onPause returns
                                // the player to the idle state; on first display this method runs
                                // from both onViewCreated and onResume, and each run sets the item
                                // and prepares again.
                                exoPlayer5.prepare();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("player");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every later read of binding throws an uninitialized-property exception if this
        // assignment left it null, so it must come first.
        this.binding = (CalibrationBinding) a_2.e(inflater, "inflater", inflater, R.layout.fragment_calibration_accelerometer, container, false, "inflate(...)");
        // This view model lives with this fragment; the MainViewModel below comes from the
        // activity, so navigateToResult reads the scanState that other fragments share.
        this.viewModel = new ViewModelProvider(this).get(CalibrationAccelerometerViewModel.class);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        this.mainViewModel = new ViewModelProvider(requireActivity).get(MainViewModel.class);
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            viewDataBinding.setLifecycleOwner(this);
            CalibrationBinding calibrationBinding = this.binding;
            if (calibrationBinding != null) {
                CalibrationAccelerometerViewModel calibrationAccelerometerViewModel = this.viewModel;
                if (calibrationAccelerometerViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else if (calibrationBinding != null) {
                    if (this.mainViewModel != null) {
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
                            // Pads top and bottom by the values AppUtils returns for the status
                            // and navigation bars, leaving left and right at zero.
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
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.player != null) {
            // Release frees the player's resources, and nulling the field lets playShakeVideo
            // build a new player if the view is recreated.
            this.player.release();
            this.player = null;
        }
        // Clears the static listener only while it still points at this fragment's listener, so a
        // listener that a newer fragment has published is kept.
        if (CalibrationState.listener == this.calibrationListener) {
            CalibrationState.listener = null;
        }
        this.calibrationListener = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.player != null) {
            ExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                // stop rather than pause, so playback starts again from the beginning when
                // onResume calls playShakeVideo.
                exoPlayer.stop();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On each resume the counters go back to 0 and the handler and listening are set again,
        // because onStop stopped listening; calibration therefore starts over after the screen has
        // been left.
        playShakeVideo();
        CalibrationState.progress = 0;
        CalibrationState.step = 0;
        BaseSensorManager instance = BaseSensorManager.instance;
        instance.setMessageHandler(CalibrationState.handler);
        instance.startListening();
    }

    @Override
    public final void onStop() {
        super.onStop();
        CalibrationListener listener = CalibrationState.listener;
        // Stops the shared sensor manager whenever the screen is no longer visible; onResume
        // starts it again.
        BaseSensorManager.instance.stopListening();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        playShakeVideo();
        CalibrationListener listener = CalibrationState.listener;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        BaseSensorManager instance = BaseSensorManager.instance;
        // The shared instance is initialized with this context before its handler is set and
        // listening begins.
        instance.initSensor(requireContext, 10);
        this.calibrationListener = new CalibrationListener(this);
        // The listener is published and the counters reset before startListening below, so both
        // are in place when listening begins.
        CalibrationState.listener = this.calibrationListener;
        CalibrationState.progress = 0;
        CalibrationState.step = 0;
        instance.setMessageHandler(CalibrationState.handler);
        instance.startListening();
        CalibrationBinding calibrationBinding = this.binding;
        if (calibrationBinding != null) {
            calibrationBinding.skipButton.setOnClickListener(new androidx.navigation.b(this, 25));
            CalibrationAccelerometerViewModel calibrationAccelerometerViewModel = this.viewModel;
            if (calibrationAccelerometerViewModel != null) {
                // Observed with the view lifecycle owner, so the observer is removed with the
                // view; each new result value reaches a CallbackLambda built on this fragment.
                calibrationAccelerometerViewModel.resultData.observe(getViewLifecycleOwner(), new CallbackObserver(16, new CallbackLambda(this, 17)));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
