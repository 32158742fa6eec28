/*
 * Runs the app-monitoring screen from app data held by an AppUsageCollector that lives in the
 * fragment-scoped BraroRaViewModel. onCreateView inflates the binding, gets that ViewModel and an
 * activity-scoped MainViewModel, exposes the ViewModel to the layout and pads the root clear of
 * the system bars. onViewCreated reuses or creates the collector, loads apps on the IO dispatcher
 * when it holds none, wires the buttons, and observes sortMode and apps on the view lifecycle. The
 * fragment is the collector's listener; updateList posts its work to the UI thread, so calls from
 * a background thread are handled. The static helpers map a filter to a permission name and total
 * an app's storage bytes.
 */
package com.utils.antivirustoolkit.ui.apps_monitoring;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtils;

import com.explorestack.protobuf.adcom.a_2;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import app.databinding.BraroRaBinding;

import app.usage.AppData;
import app.usage.AppUsageCollector;
import usage.UsageUpdateListener;

import kotlin.jvm.internal.Intrinsics;

import app.brarora.AppsAdapter;
import app.brarora.BraroRaClickListener;
import app.brarora.AppsLoadingContinuation;
import app.brarora.BraroRaCallback;
import app.brarora.BraroRaViewModel;
import brarora.AppsListUpdater;
import app.brarora.InjectableFragment;
import app.brarora.UsageEnumMapping;

import app.dispatch.MultiTaskRunnable;

import app.livedata.adapters.CallbackObserver;

import kotlinx.coroutines.BuildersKt;

import z7.AppInfo;
import app.model.AppSectionState;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

