/*
 * Shows device RAM statistics on a bound layout, colours the used percentage by how full memory
 * is, and draws a two-part usage bar. It can also, at most once per calendar day, ask the
 * activity-wide MainViewModel to pin a widget. onCreateView must run before onViewCreated, because
 * it sets binding, mainViewModel and memoryManager, which onViewCreated then reads. The memory
 * text comes from LoadingDialog.getMemoryInfo, keyed by MemoryStat.
 */
package com.utils.antivirustoolkit.ui.info_memory;

import memoryinfo.MemoryStat;

import app.storage.ColorSegment;
import app.storage.UsageViewModel;
import usage.WidgetRamUpdate;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.util.AppUtils;

import com.explorestack.protobuf.adcom.a_2;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;

import kotlin.random.Random;

import kotlin.text.StringsKt;

import java.util.Calendar;
import java.util.EnumMap;
import java.util.List;

import kotlinx.coroutines.Dispatchers;

import app.databinding.MemoryInfoBinding;

import kotlin.collections.ArraysKt;


import kotlinx.coroutines.CoroutineScopeKt;

import system.LoadingDialog;

import app.model.AppSectionState;
import app.model.MemoryType;

public final class InfoMemoryFragment extends Fragment {

    // --- Constants ---
    public static final int ZERO = 0;
    private static final int PERCENT_DIVISOR = 100;
    private static final float THRESHOLD_LOW = 0.0f;
    /**
     * Usage ratios up to this value get the first colour. A ratio of exactly 0.7 also matches the
     * first range, because that range is tested first.
     */
    private static final float THRESHOLD_MID = 0.7f;
    /**
     * Ratios above 0.7 and up to this value get the second colour. Anything above 0.9, or below 0,
     * falls to the third colour.
     */
    private static final float THRESHOLD_HIGH = 0.9f;

    // --- Fields ---
    public MainViewModel mainViewModel;
    public MemoryInfoBinding binding;
    public LoadingDialog memoryManager;

