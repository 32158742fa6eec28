/*
 * Builds a device-information screen in two stages. onCreateView inflates the layout, gets a
 * fragment-scoped InfoDeviceViewModel and the activity-scoped MainViewModel, starts an InfoLoader
 * coroutine and pads the root for the system bars. onViewCreated then fills deviceInfoItems from
 * Build fields, system properties and display metrics, shows them through an InfoAdapter and wires
 * the back, share and copy buttons and the recommendation view. It also observes two MainViewModel
 * LiveData values and refreshes the stored WIDGET_CPU_LAST time at most once per new day.
 * onCreateView must run first, because onViewCreated reads binding and mainViewModel and throws if
 * either is still null.
 */
package com.utils.antivirustoolkit.ui.info_device;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtils;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import app.databinding.RecommendationBinding;

import display.DisplayInfo;

import app.info.ui.BaseInfoFragment;
import info.InfoActionListener;
import app.info.ui.InfoAdapter;
import info.InfoCallback;
import info.InfoLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.livedata.adapters.CallbackObserver;

import kotlin.Pair;

import calibration.FragmentProgressCallback;

import kotlin.collections.CollectionsKt;

import app.model.AppSectionState;
import app.model.RecommendationType;

import sysinfo.SystemInfo;

public final class InfoDeviceFragment extends BaseInfoFragment {

    /**
     * Passed as the selector to the back button's InfoActionListener and to the junkSize
     * InfoCallback; the share and copy listeners and the calibrationState callback use 1, 2 and 1.
     */
    public static final int DEFAULT_MODE = 0;

    public InfoDeviceViewModel viewModel;
    public RecommendationBinding binding;
    public MainViewModel mainViewModel;
    /**
     * Holds kotlin Pair rows of label and value. It is cleared and refilled on each onViewCreated,
     * so a recreated view does not show duplicate rows.
     */
    public final ArrayList deviceInfoItems = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (RecommendationBinding) com.explorestack.protobuf.adcom.a_2.e(inflater, "inflater", inflater, R.layout.fragment_info_device, container, false, "inflate(...)");

        // Using the fragment as owner ties InfoDeviceViewModel to this fragment; MainViewModel
        // below uses the activity as owner, so every fragment of that activity gets the same
        // instance.
        viewModel = new ViewModelProvider(this).get(InfoDeviceViewModel.class);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        mainViewModel = new ViewModelProvider(activity).get(MainViewModel.class);

