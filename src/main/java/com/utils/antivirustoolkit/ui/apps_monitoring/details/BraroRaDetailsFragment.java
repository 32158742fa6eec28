/*
 * Builds a details screen for one installed app, chosen by the "package" fragment argument.
 * onCreateView inflates the layout and pads the root for the system bars. It then refills an
 * AppUsageCollector's apps list with the matching non-system apps, gathering label, icon,
 * permission grants, storage stats and, when INTERNET is listed, network usage, and keeps element
 * 0 in appData. onViewCreated depends on that field: if it is still null the screen pops itself
 * off the back stack. Otherwise it fills the time, network and storage cards, adds a chip for each
 * granted permission, shows a granted/total count and wires four action buttons. When the
 * activity-scoped MainViewModel reports isAdEnabled, each figure cell shows "Demo" instead of a
 * measured value.
 */
package com.utils.antivirustoolkit.ui.apps_monitoring.details;

import android.app.usage.StorageStats;
import android.app.usage.UsageStats;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import ui.apps_monitoring.details.AppDetailsClickListener;
import ui.apps_monitoring.details.DetailsViewModel;

import kotlin.collections.CollectionsKt;

import com.google.android.material.chip.Chip;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;

import app.databinding.AppDetailsBindingBase;

import com.bumptech.glide.e_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.usage.AppData;
import app.usage.AppDataObserver;
import app.usage.AppUsageCollector;
import app.usage.NetworkUsage;
import app.usage.UsagePeriod;

import app.util.AppUtils;

import com.explorestack.protobuf.adcom.a_2;

/**
 * Keeps its state only in public fields that onCreateView sets and onViewCreated reads, so both
 * calls must run in that order on the same instance. The fragment also hands itself to the
 * collector as the AppDataObserver.
 */
public final class BraroRaDetailsFragment extends Fragment implements AppDataObserver {

    public static final int NO_FLAGS = 0;

    // Package name taken from the fragment arguments
    public String packageName;

    // Binding
    public AppDetailsBindingBase binding;

    // Apps Manager and Data
    public AppUsageCollector appManager;
    /**
     * Null until onCreateView reads element 0 of the collector's apps list. It stays null when no
     * installed app passed the filter or that read failed, and onViewCreated treats null as the
     * signal to close the screen.
     */
    public AppData appData;

    // Shared view model
    public MainViewModel mainViewModel;

