/*
 * Shows a progress screen: a list built from R.array.intro_progress_array with the first item
 * marked as current, a pulsing shield image and a continue button. Each resume cancels any older
 * countdown timer and starts a fresh ProgressCountDownTimer. Each pause cancels that timer along
 * with both animators. updateVisibility reads viewModel.isActive to stop the timer, show or hide
 * the continue button and dim the list. onResume calls it when the view model is already active,
 * so the finished state comes back after the user returns to the screen.
 */
package com.utils.antivirustoolkit.ui.intro;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import kotlin.collections.ArraysKt;
import app.databinding.SplashBaseBinding;
import app.livedata.adapters.CallbackObserver;
import app.intro.BaseHiltProgressFragment;
import app.intro.IntroProgressFragmentAction;
import app.intro.ProgressAdapter;
import app.ui.ProgressCountDownTimer;
import app.util.AppUtils;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;

import java.util.List;

public final class IntroProgressFragment extends BaseHiltProgressFragment {

    public static final int INITIAL_STATE = 0;

    public int progressStep;
    /**
     * Index passed to ProgressAdapter when the list is built; it starts at 0, the first string in
     * the array.
     */
    public int currentIndex = INITIAL_STATE;
    public int totalSteps;

    public ObjectAnimator scaleXAnimator;
    public ObjectAnimator scaleYAnimator;

    public ProgressAdapter adapter;
    public SplashBaseBinding binding;
    public MainViewModel mainViewModel;
    public IntroProgressViewModel viewModel;
    public ProgressCountDownTimer countDownTimer;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = (SplashBaseBinding) com.explorestack.protobuf.adcom.a_2.e(inflater, "inflater", inflater,
                R.layout.fragment_intro_progress, container, false, "inflate(...)");
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        viewModel = new ViewModelProvider(this).get(IntroProgressViewModel.class);
        // Cấu hình status bar
        AppUtils.clearLightStatusBar(requireActivity());
        // Only the bottom is padded, by the navigation bar height; the top gets no padding.
        binding.getRoot().setPadding(0, 0, 0, AppUtils.getNavigationBarHeight(requireActivity()));
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        // Thiết lập danh sách cài đặt từ arrays.xml
        String[] settingsArray = getResources().getStringArray(R.array.intro_progress_array);
        // ArraysKt.toList copies the array into a list in the same order.
        List<String> settingsList = (List<String>) ArraysKt.toList(settingsArray);
        // Thiết lập adapter
        adapter = new ProgressAdapter(settingsList, currentIndex);
        binding.recyclerView.setAdapter(adapter);
        mainViewModel.isAdReady.observe(getViewLifecycleOwner(),
                new CallbackObserver(10, new IntroProgressFragmentAction(this, 0)));
        // Khởi tạo animation cho ImageView
        ImageView shield = binding.shield;
        // Scales the shield from 1.0 to 1.2 and back, one second each way, after a one-second
        // delay, repeating forever.
        scaleXAnimator = ObjectAnimator.ofFloat(
                shield, "scaleX", 1.0f, 1.2f
        );
        scaleXAnimator.setDuration(1000);
        scaleXAnimator.setStartDelay(1000);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE); // Lặp vô hạn
        scaleXAnimator.setRepeatMode(ObjectAnimator.REVERSE);   // Lặp lại ngược lại (to dần, rồi nhỏ dần)
        scaleYAnimator = ObjectAnimator.ofFloat(
                shield, "scaleY", 1.0f, 1.2f
        );
        scaleYAnimator.setDuration(1000); // 1 giây mỗi vòng
        scaleYAnimator.setStartDelay(1000);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE); // Lặp vô hạn
        scaleYAnimator.setRepeatMode(ObjectAnimator.REVERSE);   // Lặp lại ngược lại (to dần, rồi nhỏ dần)
        // Both animators use the same timing and start together, so width and height grow in step
        // and the shield keeps its proportions.
        scaleXAnimator.start();
        scaleYAnimator.start();
        binding.continueButton.setOnClickListener(new androidx.navigation.b(this, 20));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset state khi quay lại fragment
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = new ProgressCountDownTimer(this);
        countDownTimer.start();
        if (viewModel.isActive)
            updateVisibility();
        // onViewCreated already started the animators; starting them again here restarts them
        // after onPause cancelled them.
        if (scaleXAnimator != null)
            scaleXAnimator.start();
        if (scaleYAnimator != null)
            scaleYAnimator.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null)
            countDownTimer.cancel();
        // cancel stops each animator where it is, so the shield can stay partly scaled until the
        // next resume.
        if (scaleXAnimator != null)
            scaleXAnimator.cancel();
        if (scaleYAnimator != null)
            scaleYAnimator.cancel();
    }

    /**
     * When isActive is true, the continue button appears and the list drops to half opacity. When
     * it is false, the button is hidden and the list is fully opaque. In both cases the timer is
     * cancelled.
     */
    public void updateVisibility() {
        if (countDownTimer != null) countDownTimer.cancel();
        binding.continueButton.setVisibility(viewModel.isActive ? View.VISIBLE : View.GONE);
        binding.recyclerView.setAlpha(viewModel.isActive ? 0.5f : 1f);
    }
}