public final class BraroRaFragment extends InjectableFragment
        implements AppsListUpdater, UsageUpdateListener {

    public static final int defaultCode;
    public BraroRaBinding binding;
    public BraroRaViewModel viewModel;
    public MainViewModel mainViewModel;
    public AppsAdapter appsAdapter;
    public final ArrayList<AppData> items = new ArrayList<>();

    static {
        defaultCode = 0;
    }

    /**
     * The mapping table turns filter.ordinal() into a case number from 1 to 8, and any other
     * number throws NoWhenBranchMatchedException. Six cases return android.permission names. Cases
     * 5 and 6 return the plain labels "StorageManager" and "MediaAccess", which are not
     * android.permission strings. A null filter fails the checkNotNullParameter call before the
     * switch.
     */
    public static String getPermissionName(AppInfo filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        switch (UsageEnumMapping.$EnumSwitchMapping$0[filter.ordinal()]) {
            case 1:
                return "android.permission.CAMERA";
            case 2:
                return "android.permission.RECORD_AUDIO";
            case 3:
                return "android.permission.ACCESS_FINE_LOCATION";
            case 4:
                return "android.permission.BLUETOOTH";
            case 5:
                return "StorageManager";
            case 6:
                return "MediaAccess";
            case 7:
                return "android.permission.CALL_PHONE";
            case 8:
                return "android.permission.READ_CONTACTS";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * A missing storageStats counts as 0 bytes for every part. Data bytes already include the
     * cache. API 31+ also adds external cache bytes. Example: data 10 MB, app 50 MB, external
     * cache 1 MB gives 61 MB on 31+ and 60 MB below.
     */
    public static long getAppSize(AppData appData) {
        Intrinsics.checkNotNullParameter(appData, "app");

        // getExternalCacheBytes exists only from API 31, so this branch guards the call itself as
        // well as the sum.
        return Build.VERSION.SDK_INT >= 31 ?
                ((appData.storageStats != null ?
                        appData.storageStats.getDataBytes() :
                        0) +
                        (appData.storageStats != null ?
                                appData.storageStats.getAppBytes() :
                                0)) +
                        (appData.storageStats != null ?
                                appData.storageStats.getExternalCacheBytes() :
                                0L) :

                ((appData.storageStats != null ?
                        appData.storageStats.getDataBytes() :
                        0)) +
                        (appData.storageStats != null ?
                                appData.storageStats.getAppBytes() :
                                0L);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (BraroRaBinding) a_2.e(inflater, "inflater", inflater,
                R.layout.fragment_apps_monitoring, container, false, "inflate(...)");
        // Scoped to this fragment, so the collector kept in it outlives view recreation and
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(BraroRaViewModel.class);


            mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);


        binding.setSection(AppSectionState.APP_MONITORING);
        binding.setLifecycleOwner(this);

        // With the lifecycle owner set above, LiveData read by the layout's bound expressions
        // updates the views only while this fragment is active.
        binding.setViewModel(viewModel);
        AppUtils.setupSystemBars(requireActivity());
        View root = binding.getRoot();
        // The top padding equals the status bar height and the bottom padding the navigation bar
        // height, so content stays clear of both bars.
        root.setPadding(0,
                AppUtils.getStatusBarHeight(requireActivity()),
                0,
                AppUtils.getNavigationBarHeight(requireActivity()));
        AppUtils.setupSystemBars(requireActivity());
        binding.getRoot().setPadding(0,
                AppUtils.getStatusBarHeight(requireActivity()),
                0,
                AppUtils.getNavigationBarHeight(requireActivity()));
        View root1 = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root1, "getRoot(...)");
        return root1;
    }

    @Override
    public final void onViewCreated(View view,
                              Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The ad container is only ever made visible here; when ads are disabled it keeps the
        // visibility set in the layout.
        if (mainViewModel.isAdEnabled()) {
            binding.adLayout.adContainer.setVisibility(View.VISIBLE);
        }
        // The collector is created only when the ViewModel has none, so it is reused across view
        // recreation. It reports back to this fragment, also when it was made for an earlier one.
        if (viewModel.appManager== null ) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            viewModel.appManager = new AppUsageCollector(requireContext, this);
        }
        viewModel.appManager.listener = this;


        // An empty list starts a load on the IO dispatcher. Otherwise the apps already collected
        // are shown at once without reloading. A load that finds no apps leaves the list empty, so
        // the next view creation loads again.
        if (viewModel.getAppManager().apps.isEmpty()) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new AppsLoadingContinuation(this, null));
        } else {
            updateList();
        }
        // Listener kinds as BraroRaClickListener reads them: 1 the filter sheet, 2 the sort sheet, 3 back.
        BraroRaClickListener clickListener = new BraroRaClickListener(this, 3);
        binding.backButton.setOnClickListener(clickListener);
        BraroRaClickListener clickListener1 = new BraroRaClickListener(this, 2);
        binding.sortButton.setOnClickListener(clickListener1);
        BraroRaClickListener clickListener2 = new BraroRaClickListener(this, 1);
        binding.filterButton.setOnClickListener(clickListener2);

        LiveData liveDataCopy2 = viewModel.sortMode;
        LifecycleOwner owner = getViewLifecycleOwner();
        BraroRaCallback observer = new BraroRaCallback(this, 2);

        // Both observers use the view lifecycle owner, so they are removed when the view is
        // destroyed and the next onViewCreated adds fresh ones without stacking.
        liveDataCopy2.observe(owner, new CallbackObserver(4, observer));

        BraroRaViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        LiveData liveDataCopy1 = viewModel.apps;
        LifecycleOwner owner1 = getViewLifecycleOwner();
        BraroRaCallback observer1 = new BraroRaCallback(this, 3);

        liveDataCopy1.observe(owner1, new CallbackObserver(4, observer1));
        // The ad button gets listener kind 3, the same kind the back button uses.
        binding.adLayout.adButton.setOnClickListener(new BraroRaClickListener(this, 3));

    }

    @Override
    public final void updateList() {
        // A detached fragment has no activity, so an update that arrives after the screen closes
        // is dropped. Otherwise the runnable is posted to the UI thread, which lets the IO load
        // call this method safely.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new MultiTaskRunnable(this, 23));
    }
}