        InfoDeviceViewModel infoDeviceViewModel = this.viewModel;
        String str = "viewModel";
        // Each nested check guards one field before use. When a field is null, the Kotlin runtime
        // throws UninitializedPropertyAccessException with the name held in str or str2, so those
        // strings must match the field being checked.
        if (infoDeviceViewModel != null) {
            // InfoLoader runs in viewModelScope, so it is cancelled when the view model is
            // cleared, not when this view is destroyed.
            app.prompt.AppUtils.launch(ViewModelKt.getViewModelScope(infoDeviceViewModel), null, new InfoLoader(infoDeviceViewModel, null), 3);
            binding.setUiState(AppSectionState.DEVICE_INFO);
            ViewDataBinding dataBinding = binding;
            String str2 = "binding";
            if (dataBinding != null) {
                // Without a lifecycle owner, LiveData expressions in the layout would not be
                // observed and the bound views would not update.
                dataBinding.setLifecycleOwner(this);
                RecommendationBinding recommendationBinding = binding;
                if (viewModel != null) {
                    if (recommendationBinding != null) {
                        if (mainViewModel != null) {
                            FragmentActivity activity2 = requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                            AppUtils.setLightStatusBar(activity2);
                            ViewDataBinding dataBinding2 = binding;
                            if (dataBinding2 != null) {
                                View root = dataBinding2.getRoot();
                                FragmentActivity activity3 = requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity3, "requireActivity(...)");
                                int statusBarHeight = AppUtils.getStatusBarHeight(activity3);
                                FragmentActivity activity4 = requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity4, "requireActivity(...)");
                                // Top padding equals the status bar height and bottom padding the
                                // navigation bar height, so the content stays clear of both bars;
                                // left and right stay 0.
                                root.setPadding(0, statusBarHeight, 0, AppUtils.getNavigationBarHeight(activity4));
                                ViewDataBinding dataBinding3 = binding;
                                if (dataBinding3 != null) {
                                    View root2 = dataBinding3.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                                    return root2;
                                }
                                str2 = "binding";
                            }
                            Intrinsics.throwUninitializedPropertyAccessException(str2);
                            throw null;
                        }
                        str = "mainViewModel";
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(str2);
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(str2);
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException(str);
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // str names the field reported by the throw at the bottom when a later check fails. It is
        // set back to mainViewModel on the paths where that field is the one found null.
        String str = "binding";
        RecommendationBinding recommendationBinding = binding;
        if (recommendationBinding != null) {
            recommendationBinding.toolbar.backBtn.setOnClickListener(new InfoActionListener(this, DEFAULT_MODE));
            // Only Brand, Model and Version are read from this map below; the other entries are
            // collected but not shown.
            HashMap<String, String> hashMap = new HashMap<>();
            String str2 = Build.VERSION.RELEASE;
            Intrinsics.checkNotNullExpressionValue(str2, "RELEASE");
            hashMap.put("Version", str2);
            hashMap.put("Sdk", String.valueOf(Build.VERSION.SDK_INT));
            String str3 = Build.VERSION.CODENAME;
            Intrinsics.checkNotNullExpressionValue(str3, "CODENAME");
            hashMap.put("Code Name", str3);
            String str4 = Build.BOOTLOADER;
            Intrinsics.checkNotNullExpressionValue(str4, "BOOTLOADER");
            hashMap.put("Bootloader", str4);
            String str5 = Build.BRAND;
            Intrinsics.checkNotNullExpressionValue(str5, "BRAND");
            hashMap.put("Brand", str5);
            String str6 = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(str6, "MODEL");
            hashMap.put("Model", str6);
            String str7 = Build.MANUFACTURER;
            Intrinsics.checkNotNullExpressionValue(str7, "MANUFACTURER");
            hashMap.put("Manufacturer", str7);
            String str8 = Build.BOARD;
            Intrinsics.checkNotNullExpressionValue(str8, "BOARD");
            hashMap.put("Board", str8);
            String property = System.getProperty("java.vm.version");
            // A java.vm.version such as 2.1.0 gives ART; any other value, or no property, gives
            // Dalvik.
            hashMap.put("VM", property != null && StringsKt.startsWith(property, "2", false) ? "ART" : "Dalvik");
            String property2 = System.getProperty("os.version");
            // A missing kernel version is stored as an empty string rather than null.
            if (property2 == null) {
                property2 = "";
            }
            hashMap.put("Kernel", property2);
            String str9 = Build.SERIAL;
            Intrinsics.checkNotNullExpressionValue(str9, "SERIAL");
            hashMap.put("Serial", str9);

            ArrayList arrayList = this.deviceInfoItems;
            // The list is cleared before refilling it, so repeated calls do not append a second
            // set of rows.
            arrayList.clear();
            Object orDefault = hashMap.get("Brand");
            Intrinsics.checkNotNull(orDefault);
            String language = (String) orDefault;
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            // Only a brand that starts with a lowercase letter is changed: for example, samsung
            // becomes Samsung, while Google or an empty brand is kept as it is.
            if (language.length() > 0 && Character.isLowerCase(language.charAt(0))) {
                char charAt = language.charAt(0);
                StringBuilder sb2 = new StringBuilder();
                char titleCase = Character.toTitleCase(charAt);
                // Title case differs from upper case only for a few characters, such as the dz
                // digraph letters. For all other characters, the first letter is upper-cased with
                // the default locale.
                if (titleCase != Character.toUpperCase(charAt)) {
                    sb2.append(titleCase);
                } else {
                    String substring = language.substring(0, 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    String upperCase = substring.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    sb2.append(upperCase);
                }
                String substring2 = language.substring(1);
                Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                sb2.append(substring2);
                language = sb2.toString();
                Intrinsics.checkNotNullExpressionValue(language, "toString(...)");
            }
            Pair brandEntry = new Pair("Brand", language);
            arrayList.add(brandEntry);

            Object orDefault2 = hashMap.get("Model");
            Intrinsics.checkNotNull(orDefault2);
            arrayList.add(new Pair("Model", orDefault2));
            Object orDefault3 = hashMap.get("Version");
            Intrinsics.checkNotNull(orDefault3);
            arrayList.add(new Pair("Android version", orDefault3));
            // The CPU row uses the first space-separated word of the Hardware value, so ABC 123
            // gives ABC. A missing key or any other exception leaves out only this row.
            try {
                Object orDefault4 = SystemInfo.getCpuInfo().get("Hardware");
                Intrinsics.checkNotNull(orDefault4);
                Object cpuName = CollectionsKt.first(StringsKt.split((CharSequence) orDefault4, new String[]{" "}, false, 0));
                arrayList.add(new Pair("CPU", cpuName));
            } catch (Exception exception) {
            }

            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            // deviceHashMap collects several display metrics, but only Width and Height are used,
            // to form the Resolution row.
            DisplayInfo displayInfo = new DisplayInfo(activity);
            HashMap<String, String> deviceHashMap = new HashMap<>();
            String str10 = Build.DISPLAY;
            Intrinsics.checkNotNullExpressionValue(str10, "DISPLAY");
            deviceHashMap.put("Display", str10);
            DisplayMetrics displayMetrics = displayInfo.metrics;
            deviceHashMap.put("Density", String.valueOf(displayMetrics.density));
            deviceHashMap.put("Density Dpi", String.valueOf(displayMetrics.densityDpi));
            deviceHashMap.put("Scaled Density", String.valueOf(displayMetrics.scaledDensity));
            deviceHashMap.put("Width", String.valueOf(displayMetrics.widthPixels));
            deviceHashMap.put("Height", String.valueOf(displayMetrics.heightPixels));
            deviceHashMap.put("xDpi", String.valueOf(displayMetrics.xdpi));
            deviceHashMap.put("yDpi", String.valueOf(displayMetrics.ydpi));
            deviceHashMap.put("yDpi", String.valueOf(displayMetrics.ydpi));
            // Width and height are pixel counts from DisplayInfo's metrics, for example 1080 and
            // 2400, which give 1080x2400.
            String str11 = deviceHashMap.get("Width") + "x" + deviceHashMap.get("Height");
            arrayList.add(new Pair("Resolution", str11));

            // Rows appear in the order Brand, Model, Android version, CPU (only if it was read)
            // and Resolution, because the adapter receives deviceInfoItems itself.
            InfoAdapter infoAdapter = new InfoAdapter(arrayList);
            RecommendationBinding recommendationBinding2 = binding;
            if (recommendationBinding2 != null) {
                String str12 = "mainViewModel";
                recommendationBinding2.infoRecycler.setAdapter(infoAdapter);
                recommendationBinding = binding;
                if (recommendationBinding != null) {
                    MainViewModel mainViewModel = this.mainViewModel;
                    if (mainViewModel != null) {
                        RecommendationType variant = mainViewModel.variant;
                        AppSectionState section = AppSectionState.DEVICE_INFO;
                        FragmentProgressCallback frcb = new FragmentProgressCallback(this, 2);
                        // The recommendation view is bound with the variant from the shared
                        // MainViewModel and the DEVICE_INFO section, the same state set on the
                        // binding in onCreateView.
                        recommendationBinding.recommendationView.bind(variant, section, frcb);

                        RecommendationBinding recommendationBinding3 = binding;
                        if (recommendationBinding3 != null) {
                            InfoActionListener shareListener = new InfoActionListener(this, 1);
                            recommendationBinding3.shareButton.setOnClickListener(shareListener);

                            RecommendationBinding recommendationBinding4 = binding;
                            if (recommendationBinding4 != null) {
                                InfoActionListener copyListener = new InfoActionListener(this, 2);
                                recommendationBinding4.copyButton.setOnClickListener(copyListener);
                                MainViewModel mainViewModel2 = this.mainViewModel;
                                if (mainViewModel2 != null) {
                                    LiveData junkSize = mainViewModel2.junkSize;
                                    // Observing with the view lifecycle owner removes these
                                    // observers when the view is destroyed, so callbacks never
                                    // reach a view that no longer exists.
                                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                    InfoCallback resultCallback = new InfoCallback(this, (int) DEFAULT_MODE);
                                    junkSize.observe(viewLifecycleOwner, new CallbackObserver(7, resultCallback));
                                    MainViewModel mainViewModel3 = this.mainViewModel;
                                    if (mainViewModel3 != null) {
                                        LiveData calibrationState = mainViewModel3.calibrationState;
                                        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
                                        InfoCallback stateCallback = new InfoCallback(this, 1);
                                        calibrationState.observe(viewLifecycleOwner1, new CallbackObserver(7, stateCallback));
                                        Context context = getContext();
                                        boolean z = false;
                                        // z is true only when a context exists and the stored
                                        // value is -1; in that case the daily update below is
                                        // skipped.
                                        if (context != null) {
                                            if (app.prompt.AppUtils.getSettingLong(context, "WIDGET_CPU_LAST") == -1) {
                                                z = true;
                                            }
                                        }
                                        if (!z) {
                                            Context context2 = getContext();
                                            // With no context, 0 is used; that instant lies in
                                            // 1970, so the year test below passes, but nothing is
                                            // stored if the context is still null at the store.
                                            long longPreference = context2 != null ? app.prompt.AppUtils.getSettingLong(context2, "WIDGET_CPU_LAST") : 0L;
                                            // Field 6 is the day of the year, and a later year
                                            // also counts as a new day. For example, a stored day of 40 and
                                            // today's day of 41 give 1, so the current time is
                                            // stored.
                                            int i = Calendar.getInstance().get(6);
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTimeInMillis(longPreference);
                                            // A change of year also counts. For example, a stored
                                            // day of 360 last year and today's day of 5 give -355,
                                            // but the year test still stores the current time.
                                            if (i - calendar.get(6) >= 1 || Calendar.getInstance().get(1) > calendar.get(1)) {
                                                Context context3 = getContext();
                                                if (context3 != null) {
                                                    // Saving the current time means the next visit on
                                                    // the same day finds a difference of 0 and does
                                                    // nothing.
                                                    app.prompt.AppUtils.putSettingLong(context3, "WIDGET_CPU_LAST", Calendar.getInstance().getTimeInMillis());
                                                    return;
                                                } else {
                                                    return;
                                                }
                                            } else {
                                                return;
                                            }
                                        }
                                        return;
                                    }
                                }
                                str = str12;
                            }
                        }
                    } else {
                        str = str12;
                    }
                    // Reached when binding or mainViewModel was null at one of the checks above;
                    // str holds that field's name.
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
            }
            // Reached when binding was null at the check before the adapter was set.
            Intrinsics.throwUninitializedPropertyAccessException(str);
        }
        Intrinsics.throwUninitializedPropertyAccessException(str);
    }
}