    /**
     * Everything up to the return sits in one try so that any Throwable, including checked
     * exceptions that the PackageManager icon lookup can raise, leaves through sneakyThrow
     * unchanged. Only the apps.get(0) read has its own handler that swallows the error.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The inflated binding is cast and stored in the field before anything else, because
            // every later step, here and in onViewCreated, reads it through that field rather than
            // through a local.
            binding = (AppDetailsBindingBase) a_2.e(inflater, "inflater", inflater, R.layout.fragment_apps_monitoring_details, container, false, "inflate(...)");

            DetailsViewModel detailsViewModel = new ViewModelProvider(this).get(DetailsViewModel.class);

            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            // Scoped to the host activity, so this instance is shared with other fragments of that
            // activity. onViewCreated calls isAdEnabled on it once for each of the nine value
            // cells.
            mainViewModel = new ViewModelProvider(activity).get(MainViewModel.class);

            AppDetailsBindingBase appDetailsBindingBase = this.binding;
            // Kotlin-style lateinit guard: reading the field before it is set throws
            // UninitializedPropertyAccessException. The same guard is repeated before every read
            // of binding, appData, mainViewModel, packageName and appManager in this file.
            if (appDetailsBindingBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Lets data-binding expressions in the layout observe LiveData against this fragment's
            // lifecycle.
            appDetailsBindingBase.setLifecycleOwner(this);
            FragmentActivity activity2 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
            AppUtils.setLightStatusBar(activity2);
            AppDetailsBindingBase appDetailsBindingBase2 = this.binding;
            if (appDetailsBindingBase2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View rootView = appDetailsBindingBase2.getRoot();
            FragmentActivity activity3 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity3, "requireActivity(...)");
            int statusBarHeight = AppUtils.getStatusBarHeight(activity3);
            FragmentActivity activity4 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity4, "requireActivity(...)");
            // The top padding equals the status bar height and the bottom padding equals the
            // navigation bar height, so content is not drawn under either bar. Left and right
            // padding stay 0.
            rootView.setPadding(0, statusBarHeight, 0, AppUtils.getNavigationBarHeight(activity4));
            FragmentActivity activity5 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity5, "requireActivity(...)");
            AppUtils.setLightStatusBar(activity5);
            AppDetailsBindingBase appDetailsBindingBase3 = this.binding;
            if (appDetailsBindingBase3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View rootView2 = appDetailsBindingBase3.getRoot();
            FragmentActivity activity6 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity6, "requireActivity(...)");
            int statusBarHeight2 = AppUtils.getStatusBarHeight(activity6);
            FragmentActivity activity7 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity7, "requireActivity(...)");
            // setPadding replaces the previous values rather than adding to them, so the root ends
            // with one status-bar height on top and one navigation-bar height at the bottom.
            rootView2.setPadding(0, statusBarHeight2, 0, AppUtils.getNavigationBarHeight(activity7));

            Bundle arguments = getArguments();
            // getArguments is null when the fragment was created without a bundle, and getString
            // returns null for a missing key. The next line turns both cases into "", so the later
            // areEqual call always compares against a non-null string.
            String string = arguments != null ? arguments.getString("package") : null;
            packageName = string == null ? "" : string;

            Context fragmentContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(fragmentContext, "requireContext(...)");
            // The fragment passes itself as the observer, and its only callback shown here,
            // onUpdate, has an empty body.
            AppUsageCollector appUsageCollector = new AppUsageCollector(fragmentContext, this);
            appManager = appUsageCollector;

            String str = packageName;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("packageName");
                throw null;
            }
            // The collector's own apps list is cleared and refilled in place by the two loops
            // below. This makes sure the element 0 read afterwards comes from this pass and not
            // from earlier contents.
            ArrayList arrayList = appUsageCollector.apps;
            arrayList.clear();
            Context context = appUsageCollector.context;

            // Every installed application is listed. The first loop keeps only entries whose
            // packageName equals str exactly, and the second loop turns each kept entry into an
            // AppData.
            List installedApplications = context.getPackageManager().getInstalledApplications(128);
            Intrinsics.checkNotNullExpressionValue(installedApplications, "getInstalledApplications(...)");
            ArrayList arrayList2 = new ArrayList();
            Iterator it = installedApplications.iterator();
            // Keep only the requested package, and only if it is not a system app or an updated system app
            while (it.hasNext()) {
                Object next = it.next();
                ApplicationInfo applicationInfo = (ApplicationInfo) next;
                boolean z = true;
                // Worked case: a user-installed app with the requested name and neither flag bit
                // set keeps z true and is added. A matching app that has bit 1 set makes z false,
                // nothing is added, and the screen later closes.
                if (!Intrinsics.areEqual(applicationInfo.packageName, str) || (applicationInfo.flags & 1) != 0 || (applicationInfo.flags & 128) != 0) {
                    z = false;
                }
                if (z) {
                    arrayList2.add(next);
                }
            }
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                ApplicationInfo applicationInfo2 = (ApplicationInfo) it2.next();
                String aPackageLabel = applicationInfo2.loadLabel(context.getPackageManager()).toString();
                String stringChecked = applicationInfo2.packageName;
                Intrinsics.checkNotNullExpressionValue(stringChecked, "packageName");
                // getApplicationIcon throws the checked NameNotFoundException if the package is
                // gone by the time of this call. That exception is not caught here and leaves
                // onCreateView through sneakyThrow.
                Drawable applicationIcon = context.getPackageManager().getApplicationIcon(stringChecked);
                Intrinsics.checkNotNullExpressionValue(applicationIcon, "getApplicationIcon(...)");
                String stringChecked2 = applicationInfo2.packageName;
                Intrinsics.checkNotNullExpressionValue(stringChecked2, "packageName");
                LinkedHashMap permissionGrants = appUsageCollector.getPermissionGrants(stringChecked2);
                // The grant map gets two extra keys besides real permission names:
                // "StorageManager" here, from hasAllFilesAccess, and "MediaAccess" below. Both
                // count toward the permission totals and can show up as chips.
                permissionGrants.put("StorageManager", Boolean.valueOf(appUsageCollector.hasAllFilesAccess(applicationInfo2)));
                // A missing key counts the same as false. Example: if READ_MEDIA_IMAGES is true
                // and the three keys checked before it are absent or false, z2 turns false at that
                // step, the two storage checks are skipped, and MediaAccess is stored as true.
                Boolean bool = (Boolean) permissionGrants.get("android.permission.MEDIA_CONTENT_CONTROL");
                boolean z2 = bool == null || (bool.booleanValue() ^ true);
                if (z2) {
                    Boolean bool2 = (Boolean) permissionGrants.get("android.permission.MANAGE_MEDIA");
                    z2 = bool2 == null || (bool2.booleanValue() ^ true);
                }
                if (z2) {
                    Boolean bool3 = (Boolean) permissionGrants.get("android.permission.READ_MEDIA_VIDEO");
                    z2 = bool3 == null || (bool3.booleanValue() ^ true);
                }
                if (z2) {
                    Boolean bool4 = (Boolean) permissionGrants.get("android.permission.READ_MEDIA_IMAGES");
                    z2 = bool4 == null || (bool4.booleanValue() ^ true);
                }
                if (z2) {
                    Boolean bool5 = (Boolean) permissionGrants.get("android.permission.READ_EXTERNAL_STORAGE");
                    z2 = bool5 == null || (bool5.booleanValue() ^ true);
                }
                if (z2) {
                    Boolean bool6 = (Boolean) permissionGrants.get("android.permission.WRITE_EXTERNAL_STORAGE");
                    z2 = bool6 == null || (bool6.booleanValue() ^ true);
                }
                // z2 is true only when none of the media permissions is granted
                permissionGrants.put("MediaAccess", Boolean.valueOf(!z2));
                String stringChecked3 = applicationInfo2.packageName;
                Intrinsics.checkNotNullExpressionValue(stringChecked3, "packageName");
                StorageStats storageStats = appUsageCollector.queryStorageStats(stringChecked3);
                LinkedHashMap networkUsage = new LinkedHashMap();
                // Only the presence of the INTERNET key is tested, not its Boolean value. Without
                // the key the map stays empty, so every network lookup in onViewCreated returns
                // null and the cell formats 0 bytes.
                if (permissionGrants.containsKey("android.permission.INTERNET")) {
                    networkUsage = appUsageCollector.loadNetworkUsage(applicationInfo2);
                }
                // onViewCreated later reads appIcon, appName, timeUsage, networkUsage,
                // storageStats and appPermissionsMap from this object. The permission map passed
                // here already holds the two extra keys added above.
                AppData appData = new AppData(
                        applicationInfo2,
                        aPackageLabel,
                        applicationIcon,
                        applicationInfo2.packageName,
                        permissionGrants,
                        networkUsage,
                        storageStats,
                        32);
                arrayList.add(appData);
            }
            // Called only after every matching entry has been added to apps.
            appUsageCollector.refreshUsageStats();

            // This inner try catches only Exception, and only around the read of element 0. An
            // empty list makes get(0) throw IndexOutOfBoundsException, which is printed and
            // swallowed, leaving appData null for onViewCreated to detect.
            try {
                AppUsageCollector appUsageCollector2 = this.appManager;
                if (appUsageCollector2 != null) {
                    this.appData = (AppData) appUsageCollector2.apps.get(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appManager");
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppDetailsBindingBase appDetailsBindingBase4 = this.binding;
            if (appDetailsBindingBase4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View root = appDetailsBindingBase4.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // This root is the view that onViewCreated later receives.
            return root;
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword only tells the compiler that this path
            // ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Empty, so notifications from the collector do not redraw this screen. The screen shows only
     * the data read once in onCreateView.
     */
    @Override
    public final void onUpdate() {
    }

