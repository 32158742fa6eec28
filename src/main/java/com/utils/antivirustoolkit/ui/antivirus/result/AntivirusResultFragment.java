/*
 * Builds the antivirus result screen and plays its entry animations. onCreateView inflates the
 * binding, gets a result ViewModel scoped to this fragment and a MainViewModel scoped to the
 * activity, and starts a section load in the result ViewModel's scope. onViewCreated then wires
 * the back button, observes cleanupProgress and adError on the view lifecycle, and binds the
 * recommendation view to the antivirus section. onCreateView must run first, because onViewCreated
 * checks the binding and mainViewModel fields and throws UninitializedPropertyAccessException for
 * an unset one. Every slide, scale and color animation uses a 700 ms duration after a 500 ms
 * delay, so they all run in step.
 */
package com.utils.antivirustoolkit.ui.antivirus.result;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.sdk.z_2;
import com.explorestack.protobuf.adcom.a_2;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;

import java.util.ArrayList;

import app.databinding.AntivirusResultBinding;

import app.result.ResultAdapter;
import app.result.TextColorUpdateListener;
import app.result.ResultActionLambda;
import app.result.ResultSummaryLambda;
import app.result.LoadAntivirusSectionCoroutine;
import app.result.HiltResultFragment;

import kotlin.jvm.internal.Intrinsics;

import app.model.AppSectionState;
import app.model.RecommendationType;

import app.livedata.adapters.CallbackObserver;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import calibration.FragmentProgressCallback;

public final class AntivirusResultFragment extends HiltResultFragment {
    public static final int STABLE;
    public AntivirusResultBinding binding;
    public AntivirusResultViewModel viewModel;
    public MainViewModel mainViewModel;
    public ResultAdapter resultAdapter;
    public final ArrayList items = new ArrayList<>();

    static {
        STABLE = 0;
    }

    /**
     * The start color is set at once, so the text shows it during the 500 ms delay. ArgbEvaluator
     * interpolates each channel on its own, so white to a dark color passes through greys;
     * interpolating the packed int directly would mix bits across channels.
     */
    public final void animateTextColor(TextView textView, int startColor, int endColor) {
        textView.setTextColor(startColor);
        ValueAnimator colorAnimator = new ValueAnimator();
        colorAnimator.setIntValues(startColor, endColor);
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.addUpdateListener(new TextColorUpdateListener(textView, 0));
        colorAnimator.setDuration(700L);
        colorAnimator.setStartDelay(500L);
        colorAnimator.start();
    }


    /**
     * The view is pushed 1000 px below its laid-out position and animated back to 0. The offset is
     * in pixels, so how far off screen it starts depends on the screen height.
     */
    public final void slideInView(View view) {
        view.setTranslationY(1000f);
        ViewPropertyAnimator animator = view.animate()
                .translationY(0f)
                .setDuration(700)
                .setStartDelay(500);
        animator.withEndAction(new z_2(21));
        animator.start();
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AntivirusResultBinding) a_2.e(inflater, "inflater", inflater, R.layout.fragment_antivirus_result,
                container, false, "inflate(...)");
        // Scoped to this fragment, so the same ViewModel survives configuration changes but is
        // cleared when the fragment is gone for good.
        viewModel = new ViewModelProvider(this).get(AntivirusResultViewModel.class);


            // Scoped to the activity, so other fragments of that activity share this
            // MainViewModel; cleanupProgress, adError and variant are read from it in
            // onViewCreated.
            mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);


        // The load runs in the ViewModel's scope, so view recreation does not cancel it. It is
        // launched on every onCreateView, so each recreated view starts another load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadAntivirusSectionCoroutine(viewModel, null));
        binding.setLifecycleOwner(this);


        View decorView = requireActivity().getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        // OR-ing keeps the flags already set and only adds light status bar mode, which asks for
        // dark status bar icons.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() |
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        View viewGreen = binding.bgGreen;
        Intrinsics.checkNotNullExpressionValue(viewGreen, "bgGreen");

        View window1 = viewGreen;
        slideInView(window1);
        RecyclerView statisticList = binding.statisticResultList;
        Intrinsics.checkNotNullExpressionValue(statisticList, "statisticResultList");

        View window2 = statisticList;
        slideInView(window2);
        RecyclerView resultList = binding.resultResultList;
        Intrinsics.checkNotNullExpressionValue(resultList, "resultResultList");

        View window3 = resultList;
        slideInView(window3);
        View iconSuccess = binding.iconSuccess;
        Intrinsics.checkNotNullExpressionValue(iconSuccess, "iconSuccess");

        // The success icon starts at 130% size and shrinks to 100% with the same timing as the
        // slides.
        iconSuccess.setScaleX(1.3f);
        iconSuccess.setScaleY(1.3f);
        ViewPropertyAnimator iconAnimator = iconSuccess.animate()
                .scaleY(1.0f)
                .scaleX(1.0f)
                .setDuration(700)
                .setStartDelay(500);
        iconAnimator.start();

        TextView titleText = binding.title;
        Intrinsics.checkNotNullExpressionValue(titleText, "title");

        TextView textView1 = titleText;
        int color = getResources().getColor(R.color.white);
        // Title and status start white and turn to the dark text color after the shared delay.
        animateTextColor(textView1, color, getResources().getColor(R.color.colorTextDark));


        TextView statusText = binding.textStatus;
        Intrinsics.checkNotNullExpressionValue(statusText, "textStatus");

        TextView textView2 = statusText;
        int color2 = getResources().getColor(R.color.white);
        animateTextColor(textView2, color2, getResources().getColor(R.color.colorTextDark));


        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AntivirusResultBinding binding1 = binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        androidx.navigation.b clickListener = new androidx.navigation.b(this, 15);
        binding1.backButton.setOnClickListener(clickListener);




        MainViewModel mainViewModel1 = mainViewModel;
        if (mainViewModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        LiveData liveDataCopy1 = mainViewModel1.cleanupProgress;
        LifecycleOwner owner = getViewLifecycleOwner();
        ResultSummaryLambda observer = new ResultSummaryLambda(this);

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not add a second one.
        liveDataCopy1.observe(owner, new CallbackObserver(3, observer));


        AntivirusResultBinding binding2 = binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecommendationType backupVariant = mainViewModel.variant;
        AppSectionState antivirusSection = AppSectionState.ANTIVIRUS;
        FragmentProgressCallback callback = new FragmentProgressCallback(this, 0);
        // The recommendation view gets MainViewModel's variant, the ANTIVIRUS section and a
        // progress callback holding this fragment.
        binding2.recommendationView.bind(backupVariant, antivirusSection, callback);
        // A failure while registering the ad error observer is only printed, so the screen still
        // opens.
        try {

            if (getViewLifecycleOwner() != null) {
                MainViewModel mainViewModel2 = mainViewModel;
                if (mainViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                    throw null;
                }

                LiveData errorLiveData = mainViewModel2.adError;
                LifecycleOwner owner1 = getViewLifecycleOwner();
                ResultActionLambda errorCallback = new ResultActionLambda(this,1);

                // adError changes reach this fragment only while its view exists.
                errorLiveData.observe(owner1, new CallbackObserver(3, errorCallback));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }
}
