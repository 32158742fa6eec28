/*
 * Runs the scan progress screen. It rotates step text, counts down and starts background scan
 * work, and once a scan finishes it leads to the result screen. onViewCreated builds a
 * CloudScanner from a ScannerConfig and stores it in adClient. It then calls startScan, which sets
 * timeoutMillis and launches a coroutine only when mainViewModel.isAdEnabled() is false, and
 * finally builds a ProgressCountDownTimer from that timeout. handleScanResult records the finish
 * time under "LAST_AV_SCAN", which the start screen uses to rate danger, and hands the results to
 * the main thread. The view model's scanFinished and observerAttached flags outlive this
 * fragment's views and decide in onResume and observeScanResult whether to move on to the result.
 */
package com.utils.antivirustoolkit.ui.antivirus.progress;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import kotlin.collections.ArraysKt;

import app.ralvorio.CloudScanner;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;

import app.ralvorio.ScannerConfig;

import app.databinding.ScanningBinding;

import kotlinx.coroutines.Dispatchers;

import app.crashlytics.internal.TaggedHolder;

import java.util.ArrayList;
import java.util.Calendar;

import app.model.DangerLevel;

import kotlin.random.Random;

import app.model.Region;

import app.scan2.UiRunnable;

import scanprogress.AnimationState;
import app.ui.BackgroundColorUpdater;
import scanprogress.LightCalibrationState;
import app.ui.NavigateLambda;
import scanprogress.ProgressCallback;
import app.ui.ProgressCountDownTimer;
import scanprogress.StepCalibrationState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import screen.WindowUtils;

import tasks.RunnableCall;

import app.prompt.AppUtils;

public final class AntivirusProgressFragment extends StepCalibrationState implements UiRunnable {
    public final String TAG = "AntivirusProgressFragment";
    public AntivirusProgressViewModel viewModel;
    public MainViewModel mainViewModel;
    /**
     * Its value holds the CloudScanner built in onViewCreated; onStop casts it back to set the
     * scanner's cancelled flag.
     */
    public TaggedHolder adClient;
    public ScanningBinding binding;

    /**
     * Start and end colours that animateColor interpolates through ArgbEvaluator.
     */
    public int startColor;
    public int endColor;
    public ProgressCountDownTimer countDownTimer;
    /**
     * Position in the progress step strings; showNextStep advances it on every call and this class
     * never resets it.
     */
    public int stepIndex;
    public boolean unusedFlagA;
    public int unusedCounterA;
    public int unusedCounterB;
    /**
     * While true, onResume neither restarts the timer nor changes the step text.
     */
    public boolean finished;
    public boolean paused;
    /**
     * Default of 15 s, but startScan sets 300000 ms (five minutes) for both scan types before
     * onViewCreated builds the timer from this value.
     */
    public long timeoutMillis = 15000L;

    /**
     * Shows the steps in array order. Once stepIndex passes the end, getOrNull returns null and a
     * random entry is shown instead. With four entries, calls one to four show entries 0 to 3 and
     * every later call shows a random one.
     */
    public final void showNextStep() {
        String[] progressSteps = getResources().getStringArray(R.array.progress_steps_antivirus);
        ScanningBinding scanningBinding = binding;
        String currentStep = (String) ArraysKt.getOrNull(progressSteps, stepIndex);
        if (currentStep == null) {
            currentStep = (String) ArraysKt.random(progressSteps, Random.Default);
        }
        scanningBinding.subtitleText.setText(currentStep);
        stepIndex++;
    }

