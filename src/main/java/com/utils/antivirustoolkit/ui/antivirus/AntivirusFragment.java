/*
 * Shows the antivirus start screen, rates how overdue a scan is, and passes that rating and a scan
 * type on to the progress screen. onCreateView inflates the layout, gets a view model scoped to
 * this fragment and a MainViewModel scoped to the activity, and pads the root for the system bars.
 * onViewCreated then replaces the random starting scanLevel with one derived from the stored
 * "LAST_AV_SCAN" time, wires three click targets to ScanButtonListener with indexes 0 to 2, and
 * shows an error dialog when the arguments carry an "error" string. navigateToProgress reads
 * scanLevel when it is called, so it sends whatever onViewCreated last set.
 */
package com.utils.antivirustoolkit.ui.antivirus;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import kotlin.collections.ArraysKt;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;

import app.databinding.AbstractScanResultBinding;

import java.util.Calendar;

import app.model.AppSectionState;
import app.model.DangerLevel;

import kotlin.random.Random;

import scanhome.DialogButtonListener;
import scanhome.ScanBaseFragment;
import scanhome.ScanButtonListener;

import screen.WindowUtils;

import app.prompt.AppUtils;

public final class AntivirusFragment extends ScanBaseFragment {
    public AbstractScanResultBinding binding;
    /**
     * Starts as a random level and stays random only when onViewCreated finds no Context;
     * otherwise it is overwritten before the click listeners exist.
     */
    public DangerLevel scanLevel = (DangerLevel) ArraysKt.random(DangerLevel.values(), Random.Default);

    public AntivirusViewModel viewModel;
    public MainViewModel mainViewModel;


    /**
     * Sends the scan type under "type" and the level's toString under "level"; the progress screen
     * passes "level" to DangerLevel.valueOf, so toString has to yield the constant name.
     */
    public final void navigateToProgress(String str) {

        Bundle bundle = new Bundle();
        bundle.putString("type", str);
        bundle.putString("level", scanLevel.toString());
        NavDestination currentDestination = FragmentKt.findNavController(AntivirusFragment.this)
                .getCurrentDestination();
        // Navigating only while this fragment is the current destination keeps a double tap or a
        // tap during a transition from asking the NavController for an action the new destination
        // does not have, which it would reject with an exception.
        if (currentDestination != null && currentDestination.getId() == R.id.antivirusFragment) {
            FragmentKt.findNavController(this)
                    .navigate(R.id.action_antivirusFragment_to_antivirusProgressFragment, bundle);
        }
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AbstractScanResultBinding) com.explorestack.protobuf.adcom.a_2.e(inflater, "inflater", inflater, R.layout.fragment_antivirus, container, false, "inflate(...)");
        viewModel = new ViewModelProvider(this).get(AntivirusViewModel.class);
        // Scoped to the activity, so the ad setting it reports is the same one other screens see.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        WindowUtils.applyWindowStyle(requireActivity());

        // Top and bottom padding equal to the status and navigation bar heights keep the content
        // clear of the system bars.
        binding.getRoot().
                setPadding(0, WindowUtils.getStatusBarHeight(requireActivity()),
                        0, WindowUtils.getNavigationBarHeight(requireActivity()));

        binding.setViewModel(AppSectionState.ANTIVIRUS);
        // Needed so that LiveData used in the layout's binding expressions is observed and updates
        // the views.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The icon is only ever made visible here, never hidden, so the layout's default
        // visibility covers the disabled case.
        if (mainViewModel.isAdEnabled()) {
            binding.toolbar.adIcon.setVisibility(View.VISIBLE);
        }

        Context context = getContext();
        if (context != null) {
            long lastScanTime = AppUtils.getSettingLong(context, "LAST_AV_SCAN");

            // Danger level grows with the number of days since the last scan
            Calendar currentCalendar = Calendar.getInstance();
            // Adding the zone and DST offsets to the UTC millis before dividing by 86400000, the
            // milliseconds in a day, turns the instant into a local day number.
            long currentDay = (currentCalendar.getTimeInMillis() + currentCalendar.get(Calendar.ZONE_OFFSET)
                    + currentCalendar.get(Calendar.DST_OFFSET)) / 86400000L;
            Calendar lastScanCalendar = Calendar.getInstance();
            lastScanCalendar.setTimeInMillis(lastScanTime);
            // Uses the offsets in force at the last scan's own time, so a DST change between the
            // two dates does not shift its day.
            long lastScanDay = (lastScanTime + lastScanCalendar.get(Calendar.ZONE_OFFSET)
                    + lastScanCalendar.get(Calendar.DST_OFFSET)) / 86400000L;
            // Compares local calendar days including the year. The same day gives 0 and LOW.
            int calculatedDays = (int) (currentDay - lastScanDay);

            // Example: a last scan at 23:00 yesterday and a time now of 01:00 give 1 and MEDIUM,
            // although only two hours passed. Two or more days give HIGH, and so does a negative
            // count when the clock is now earlier than the stored time.
            scanLevel = switch (calculatedDays) {
                case 0 -> DangerLevel.LOW;
                case 1 -> DangerLevel.MEDIUM;
                default -> DangerLevel.HIGH;
            };
            binding.setLevel(scanLevel);
        }


        // The integer picks which action ScanButtonListener performs for each of the three
        // targets.
        binding.toolbar.backBtn.setOnClickListener(new ScanButtonListener(this, 0));
        binding.contentContainer.setOnClickListener(new ScanButtonListener(this, 1));
        binding.footerContainer.setOnClickListener(new ScanButtonListener(this, 2));

        Bundle modelClass = getArguments();
        if (modelClass != null) {
            // Only the presence of "error" matters here; its text is not put into the dialog.
            String string = modelClass.getString("error", null);
            if (string != null) {
                FragmentActivity activity = AntivirusFragment.this.getActivity();
                if (activity != null) {
                    AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.CustomAlertDialog).create();
                    View inflatedView = getLayoutInflater().inflate(R.layout.dialog_error, null);

                    Window window = alertDialog.getWindow();
                    if (window != null) {
                        // -2 is WRAP_CONTENT, so the dialog window sizes itself to the inflated
                        // layout in both directions.
                        window.setLayout(-2, -2);
                    }

                    View closeBtn = inflatedView.findViewById(R.id.okBtn);
                    View closeIc = inflatedView.findViewById(R.id.closeBtn);

                    // The OK button and the close icon each get a DialogButtonListener on the same
                    // dialog, with indexes 0 and 1.
                    closeBtn.setOnClickListener(new DialogButtonListener(alertDialog, 0));
                    closeIc.setOnClickListener(new DialogButtonListener(alertDialog, 1));

                    if (window != null) {
                        window.setGravity(Gravity.CENTER);
                    }

                    alertDialog.setView(inflatedView);

                    // Tapping outside the dialog also dismisses it, in addition to the two
                    // buttons.
                    alertDialog.setCanceledOnTouchOutside(true);
                    alertDialog.show();
                }
            }

        }

    }



}