    /**
     * Strips the English and the other listed unit suffixes from a size string such as "3.5 GB",
     * trims it to "3.5" and parses it as a float. Any parse failure is caught and only printed.
     */
    public static void parseMemoryValue(String rawUsage) {
        try {
            // Removes common memory units and trims whitespace
            String cleaned = StringsKt.trim(
                    StringsKt.replace(
                            StringsKt.replace(
                                    StringsKt.replace(
                                            StringsKt.replace(rawUsage, "GB", "", false),
                                            "\u0413\u0411", "", false),
                                    "MB", "", false),
                            "\u041c\u0411", "", false)
            ).toString();

            float usedMemory = Float.parseFloat(cleaned);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate binding using helper extension
        binding = (MemoryInfoBinding) a_2.e(inflater, "inflater", inflater,
                R.layout.fragment_info_memory, container, false, "inflate(...)");
        new ViewModelProvider(this).get(UsageViewModel.class);

        // Scoped to the activity rather than this fragment, so pinWidgetEvent reaches whatever
        // observes it at activity level.
        mainViewModel = new ViewModelProvider(requireActivity())
                .get(MainViewModel.class);

        binding.setLifecycleOwner(this);

        AppUtils.setLightStatusBar(requireActivity());

        binding.setUiState(AppSectionState.DEVICE_MEMORY);

        // The top and bottom padding match the system bar heights, so the content sits between the
        // status bar and the navigation bar.
        binding.getRoot().setPadding(ZERO,
                AppUtils.getStatusBarHeight(requireActivity()),
                ZERO,
                AppUtils.getNavigationBarHeight(requireActivity())
        );

        memoryManager = new LoadingDialog(requireContext());

        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(
            @NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbar.backBtn
                .setOnClickListener(v -> Navigation.findNavController(view).navigateUp());

        // Each value below is shown as the map returns it. A key with no entry gives null to
        // setText.
        EnumMap<MemoryStat, String> memoryInfo = memoryManager.getMemoryInfo();

        binding.titleView.setText(memoryInfo.get(MemoryStat.PERCENTAGE));
        binding.cpuItem.title.setText(getString(R.string.memory_ram_free));
        binding.cpuItem.value.setText(memoryInfo.get(MemoryStat.FREE));

        binding.ramItem.title.setText(getString(R.string.memory_ram_used));
        binding.ramItem.value.setText(memoryInfo.get(MemoryStat.USED));

        binding.storageItem.title.setText(getString(R.string.memory_ram_total));
        binding.storageItem.value.setText(memoryInfo.get(MemoryStat.TOTAL));

        binding.batteryItem.title.setText(getString(R.string.memory_ram_low_memory));
        binding.batteryItem.value.setText(memoryInfo.get(MemoryStat.LOW_MEMORY));

        binding.networkItem.title.setText(getString(R.string.memory_ram_threshold));
        binding.networkItem.value.setText(memoryInfo.get(MemoryStat.THRESHOLD));

        String rawPercent = memoryInfo.get(MemoryStat.PERCENTAGE);

        // Drops the percent sign and parses the rest as an integer, so "63%" becomes 63. A missing
        // value defaults to 50.
        float percentage = rawPercent != null
                ? Integer.parseInt(
                StringsKt.replace(rawPercent, "%", "", false)
        )
                : 50;

        // Converts the percentage to a ratio in 0..1: 63 becomes 0.63 and the default 50 becomes
        // 0.5.
        float usageRatio = percentage / PERCENT_DIVISOR;

        int riskColor = (THRESHOLD_LOW <= usageRatio && usageRatio <= THRESHOLD_MID)
                ? requireContext().getColor(R.color.colorMemoryImages)
                : ((THRESHOLD_MID <= usageRatio && usageRatio <= THRESHOLD_HIGH)
                ? requireContext().getColor(R.color.colorMemoryRam)
                : requireContext().getColor(R.color.colorMemoryApps));

        binding.titleView.setTextColor(riskColor);

        // The used segment takes the risk colour with weight usageRatio, and the rest takes a
        // fixed light colour with weight 1 - usageRatio, so the two weights add up to 1. For
        // example, 0.63 gives 0.63 and 0.37.
        List<ColorSegment> segments = AppUtils.listOf(new ColorSegment[]{
                new ColorSegment(riskColor, riskColor, usageRatio),
                new ColorSegment(
                        Color.parseColor("#F4F6FA"),
                        Color.parseColor("#F4F6FA"),
                        1 - usageRatio
                )
        });

        binding.usageBar.setContexts(segments);

        // Starts WidgetRamUpdate in a new scope on the IO dispatcher. It does not wait for that
        // work before the daily check below.
        app.prompt.AppUtils.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                null,
                new WidgetRamUpdate(this, null),
                3
        );

        // A stored value of -1 skips the daily check entirely. A missing context enters the block
        // instead of skipping it.
        if (
                getContext() == null
                        || app.prompt.AppUtils.getSettingLong(getContext(), "WIDGET_RAM_LAST") != -1L
        ) {

            // With no context the timestamp is zero, which falls in 1970, so the year test below
            // always shows the prompt.
            long lastLoadRam = (getContext() != null)
                    ? app.prompt.AppUtils.getSettingLong(
                    getContext(),
                    "WIDGET_RAM_LAST"
            )
                    : ZERO;

            int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

            Calendar lastCal = Calendar.getInstance();
            lastCal.setTimeInMillis(lastLoadRam);

            // Shows it when the year differs, otherwise compares day-of-year numbers. A stored day
            // of 44 and a current day of 45 gives 1, which shows it.
            boolean showNotification = Calendar.getInstance().get(Calendar.YEAR) != lastCal.get(Calendar.YEAR)
                    || currentDay - lastCal.get(Calendar.DAY_OF_YEAR) >= 1;

            if (showNotification) {
                Context ctx = getContext();
                if (ctx != null) {
                    // Saves the current time first, so a later view on the same day fails the day
                    // test.
                    app.prompt.AppUtils.putSettingLong(
                            ctx,
                            "WIDGET_RAM_LAST",
                            Calendar.getInstance().getTimeInMillis()
                    );
                }

                // Chooses RAM or STORAGE with equal chance. Wrapping the choice in OnceHolder lets
                // the observer handle this single event.
                MemoryType nextType = (MemoryType) ArraysKt.random(
                        new MemoryType[]{MemoryType.RAM, MemoryType.STORAGE},
                        Random.Default
                );
                mainViewModel.pinWidgetEvent.setValue(new app.util2.OnceHolder(nextType));
            }
        }
    }
}
