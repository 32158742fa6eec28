/*
 * Builds the About screen: a header row with a back button and four link rows for the privacy
 * policy, terms of use, unsubscribe help and the Trust look SDK, each with an icon, a title and a
 * link string from resources. onCreateView inflates the layout, sets up the header and clears the
 * light status bar flag. onViewCreated sets that flag again, schedules a MultiTaskRunnable after
 * 100 ms, pads the root by the status bar height and fills the rows in turn. Every click goes to
 * AboutClickListener, told apart only by the integer passed with this fragment.
 */
package com.utils.antivirustoolkit.ui.about;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import about.AboutClickListener;

import app.databinding.SensorListBinding;
import app.dispatch.MultiTaskRunnable;

import com.explorestack.protobuf.adcom.a_2;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.model.AppSectionState;

public final class AboutFragment extends Fragment {
    /** Index of the first link row; MultiTaskRunnable kind 22 reads it. */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Holds the inflated fragment_about views; the headerRow and the four row bindings are reached
     * through it. It is assigned in onCreateView, so it is null before the view exists, and
     * onViewCreated reads it afresh at each step.
     */
    public SensorListBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (SensorListBinding) a_2.e(layoutInflater, "inflater", layoutInflater, R.layout.fragment_about, viewGroup, false, "inflate(...)");
        // requireActivity throws IllegalStateException when the fragment is not attached, so these
        // calls assume onCreateView runs while attached to its activity.
        FragmentActivity viewModelOwner = requireActivity();
        Intrinsics.checkNotNullExpressionValue(viewModelOwner, "requireActivity(...)");
        // Resolves the activity-scoped MainViewModel, the same instance the activity and its other
        // screens see; the result is not kept here.
        new ViewModelProvider(viewModelOwner).get(MainViewModel.class);
        SensorListBinding ownerBinding = this.binding;
        if (ownerBinding != null) {
            // Binding the lifecycle to this fragment lets layout expressions observe LiveData only
            // while the fragment is active.
            ownerBinding.setLifecycleOwner(this);
            SensorListBinding toolbarBinding = this.binding;
            if (toolbarBinding != null) {
                toolbarBinding.headerRow.setToolbarViewModel(AppSectionState.DEVICE_INFO);
                FragmentActivity requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // Worked example: a current visibility of 0x2100 becomes 0x2100 & ~0x2000 =
                // 0x0100, so the light flag is off while the view is created and every other flag
                // is kept.
                View decorView = requireActivity.getWindow().getDecorView();
                Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
                // Clears the light status bar flag (0x2000)
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~8192);
                SensorListBinding rootBinding = this.binding;
                if (rootBinding != null) {
                    View root = rootBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // The root returned here is the view that is later passed to onViewCreated.
                    return root;
                }
                // Intrinsics.throwUninitializedPropertyAccessException always throws, so the throw
                // null after it never runs; the same pairing ends every null branch below.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // onViewCreated runs after onCreateView, so the flag set here overrides the clearing done
        // there; from 0x0100 the result is 0x2100, which asks for dark status bar icons.
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        View decorView = requireActivity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        // Sets the light status bar flag (0x2000)
        decorView.setSystemUiVisibility(8192 | decorView.getSystemUiVisibility());
        // The posted task runs at least 100 ms later on the main thread, after this method has
        // returned, so by then the rows below are already filled and wired.
        new Handler(Looper.getMainLooper()).postDelayed(new MultiTaskRunnable(this, 22), 100);
        SensorListBinding toolbarBinding = this.binding;
        if (toolbarBinding != null) {
            // Index 0 belongs to the back button; indices 1 to 4 go to the link rows set up below.
            toolbarBinding.headerRow.backBtn.setOnClickListener(new AboutClickListener(this, 0));
            SensorListBinding paddingBinding = this.binding;
            if (paddingBinding != null) {
                View root = paddingBinding.getRoot();
                // The Context here is the activity, so its Resources include the system dimension
                // looked up below.
                Context context = requireActivity();
                Intrinsics.checkNotNullExpressionValue(context, "requireActivity(...)");
                Resources resources = context.getResources();
                // getIdentifier returns 0 when the system has no status_bar_height dimension, and
                // the top padding then falls back to 0; only the top edge is padded.
                int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                // getDimensionPixelSize converts the dimension to whole pixels for the current
                // density, which is the unit setPadding expects.
                root.setPadding(0, identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0, 0, 0);
                SensorListBinding policyIconBinding = this.binding;
                if (policyIconBinding != null) {
                    // Each row gets an icon, a fixed title and its link text from string
                    // resources, then a click listener; the privacy row takes index 1.
                    policyIconBinding.firstRow.icon.setImageResource(R.drawable.ic_about_policy);
                    SensorListBinding policyTitleBinding = this.binding;
                    if (policyTitleBinding != null) {
                        policyTitleBinding.firstRow.title.setText("Privacy Policy");
                        SensorListBinding policyLinkBinding = this.binding;
                        if (policyLinkBinding != null) {
                            policyLinkBinding.firstRow.data.setText(getString(R.string.link_privacy_policy));
                            SensorListBinding policyClickBinding = this.binding;
                            if (policyClickBinding != null) {
                                policyClickBinding.firstRow.getRoot().setOnClickListener(new AboutClickListener(this, 1));
                                SensorListBinding termsIconBinding = this.binding;
                                if (termsIconBinding != null) {
                                    // Terms of use is the second row and takes index 2.
                                    termsIconBinding.secondRow.icon.setImageResource(R.drawable.ic_about_terms);
                                    SensorListBinding termsTitleBinding = this.binding;
                                    if (termsTitleBinding != null) {
                                        termsTitleBinding.secondRow.title.setText("Terms of Use");
                                        SensorListBinding termsLinkBinding = this.binding;
                                        if (termsLinkBinding != null) {
                                            termsLinkBinding.secondRow.data.setText(getString(R.string.link_terms_of_use));
                                            SensorListBinding termsClickBinding = this.binding;
                                            if (termsClickBinding != null) {
                                                termsClickBinding.secondRow.getRoot().setOnClickListener(new AboutClickListener(this, 2));
                                                SensorListBinding unsubscribeIconBinding = this.binding;
                                                if (unsubscribeIconBinding != null) {
                                                    // The unsubscribe help fills fourthRow but is set up
                                                    // third, so it takes index 3 while thirdRow later
                                                    // takes index 4; listener indices follow the order
                                                    // of setup here, not the row position.
                                                    unsubscribeIconBinding.fourthRow.icon.setImageResource(R.drawable.ic_about_info);
                                                    SensorListBinding unsubscribeTitleBinding = this.binding;
                                                    if (unsubscribeTitleBinding != null) {
                                                        unsubscribeTitleBinding.fourthRow.title.setText("How to unsubscribe");
                                                        SensorListBinding unsubscribeLinkBinding = this.binding;
                                                        if (unsubscribeLinkBinding != null) {
                                                            unsubscribeLinkBinding.fourthRow.data.setText(getString(R.string.link_how_to_unsubscribe));
                                                            SensorListBinding unsubscribeClickBinding = this.binding;
                                                            if (unsubscribeClickBinding != null) {
                                                                unsubscribeClickBinding.fourthRow.getRoot().setOnClickListener(new AboutClickListener(this, 3));
                                                                SensorListBinding trustLookIconBinding = this.binding;
                                                                if (trustLookIconBinding != null) {
                                                                    // The SDK row sits in thirdRow yet carries index 4,
                                                                    // the last one assigned.
                                                                    trustLookIconBinding.thirdRow.icon.setImageResource(R.drawable.ic_about_dev);
                                                                    SensorListBinding trustLookTitleBinding = this.binding;
                                                                    if (trustLookTitleBinding != null) {
                                                                        trustLookTitleBinding.thirdRow.title.setText("Trust look sdk");
                                                                        SensorListBinding trustLookLinkBinding = this.binding;
                                                                        if (trustLookLinkBinding != null) {
                                                                            trustLookLinkBinding.thirdRow.data.setText(getString(R.string.link_trust_look));
                                                                            SensorListBinding trustLookClickBinding = this.binding;
                                                                            if (trustLookClickBinding != null) {
                                                                                trustLookClickBinding.thirdRow.getRoot().setOnClickListener(new AboutClickListener(this, 4));
                                                                                // Reaching this return means every row has been
                                                                                // wired; a null binding anywhere on the way would
                                                                                // have thrown before this point.
                                                                                return;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