    /**
     * Does no data collection of its own. Every figure shown comes from the single AppData
     * snapshot taken in onCreateView.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // When no app matched, or the element 0 read failed, popping the back stack returns to the
        // previous destination. The early return skips all the binding below, so none of these
        // views are filled.
        AppData appData = this.appData;
        if (appData == null) {
            FragmentKt.findNavController(this).popBackStack();
            return;
        }

        AppDetailsBindingBase appDetailsBindingBase = this.binding;
        if (appDetailsBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The same drawable goes into both the header image and the app icon view.
        appDetailsBindingBase.headerIcon.setImageDrawable(appData.appIcon);
        AppDetailsBindingBase appDetailsBindingBase2 = this.binding;
        if (appDetailsBindingBase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppData appData2 = this.appData;
        if (appData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appData");
            throw null;
        }
        appDetailsBindingBase2.appIcon.setImageDrawable(appData2.appIcon);
        AppDetailsBindingBase appDetailsBindingBase3 = this.binding;
        if (appDetailsBindingBase3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppData appData3 = this.appData;
        if (appData3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appData");
            throw null;
        }
        appDetailsBindingBase3.appName.setText(appData3.appName);

        AppDetailsBindingBase appDetailsBindingBase4 = this.binding;
        if (appDetailsBindingBase4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each card has a title and three label/value rows for day, week and month. Labels are set
        // before the isAdEnabled check, so they appear in both modes; only the value cells change.
        appDetailsBindingBase4.timeUsageCard.title.setText(getString(R.string.time_usage));
        AppDetailsBindingBase appDetailsBindingBase5 = this.binding;
        if (appDetailsBindingBase5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        appDetailsBindingBase5.timeUsageCard.firstLabel.setText(getString(R.string._1_day_stat));

        MainViewModel mainViewModel = this.mainViewModel;
        if (mainViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        // When this returns true, the cell gets the literal text "Demo" and appData.timeUsage is
        // not read at all for this row.
        if (mainViewModel.isAdEnabled()) {
            AppDetailsBindingBase appDetailsBindingBase6 = this.binding;
            if (appDetailsBindingBase6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            appDetailsBindingBase6.timeUsageCard.firstValue.setText("Demo");
        } else {
            AppDetailsBindingBase appDetailsBindingBase7 = this.binding;
            if (appDetailsBindingBase7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = appDetailsBindingBase7.timeUsageCard.firstValue;
            AppData appData4 = this.appData;
            if (appData4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appData");
                throw null;
            }
            UsagePeriod usagePeriod = UsagePeriod.DAY;
            // timeUsage is keyed by UsagePeriod. A period with no entry yields null, and the
            // ternary then formats 0 instead of reading a foreground time.
            UsageStats usageStats = (UsageStats) appData4.timeUsage.get(usagePeriod);
            // getTotalTimeInForeground returns milliseconds; durationText receives that raw
            // value.
            textView.setText(String.valueOf(usageStats != null ? e_2.durationText(usageStats.getTotalTimeInForeground()) : e_2.durationText(0L)));
        }

        AppDetailsBindingBase appDetailsBindingBase8 = this.binding;
        if (appDetailsBindingBase8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        appDetailsBindingBase8.timeUsageCard.secondLabel.setText(getString(R.string._1_week_stat));
        MainViewModel mainViewModel2 = this.mainViewModel;
        if (mainViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        if (mainViewModel2.isAdEnabled()) {
            AppDetailsBindingBase appDetailsBindingBase9 = this.binding;
            if (appDetailsBindingBase9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            appDetailsBindingBase9.timeUsageCard.secondValue.setText("Demo");
        } else {
            AppDetailsBindingBase appDetailsBindingBase10 = this.binding;
            if (appDetailsBindingBase10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView2 = appDetailsBindingBase10.timeUsageCard.secondValue;
            AppData appData5 = this.appData;
            if (appData5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appData");
                throw null;
            }
            // Same lookup as the day row but with the WEEK key; a missing week entry also formats
            // as 0.
            UsagePeriod usagePeriod2 = UsagePeriod.WEEK;
            UsageStats usageStats2 = (UsageStats) appData5.timeUsage.get(usagePeriod2);
            textView2.setText(String.valueOf(usageStats2 != null ? e_2.durationText(usageStats2.getTotalTimeInForeground()) : e_2.durationText(0L)));
        }

        AppDetailsBindingBase appDetailsBindingBase11 = this.binding;
        if (appDetailsBindingBase11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        appDetailsBindingBase11.timeUsageCard.thirdLabel.setText(getString(R.string._1_month_stat));
        MainViewModel mainViewModel3 = this.mainViewModel;
        if (mainViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        if (mainViewModel3.isAdEnabled()) {
            AppDetailsBindingBase appDetailsBindingBase12 = this.binding;
            if (appDetailsBindingBase12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            appDetailsBindingBase12.timeUsageCard.thirdValue.setText("Demo");
        } else {
            AppDetailsBindingBase appDetailsBindingBase13 = this.binding;
            if (appDetailsBindingBase13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView3 = appDetailsBindingBase13.timeUsageCard.thirdValue;
            AppData appData6 = this.appData;
            if (appData6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appData");
                throw null;
            }
            // MONTH key, with the same rule that a missing entry formats as 0.
            UsagePeriod usagePeriod3 = UsagePeriod.MONTH;
            UsageStats usageStats3 = (UsageStats) appData6.timeUsage.get(usagePeriod3);
            textView3.setText(String.valueOf(usageStats3 != null ? e_2.durationText(usageStats3.getTotalTimeInForeground()) : e_2.durationText(0L)));
        }
        AppDetailsBindingBase appDetailsBindingBase14 = this.binding;
        if (appDetailsBindingBase14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The network card fills its three rows in the same day/week/month order as the time card,
        // with the same "Demo" branch.
        appDetailsBindingBase14.networkUsageCard.title.setText(getString(R.string.network_usage));
        AppDetailsBindingBase appDetailsBindingBase15 = this.binding;
        if (appDetailsBindingBase15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        appDetailsBindingBase15.networkUsageCard.firstLabel.setText(getString(R.string._1_day_stat));
        MainViewModel mainViewModel4 = this.mainViewModel;
        if (mainViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        if (mainViewModel4.isAdEnabled()) {
            AppDetailsBindingBase appDetailsBindingBase16 = this.binding;
            if (appDetailsBindingBase16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            appDetailsBindingBase16.networkUsageCard.firstValue.setText("Demo");
        } else {
            AppDetailsBindingBase appDetailsBindingBase17 = this.binding;
            if (appDetailsBindingBase17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView4 = appDetailsBindingBase17.networkUsageCard.firstValue;
            AppData appData7 = this.appData;
            if (appData7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appData");
                throw null;
            }
            UsagePeriod usagePeriod4 = UsagePeriod.DAY;
            // networkUsage is read twice for the same period, once for each byte field. A null
            // from either read counts as 0 bytes, so a period with no entry shows sizeText of 0.
            NetworkUsage networkUsage = (NetworkUsage) appData7.networkUsage.get(usagePeriod4);
            long dayMobileBytes = networkUsage != null ? networkUsage.bytesReceivedMobile : 0L;
            AppData appData8 = this.appData;
            if (appData8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appData");
                throw null;
            }
            NetworkUsage networkUsage2 = (NetworkUsage) appData8.networkUsage.get(usagePeriod4);
            // Only received bytes are shown: mobile plus Wi-Fi, each counting 0 when the period
            // has no entry. For example, 1500 mobile and 2500 Wi-Fi bytes are passed to
            // sizeText as 4000.
            textView4.setText(String.valueOf(e_2.sizeText(dayMobileBytes + (networkUsage2 != null ? networkUsage2.bytesReceivedWifi : 0L))));
        }

        AppDetailsBindingBase appDetailsBindingBase18 = this.binding;
        if (appDetailsBindingBase18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        appDetailsBindingBase18.networkUsageCard.secondLabel.setText(getString(R.string._1_week_stat));
        MainViewModel mainViewModel5 = this.mainViewModel;
        if (mainViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        if (mainViewModel5.isAdEnabled()) {
            AppDetailsBindingBase appDetailsBindingBase19 = this.binding;
            if (appDetailsBindingBase19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            appDetailsBindingBase19.networkUsageCard.secondValue.setText("Demo");
        } else {
            AppDetailsBindingBase appDetailsBindingBase20 = this.binding;
            if (appDetailsBindingBase20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView5 = appDetailsBindingBase20.networkUsageCard.secondValue;
            AppData appData9 = this.appData;
            if (appData9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appData");
                throw null;
            }
            UsagePeriod usagePeriod5 = UsagePeriod.WEEK;
            // Weekly received bytes, mobile plus Wi-Fi, with each part defaulting to 0 when the
            // WEEK entry is absent.
            NetworkUsage networkUsage3 = (NetworkUsage) appData9.networkUsage.get(usagePeriod5);
            long weekMobileBytes = networkUsage3 != null ? networkUsage3.bytesReceivedMobile : 0L;
            AppData appData10 = this.appData;
            if (appData10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appData");
                throw null;
            }
            NetworkUsage networkUsage4 = (NetworkUsage) appData10.networkUsage.get(usagePeriod5);
            textView5.setText(String.valueOf(e_2.sizeText(weekMobileBytes + (networkUsage4 != null ? networkUsage4.bytesReceivedWifi : 0L))));
        }

        AppDetailsBindingBase appDetailsBindingBase21 = this.binding;
        if (appDetailsBindingBase21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        appDetailsBindingBase21.networkUsageCard.thirdLabel.setText(getString(R.string._1_month_stat));
        MainViewModel mainViewModel6 = this.mainViewModel;
        if (mainViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        if (mainViewModel6.isAdEnabled()) {
            AppDetailsBindingBase appDetailsBindingBase22 = this.binding;
            if (appDetailsBindingBase22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            appDetailsBindingBase22.networkUsageCard.thirdValue.setText("Demo");
        } else {
            AppDetailsBindingBase appDetailsBindingBase23 = this.binding;
            if (appDetailsBindingBase23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView6 = appDetailsBindingBase23.networkUsageCard.thirdValue;
            AppData appData11 = this.appData;
            if (appData11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appData");
                throw null;
            }
            UsagePeriod usagePeriod6 = UsagePeriod.MONTH;
            // Monthly received bytes, built the same way as the day and week rows from the MONTH
            // entry.
            NetworkUsage networkUsage5 = (NetworkUsage) appData11.networkUsage.get(usagePeriod6);
            long monthMobileBytes = networkUsage5 != null ? networkUsage5.bytesReceivedMobile : 0L;
            AppData appData12 = this.appData;
            if (appData12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appData");
                throw null;
            }
            NetworkUsage networkUsage6 = (NetworkUsage) appData12.networkUsage.get(usagePeriod6);
            textView6.setText(String.valueOf(e_2.sizeText(monthMobileBytes + (networkUsage6 != null ? networkUsage6.bytesReceivedWifi : 0L))));
        }

        AppDetailsBindingBase appDetailsBindingBase24 = this.binding;
        if (appDetailsBindingBase24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The storage card's title comes from a string resource, but its three row labels below
        // are literal strings.
        appDetailsBindingBase24.storageUsageCard.title.setText(getString(R.string.storage_usage));
        AppDetailsBindingBase appDetailsBindingBase25 = this.binding;
        if (appDetailsBindingBase25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        appDetailsBindingBase25.storageUsageCard.firstLabel.setText("App Size");
        MainViewModel mainViewModel7 = this.mainViewModel;
        if (mainViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        if (mainViewModel7.isAdEnabled()) {
            AppDetailsBindingBase appDetailsBindingBase26 = this.binding;
            if (appDetailsBindingBase26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            appDetailsBindingBase26.storageUsageCard.firstValue.setText("Demo");
        } else {
            AppDetailsBindingBase appDetailsBindingBase27 = this.binding;
            if (appDetailsBindingBase27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView7 = appDetailsBindingBase27.storageUsageCard.firstValue;
            AppData appData13 = this.appData;
            if (appData13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appData");
                throw null;
            }
            // storageStats is whatever queryStorageStats returned in onCreateView. When it is
            // null, String.valueOf receives a null reference and the cell shows the text "null".
            StorageStats storageStats = appData13.storageStats;
            // A null StorageStats skips sizeText entirely for this cell.
            textView7.setText(String.valueOf(storageStats != null ? e_2.sizeText(storageStats.getAppBytes()) : null));
        }

        AppDetailsBindingBase appDetailsBindingBase28 = this.binding;
        if (appDetailsBindingBase28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        appDetailsBindingBase28.storageUsageCard.secondLabel.setText("User data");
        MainViewModel mainViewModel8 = this.mainViewModel;
        if (mainViewModel8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        if (mainViewModel8.isAdEnabled()) {
            AppDetailsBindingBase appDetailsBindingBase29 = this.binding;
            if (appDetailsBindingBase29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            appDetailsBindingBase29.storageUsageCard.secondValue.setText("Demo");
        } else {
            AppDetailsBindingBase appDetailsBindingBase30 = this.binding;
            if (appDetailsBindingBase30 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView8 = appDetailsBindingBase30.storageUsageCard.secondValue;
            AppData appData14 = this.appData;
            if (appData14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appData");
                throw null;
            }
            StorageStats storageStats2 = appData14.storageStats;
            // User-data row: getDataBytes, with the same null handling as the app-size row.
            textView8.setText(String.valueOf(storageStats2 != null ? e_2.sizeText(storageStats2.getDataBytes()) : null));
        }

        AppDetailsBindingBase appDetailsBindingBase31 = this.binding;
        if (appDetailsBindingBase31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        appDetailsBindingBase31.storageUsageCard.thirdLabel.setText("Cache");
        MainViewModel mainViewModel9 = this.mainViewModel;
        if (mainViewModel9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        if (mainViewModel9.isAdEnabled()) {
            AppDetailsBindingBase appDetailsBindingBase32 = this.binding;
            if (appDetailsBindingBase32 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            appDetailsBindingBase32.storageUsageCard.thirdValue.setText("Demo");
        } else {
            AppDetailsBindingBase appDetailsBindingBase33 = this.binding;
            if (appDetailsBindingBase33 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView9 = appDetailsBindingBase33.storageUsageCard.thirdValue;
            AppData appData15 = this.appData;
            if (appData15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appData");
                throw null;
            }
            StorageStats storageStats3 = appData15.storageStats;
            // Cache row: getCacheBytes, with the same null handling as the two rows above.
            textView9.setText(String.valueOf(storageStats3 != null ? e_2.sizeText(storageStats3.getCacheBytes()) : null));
        }

        AppData appData16 = this.appData;
        if (appData16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appData");
            throw null;
        }
        // Only the granted permissions get a chip
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The cast and unboxing require every map value to be a non-null Boolean; a null value
        // would throw NullPointerException here. The LinkedHashMap keeps the granted entries in
        // the iteration order of appPermissionsMap.
        for (Map.Entry entry : (Set<Map.Entry>) appData16.appPermissionsMap.entrySet()) {
            if (((Boolean) entry.getValue()).booleanValue()) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }

        Set<Map.Entry> entrySet = linkedHashMap.entrySet();
        for (Map.Entry mapEntry : entrySet) {
            String str = (String) mapEntry.getKey();
            // One chip is built for each granted entry, including the "StorageManager" and
            // "MediaAccess" keys when they are true.
            Chip chip = new Chip(getContext(), null, R.style.ChipCustomStyle);
            chip.setChipIconVisible(false);
            chip.setCloseIconVisible(false);
            // setTextSize(float) uses sp, while setMinHeight and setMinWidth take pixels, so 20
            // and 50 are raw pixel sizes.
            chip.setTextSize(10.0f);
            chip.setMinHeight(20);
            chip.setMinWidth(50);
            // The tag keeps the full permission key, while the visible text shows only its last
            // dot-separated part.
            chip.setTag(str);
            // Example: "android.permission.INTERNET" splits into three parts and shows "INTERNET".
            // "StorageManager" has no dot, so split yields one part and the whole key is shown.
            chip.setText((CharSequence) CollectionsKt.last(StringsKt.split(str, new String[]{"."}, false, 0)));
            // These fixed colours are parsed from hex strings after construction, so they take
            // effect over anything the chip style set.
            chip.setChipBackgroundColor(ColorStateList.valueOf(Color.parseColor("#E5E9FC")));
            chip.setTextColor(ColorStateList.valueOf(Color.parseColor("#285FF6")));
            chip.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.lato_semibold));
            // Neither clickable nor checkable, so the chips only display text and react to no
            // touch.
            chip.setClickable(false);
            chip.setCheckable(false);
            AppDetailsBindingBase appDetailsBindingBase34 = this.binding;
            if (appDetailsBindingBase34 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Chips are appended to permissionChips in the order of the filtered map, which
            // follows appPermissionsMap's iteration order.
            appDetailsBindingBase34.permissionChips.addView(chip);
        }
        AppDetailsBindingBase appDetailsBindingBase35 = this.binding;
        if (appDetailsBindingBase35 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppData appData17 = this.appData;
        if (appData17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appData");
            throw null;
        }
        Set<Map.Entry> entrySet2 = (Set<Map.Entry>) appData17.appPermissionsMap.entrySet();
        // The granted filter is built again here only to count its entries. Its size is the first
        // number in the label.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Map.Entry mapEntry2 : entrySet2) {
            if (((Boolean) mapEntry2.getValue()).booleanValue()) {
                linkedHashMap2.put(mapEntry2.getKey(), mapEntry2.getValue());
            }
        }

        // Example: 3 granted entries out of 8 in appPermissionsMap, with the two extra keys
        // counted in both, give the text "Permissions 3/8".
        StringBuilder sb = new StringBuilder();
        sb.append("Permissions ");
        sb.append(linkedHashMap2.size());
        sb.append('/');

        AppData str2 = this.appData;
        // The nested checks end in the early return after the fourth listener is set. The throw
        // after this block runs only when appData is null at this point.
        if (str2 != null) {
            sb.append(str2.appPermissionsMap.size());
            appDetailsBindingBase35.permissionsCount.setText(sb.toString());

            AppDetailsBindingBase appDetailsBindingBase36 = this.binding;
            if (appDetailsBindingBase36 != null) {
                // Each action button gets an AppDetailsClickListener holding this fragment and its
                // own index, 0 through 3. What each index does is decided inside that class.
                appDetailsBindingBase36.firstActionButton.setOnClickListener(new AppDetailsClickListener(this, 0));
                AppDetailsBindingBase appDetailsBindingBase37 = this.binding;
                if (appDetailsBindingBase37 != null) {
                    appDetailsBindingBase37.secondActionButton.setOnClickListener(new AppDetailsClickListener(this, 1));
                    AppDetailsBindingBase appDetailsBindingBase38 = this.binding;
                    if (appDetailsBindingBase38 != null) {
                        appDetailsBindingBase38.thirdActionButton.setOnClickListener(new AppDetailsClickListener(this, 2));
                        AppDetailsBindingBase appDetailsBindingBase39 = this.binding;
                        if (appDetailsBindingBase39 != null) {
                            appDetailsBindingBase39.fourthActionButton.setOnClickListener(new AppDetailsClickListener(this, 3));
                            return;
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
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("appData");
        throw null;
    }

    // Rethrows checked exceptions (such as NameNotFoundException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure, the cast to T is unchecked and does nothing at run time. The
        // original Throwable is therefore thrown as-is, keeping its type and stack trace, even
        // when it is a checked exception the caller never declared.
        throw (T) thrown;
    }
}
