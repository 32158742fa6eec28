/*
 * Shows the intro screen: a two-row horizontal grid of every AppSectionState entry that scrolls by
 * itself while the fragment is resumed, and a positive button controlled by a pair of flags. The
 * select-all checkbox writes the first flag, and updateButtonState turns the pair into the
 * button's enabled state, background, alpha and footer visibility. The binding is built in
 * onCreateView and must exist before onViewCreated, onResume, onStop or updateButtonState touch
 * it. MainViewModel is scoped to the activity, while IntroViewModel is scoped to this fragment.
 */
package com.utils.antivirustoolkit.ui.intro;

import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.ArraysKt;
import kotlin.Pair;
import app.databinding.DialogListBinding;
import app.livedata.adapters.CallbackObserver;
import app.intro.AutoScrollRunnable;
import app.intro.BaseHiltFragment;
import app.intro.IntroCallback;
import app.intro.IntroFragmentAction;
import app.intro.IntroSectionAdapter;
import app.intro.IntroTouchListener;
import app.intro.SlowSmoothScroller;
import app.model.AppSectionState;
import app.util.AppUtils;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;

public final class IntroFragment extends BaseHiltFragment implements IntroCallback {

    public static final int INITIAL_STATE = 0;

    public DialogListBinding binding;
    public IntroViewModel viewModel;
    public MainViewModel mainViewModel;
    public IntroSectionAdapter adapter;
    /**
     * The first flag follows the select-all checkbox. A Pair is immutable, so every change swaps
     * in a new Pair. The start value (false, false) leaves the button gray and disabled.
     */
    public Pair<Boolean, Boolean> buttonState = new Pair<>(false, false);

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment.
     */
    public final Handler handler = new Handler();
    /**
     * Posted in onResume and removed in onStop, so auto-scrolling runs only between those two
     * calls.
     */
    public final AutoScrollRunnable startRunnable = new AutoScrollRunnable(this);

    /**
     * Maps the two flags to one of four looks, and only (true, true) enables the button. For
     * example, (false, true) keeps the button disabled but blue at 35% alpha and shows the footer,
     * while (true, false) stays gray with the footer hidden.
     */
    public void updateButtonState() {
        binding.positiveButton.setEnabled(buttonState.getFirst() && buttonState.getSecond());
        buttonState.getSecond().booleanValue();
        if (!buttonState.getFirst() && !buttonState.getSecond()) {
            binding.positiveButton.setBackgroundResource(R.drawable.bg_btn_gray);
            binding.footer.setVisibility(View.GONE);
        } else if (buttonState.getFirst() && !buttonState.getSecond()) {
            binding.positiveButton.setBackgroundResource(R.drawable.bg_btn_gray);
            binding.footer.setVisibility(View.GONE);
        } else if (!buttonState.getFirst() && buttonState.getSecond()) {
            binding.positiveButton.setBackgroundResource(R.drawable.bg_btn_blue);
            binding.positiveButton.setAlpha(0.35f);
            binding.footer.setVisibility(View.VISIBLE);
        } else {
            binding.positiveButton.setBackgroundResource(R.drawable.bg_btn_blue);
            binding.positiveButton.setAlpha(1f);
            binding.footer.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle bundle
    ) {
        // Inflates R.layout.fragment_intro without attaching it to the container; the fragment
        // manager attaches the returned root view.
        binding = (DialogListBinding) com.explorestack.protobuf.adcom.a_2.e(inflater, "inflater", inflater,
                R.layout.fragment_intro, container, false, "inflate(...)");
        viewModel = new ViewModelProvider(this).get(IntroViewModel.class);
        // Taken from the activity, so this instance is shared with other fragments of the same
        // activity.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Cấu hình status bar
        AppUtils.setLightStatusBar(requireActivity());
        // Pads the root by the status bar and navigation bar heights so content stays clear of
        // both bars.
        binding.getRoot().setPadding(0, AppUtils.getStatusBarHeight(requireActivity()), 0,
                AppUtils.getNavigationBarHeight(requireActivity()));
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.title.setVisibility(View.GONE);
        // Even with a zero delay, the runnable runs on a later pass of the looper, after onResume
        // returns.
        handler.postDelayed(startRunnable, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.title.setVisibility(View.VISIBLE);
        // Without this removal, the posted runnable would still be handled after the fragment
        // stops.
        handler.removeCallbacks(startRunnable);
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        // Lets links in the summary text respond to taps.
        binding.summary.setMovementMethod(LinkMovementMethod.getInstance());
        binding.selectAllCheckBox.setOnCheckedChangeListener((v, isChecked) -> {
            // Keeps the second flag, replaces only the first, then redraws the button.
            buttonState = new Pair<>(isChecked, buttonState.getSecond());
            updateButtonState();
        });
        var settingsList = ArraysKt.asList(AppSectionState.values());
        adapter = new IntroSectionAdapter(settingsList, this);
        // Lays items out in two rows that scroll horizontally. The override sends every
        // smoothScrollToPosition call through SlowSmoothScroller instead of the default scroller.
        final var gridLayoutManager = new GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                final RecyclerView.SmoothScroller smoothScroller = new SlowSmoothScroller(requireContext());
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        binding.filterRecycler.addOnItemTouchListener(new IntroTouchListener(this));
        binding.filterRecycler.setLayoutManager(gridLayoutManager);
        binding.filterRecycler.setAdapter(adapter);
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed, even
        // if the fragment itself lives on.
        mainViewModel.isAdReady.observe(getViewLifecycleOwner(),
                new CallbackObserver(9, new IntroFragmentAction(this, 0)));
        binding.positiveButton.setOnClickListener(new androidx.navigation.b(this, 18));
    }
}