    /**
     * Stores the finish time first, then posts the follow-up through a Handler on the main looper
     * so it runs on the UI thread whatever thread calls this.
     */
    public final void handleScanResult(ArrayList results) {
        Log.w(TAG, "onScanFinished: ");

        Context context = getContext();
        if (context != null) {
            AppUtils.putSettingLong(context, "LAST_AV_SCAN", Calendar.getInstance().getTimeInMillis());
        }

        new Handler(Looper.getMainLooper()).post(new RunnableCall(15, this, results));
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ScanningBinding) com.explorestack.protobuf.adcom.a_2.e(inflater, "inflater", inflater, R.layout.fragment_antivirus_progress, container, false, "inflate(...)");
        viewModel = new ViewModelProvider(this).get(AntivirusProgressViewModel.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        binding.setLifecycleOwner(this);

        String level;
        Bundle modelClass = getArguments();
        // Falls back to LOW when there are no arguments or no "level" entry.
        if (modelClass != null) {
            level = modelClass.getString("level");
            if (level == null) level = DangerLevel.LOW.name();
        }else{
            level = DangerLevel.LOW.name();
        }

        DangerLevel.valueOf(level);


        WindowUtils.applyScanWindowStyle(requireActivity());

        binding.getRoot().
                setPadding(0, WindowUtils.getStatusBarHeight(requireActivity()),
                        0, WindowUtils.getNavigationBarHeight(requireActivity()));

        return binding.getRoot();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the countdown while the screen is not in the foreground; onResume starts it again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // If the scan finished while this screen was away and no one has taken the result yet, it
        // skips the progress display and opens the result destination by id.
        if (viewModel.scanFinished&&!viewModel.observerAttached) {
            FragmentKt.findNavController(AntivirusProgressFragment.this).navigate(R.id.antivirusResultFragment);
            return;
        }


        // On first display this runs right after onViewCreated, so it is what shows the first step
        // text. The cancel before start keeps an already running timer from being started on top
        // of itself.
        if (!finished) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            paused = false;
            showNextStep();
            animateIn();
        }
    }




    /**
     * Runs a 500 ms animation from startColor to endColor, and each frame's value is given to
     * BackgroundColorUpdater together with the target view.
     */
    public final void animateColor(View view) {
        ValueAnimator colorAnimator = new ValueAnimator();
        colorAnimator.setIntValues(startColor, endColor);
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.addUpdateListener(new BackgroundColorUpdater(view, 0));
        colorAnimator.setDuration(500L);
        colorAnimator.start();
    }

    public final void observeScanResult() {
        // The flag is set before the interstitial is requested, so a repeat call does nothing and
        // onResume no longer takes its shortcut to the result. NavigateLambda is the callback
        // handed to showInterstitial.
        if(!viewModel.observerAttached){

            viewModel.observerAttached = true;

            mainViewModel.showInterstitial(requireActivity(), new NavigateLambda(this, 1));
        }
    }

    /**
     * The subtitle starts invisible and 100 px lower, then slides into place and fades in over 200
     * ms after a 100 ms delay. When the animation ends, AnimationState is run with this fragment
     * and index 2.
     */
    public final void animateIn() {
        ScanningBinding scanningBinding = binding;
        scanningBinding.subtitleText.setAlpha(0.0f);
        ScanningBinding scanningBinding2 = binding;
        scanningBinding2.subtitleText.setTranslationY(100.0f);
        ScanningBinding scanningBinding3 = binding;
        ViewPropertyAnimator animate = scanningBinding3.subtitleText.animate();
        animate.translationY(0.0f);
        animate.alpha(1.0f);
        animate.setDuration(200L);
        animate.setStartDelay(100L);
        animate.withEndAction(new AnimationState(this, 2));
        animate.start();
    }



    public final void startScan() {
        Bundle modelClass = getArguments();
        String string = modelClass != null ? modelClass.getString("type") : null;


        // "deep" launches LightCalibrationState, and any other or missing type launches
        // ProgressCallback. Each runs on the IO dispatcher in a new scope that nothing in this
        // class cancels, so the scanner's cancelled flag set in onStop is the only stop signal
        // here.
        if ("deep".equals(string)) {

            timeoutMillis = (long) 300000;

                if(!mainViewModel.isAdEnabled()) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LightCalibrationState(this, null));
                }
        } else {
            timeoutMillis = (long) 300000;

                if(!mainViewModel.isAdEnabled()) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressCallback(this, null));
                }
        }
    }

    /**
     * Puts the seconds count into the please-wait string resource and shows it as the status text.
     */
    public final void updateWaitText(int seconds) {
        ScanningBinding scanningBinding = binding;
        String text = getString(R.string.please_wait_it_can_take_up_to_seconds, String.valueOf(seconds));
        scanningBinding.statusText.setText(text);
    }

    @Override
    public final void onStop() {
        super.onStop();
        TaggedHolder taggedHolder = adClient;
        if (taggedHolder != null) {
            ((CloudScanner) taggedHolder.value).cancelled = Boolean.TRUE;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TaggedHolder taggedHolder = new TaggedHolder(27, 0);
        adClient = taggedHolder;
        Context requireContext = requireContext();
        // Uses the INTL region with 30000 ms connection and socket timeouts.
        ScannerConfig scannerConfig = new ScannerConfig(requireContext);
        scannerConfig.region = Region.INTL;
        scannerConfig.connectionTimeout = (int) 30000;
        scannerConfig.socketTimeout = (int) 30000;
        taggedHolder.value = new CloudScanner(scannerConfig);

        // Has to follow creation of the scanner, which the launched work may need, and has to
        // precede the timer, because it sets timeoutMillis.
        startScan();

        long timeRemaining = timeoutMillis;
        countDownTimer = new ProgressCountDownTimer(this, timeRemaining);

        countDownTimer.start();
        ScanningBinding binding = this.binding;
        View.OnClickListener click = new androidx.navigation.b(this, 14);
        binding.rootFrame.setOnClickListener(click);
    }

}
