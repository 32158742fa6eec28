/*
 * Runs the dashboard screen: it shows the app's sections and sends a tapped section to another
 * screen through the navigation controller, mostly to the progress screen with a "type" string
 * argument. onCreateView inflates the binding and links it to a DashboardViewModel scoped to this
 * fragment and a MainViewModel scoped to the activity. onViewCreated then sets up listeners,
 * observers, the one-time dialogs and the bottom sheet. onResume attaches forever-observers to the
 * sections table and the sensors, and onPause detaches them, so the two calls must stay paired.
 * The binding, viewModel and mainViewModel fields are set in onCreateView, and reading any of them
 * before that throws an uninitialized-property exception.
 */
package com.utils.antivirustoolkit.ui.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.prompt.AppUtils;

import app.data.AppRepository;
import app.data.AppSectionDao;
import app.data.ConsoleSink;
import app.data.DatabaseTask;

import app.databinding.DashboardBindingBase;

import app.activity.CheckedChangeListener;

import callbacks.ContextCallback;

import app.dashboard.BottomSheetListener;
import app.dashboard.DashboardActionHandler;
import app.dashboard.DashboardClickListener;
import app.dashboard.DashboardFragmentBase;
import app.dashboard.DashboardStateObserver;
import app.dashboard.SectionCallback;
import app.dashboard.DashboardListObserver;

import app.dispatch.DispatchRunnable;

import app.filebrowser.JunkActionClickListener;

import app.livedata.adapters.CallbackObserver;

import app.autostart.ProtectedAppsHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.AppSectionModel;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.MainViewModel;

import dialog.PermissionDialog;

import tasks.TaskRunnable;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;

import filters.FilterConstants;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

import app.model.AppSectionState;
import app.model.PermissionType;
import app.model.ScanType;

import app.util2.OnceHolder;

import touch.ViewTouchListener;

/**
 * Reports section taps through SectionCallback and turns each one into navigation, a demo-mode
 * notice, or a policy-agreement prompt.
 */
public final class DashboardFragment extends DashboardFragmentBase implements SectionCallback {
    public static final int DEFAULT_VALUE = 0;
    public DashboardBindingBase binding;
    public MainViewModel mainViewModel;
    /**
     * Set back to false on every resume.
     */
    public boolean dataLoaded;
    public DashboardViewModel viewModel;
    /**
     * Each LiveData is kept with the exact observer attached to it, so onPause can remove that
     * observer. Both are null while the fragment is paused.
     */
    private LiveData sectionsLiveData;
    private CallbackObserver sectionsObserver;
    private LiveData sensorsLiveData;
    private CallbackObserver sensorsObserver;

    /**
     * ABOUT is handled before the destination check, so it navigates even when the dashboard is
     * not the current destination. Every other section acts only while the dashboard is current,
     * because the action ids used below start from the dashboard. Calling navigate with one of
     * them from another destination would throw, for example on a second tap during a transition.
     */
    public final void onSectionClicked(AppSectionModel appSectionModel) {
        String section = appSectionModel.section;
        // valueOf throws IllegalArgumentException when the stored section string is not the name
        // of an AppSectionState constant.
        if (AppSectionState.valueOf(section) == AppSectionState.ABOUT) {
            FragmentKt.findNavController(this).navigate(R.id.aboutFragment);
            return;
        }
        // This bundle is shared by the cases that only add a "type" string. Cases 0 and 6 build
        // their own bundle.
        Bundle bundle = new Bundle();
        NavDestination currentDestination = FragmentKt.findNavController(this).getCurrentDestination();
        if (currentDestination != null && currentDestination.getId() == R.id.dashboardFragment) {
            // Cases are AppSectionState ordinals.
            switch (AppSectionState.valueOf(section).ordinal()) {
                case 0: {
                    MainViewModel mainViewModel = this.mainViewModel;
                    if (mainViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                        throw null;
                    }
                    // In demo mode (isAdEnabled true) the junk scan is blocked: the user gets a
                    // toast and is sent to the permission intro. The cast assumes the host
                    // activity is a MainActivity.
                    if (mainViewModel.isAdEnabled()) {
                        Toast.makeText(requireContext(), "Not available in DEMO mode.", 1).show();
                        MainActivity activity = (MainActivity) getActivity();
                        if (activity != null) {
                            activity.navigatePermissionIntro();
                        }
                        return;
                    }
                    // Publishes TRUE in a OnceHolder on the activity-scoped deviceInfo LiveData
                    // before navigating, so observers of the shared view model see it as the
                    // progress screen opens.
                    mainViewModel.deviceInfo.setValue(new OnceHolder(Boolean.TRUE));
                    Bundle scanBundle = new Bundle();
                    ScanType scanType = ScanType.JUNK_SCAN;
                    scanBundle.putString("type", "JUNK_SCAN");
                    // The progress screen receives "JUNK_SCAN" under the "type" key.
                    FragmentKt.findNavController(this).navigate(R.id.action_dashboardFragment_to_progressFragment, scanBundle);
                    return;
                }
                case 1: {
                    NavController navController = FragmentKt.findNavController(this);
                    ScanType scanType = ScanType.JUNK_SCAN;
                    bundle.putString("type", "DEVICE_INFO");
                    navController.navigate(R.id.action_dashboardFragment_to_progressFragment, bundle);
                    return;
                }
                // Sensor calibration is opened without arguments.
                case 2:
                    FragmentKt.findNavController(this).navigate(R.id.action_dashboardFragment_to_sensorCalibrationFragment);
                    return;
                case 3: {
                    NavController navController = FragmentKt.findNavController(this);
                    ScanType scanType = ScanType.JUNK_SCAN;
                    bundle.putString("type", "APP_MONITORING");
                    navController.navigate(R.id.action_dashboardFragment_to_progressFragment, bundle);
                    return;
                }
                // Antivirus access is gated twice. In demo mode the toast is always shown, then
                // the policy dialog appears if the policy is not yet agreed, otherwise the
                // permission intro opens. Outside demo mode, an unagreed policy shows the dialog,
                // and only an agreed policy leads straight to the antivirus screen. The two
                // DashboardActionHandler variants (0 and 1) are the callbacks run from the
                // dialog's OK button.
                case 4: {
                    MainViewModel mainViewModel = this.mainViewModel;
                    if (mainViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                        throw null;
                    }
                    if (mainViewModel.isAdEnabled()) {
                        Toast.makeText(requireContext(), "Not available in DEMO mode.", 1).show();
                        Context context = getContext();
                        if (context != null && !AppUtils.isAlreadyAgreed(context)) {
                            showPolicyDialog(new DashboardActionHandler(this, 0));
                            return;
                        }
                        MainActivity activity = (MainActivity) getActivity();
                        if (activity != null) {
                            activity.navigatePermissionIntro();
                        }
                        return;
                    }
                    // If there is no context, the agreement check is skipped and navigation goes
                    // ahead.
                    Context context = getContext();
                    if (context != null && !AppUtils.isAlreadyAgreed(context)) {
                        showPolicyDialog(new DashboardActionHandler(this, 1));
                        return;
                    }
                    FragmentKt.findNavController(this).navigate(R.id.action_dashboardFragment_to_antivirusFragment);
                    return;
                }
                case 5: {
                    NavController navController = FragmentKt.findNavController(this);
                    ScanType scanType = ScanType.JUNK_SCAN;
                    bundle.putString("type", "DEVICE_MEMORY");
                    navController.navigate(R.id.action_dashboardFragment_to_progressFragment, bundle);
                    return;
                }
                case 6: {
                    MainViewModel mainViewModel = this.mainViewModel;
                    if (mainViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                        throw null;
                    }
                    // Same pattern as the junk scan, but using fileManagerState and with no
                    // demo-mode check.
                    mainViewModel.fileManagerState.setValue(new OnceHolder(Boolean.TRUE));
                    Bundle fileBundle = new Bundle();
                    ScanType scanType = ScanType.JUNK_SCAN;
                    fileBundle.putString("type", "FILE_MANAGER");
                    FragmentKt.findNavController(this).navigate(R.id.action_dashboardFragment_to_progressFragment, fileBundle);
                    return;
                }
                case 7: {
                    NavController navController = FragmentKt.findNavController(this);
                    ScanType scanType = ScanType.JUNK_SCAN;
                    bundle.putString("type", "BATTERY_INFO");
                    navController.navigate(R.id.action_dashboardFragment_to_progressFragment, bundle);
                    return;
                }
                case 8: {
                    NavController navController = FragmentKt.findNavController(this);
                    ScanType scanType = ScanType.JUNK_SCAN;
                    bundle.putString("type", "WIFI_INFO");
                    navController.navigate(R.id.action_dashboardFragment_to_progressFragment, bundle);
                    return;
                }
                // Any other ordinal does nothing.
                default:
                    return;
            }
        }
    }

    /**
     * Shows the policy-agreement dialog and does nothing when the fragment has no activity. The
     * callback is passed together with the dialog to the OK button's listener. The close button's
     * listener is given the dialog as well.
     */
    public final void showPolicyDialog(Function1 callback) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog create = new AlertDialog.Builder(activity, R.style.CustomAlertDialog).create();
            View inflate = getLayoutInflater().inflate(R.layout.dialog_policy, null);
            Window window = create.getWindow();
            if (window != null) {
                // The layout size is applied only when the dialog has a window.
                window.setLayout(-2, -2);
            }
            View view = inflate.findViewById(R.id.okBtn);
            View view2 = inflate.findViewById(R.id.closeBtn);
            CheckBox checkBox = inflate.findViewById(R.id.policy_agreement);
            ((TextView) inflate.findViewById(R.id.policy_text)).setMovementMethod(LinkMovementMethod.getInstance());
            // The OK button starts disabled at half opacity. The agreement checkbox's listener is
            // handed the OK button.
            view.setEnabled(false);
            view.setAlpha((float)0.5);
            checkBox.setOnCheckedChangeListener(new CheckedChangeListener(view, 1));
            view.setOnClickListener(new JunkActionClickListener(this, callback, 2, create));
            view2.setOnClickListener(new com.google.android.material.snackbar.a_2(9, this, create));
            if (window != null) {
                window.setGravity(17);
            }
            create.setView(inflate);
            // Tapping outside the dialog does not close it, so it can only be left through the OK
            // or close button.
            create.setCanceledOnTouchOutside(false);
            create.show();
        }
    }

    /**
     * Inflates the dashboard layout and wires both view models into the binding before returning
     * its root.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (DashboardBindingBase) com.explorestack.protobuf.adcom.a_2.e(layoutInflater, "inflater", layoutInflater,
                R.layout.fragment_dashboard, viewGroup, false, "inflate(...)");
        // ViewModelProvider(this) gives a view model that lives as long as this fragment. The
        // MainViewModel below is scoped to the activity, so it is the same instance other
        // fragments of that activity get.
        this.viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        this.mainViewModel = new ViewModelProvider(requireActivity).get(MainViewModel.class);
        DashboardBindingBase dashboardBindingBase = this.binding;
        if (dashboardBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Setting a lifecycle owner lets LiveData expressions in the layout update the views.
        dashboardBindingBase.setLifecycleOwner(this);
        dashboardBindingBase = this.binding;
        if (dashboardBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        DashboardViewModel dashboardViewModel = this.viewModel;
        if (dashboardViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        dashboardBindingBase.setDashboardViewModel(dashboardViewModel);
        dashboardBindingBase = this.binding;
        if (dashboardBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MainViewModel mainViewModel = this.mainViewModel;
        if (mainViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        dashboardBindingBase.setMainViewModel(mainViewModel);
        requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        View decorView = requireActivity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        // ORs the light-status-bar flag into the existing flags, so the other system UI flags stay
        // as they are.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        dashboardBindingBase = this.binding;
        if (dashboardBindingBase != null) {
            View root = dashboardBindingBase.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        DashboardViewModel dashboardViewModel = this.viewModel;
        if (dashboardViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Reaches the section DAO through the repository's target, which is cast to AppRepository.
        AppSectionDao appSectionDao = ((AppRepository) dashboardViewModel.repository.target).getDatabase().getSectionDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from sections", 0);
        // Room's invalidation tracker re-runs the "SELECT * from sections" query whenever the
        // sections table changes and emits each result. The false argument means the query does
        // not run inside a transaction.
        LiveData sectionsData = ((RoomDatabase) appSectionDao.db).getInvalidationTracker()
                .createLiveData(new String[]{"sections"}, false, new DatabaseTask(2, appSectionDao, query));
        // Each sections result goes to variant 2 of DashboardStateObserver, bound to the view
        // model.
        DashboardStateObserver sectionsCallback = new DashboardStateObserver(dashboardViewModel, 2);
        this.sectionsObserver = new CallbackObserver(6, sectionsCallback);
        this.sectionsLiveData = sectionsData;
        // observeForever ignores the lifecycle. Without the matching removal in onPause, every
        // resume would add another observer and keep pushing data after the fragment has left.
        sectionsData.observeForever(this.sectionsObserver);
        dashboardViewModel = this.viewModel;
        if (dashboardViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Context context = getContext();
        LiveData sensorsData = dashboardViewModel.repository.observeAllSensors();
        // Sensor updates go to variant 8 of ContextCallback, which also holds the view model and
        // the current context, possibly null.
        ContextCallback sensorsCallback = new ContextCallback(8, dashboardViewModel, context);
        this.sensorsObserver = new CallbackObserver(6, sensorsCallback);
        this.sensorsLiveData = sensorsData;
        sensorsData.observeForever(this.sensorsObserver);
        this.dataLoaded = false;
    }

    /**
     * Detaches the forever-observers added in onResume and clears the references. The null checks
     * make a pause without a previous resume harmless.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (this.sectionsLiveData != null) {
            this.sectionsLiveData.removeObserver(this.sectionsObserver);
            this.sectionsLiveData = null;
            this.sectionsObserver = null;
        }
        if (this.sensorsLiveData != null) {
            this.sensorsLiveData.removeObserver(this.sensorsObserver);
            this.sensorsLiveData = null;
            this.sensorsObserver = null;
        }
    }

    /**
     * Sets up the view: the optional policy dialog, link handling, listeners, list and navigation
     * observers, the daily autostart prompt, a scan-progress bump and the bottom sheet.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // "showPolicy" works only once. It is cleared in the arguments before the dialog opens, so
        // recreating the view later does not show the dialog again.
        if (arguments != null && arguments.getBoolean("showPolicy", false)) {
            arguments = getArguments();
            if (arguments != null) {
                arguments.putBoolean("showPolicy", false);
            }
            // The dialog is opened here with FilterConstants.DEFAULT_CALLBACK as its callback.
            showPolicyDialog(FilterConstants.DEFAULT_CALLBACK);
        }
        DashboardBindingBase dashboardBindingBase = this.binding;
        if (dashboardBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dashboardBindingBase.bottomSheet.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
        dashboardBindingBase = this.binding;
        if (dashboardBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dashboardBindingBase.bottomSheet.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        DashboardViewModel dashboardViewModel = this.viewModel;
        if (dashboardViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Both observers use the view's lifecycle owner, so they are removed when the view is
        // destroyed even if the fragment lives on.
        dashboardViewModel.navigationEvent.observe(getViewLifecycleOwner(), new CallbackObserver(5, new DashboardActionHandler(this, 2)));
        dashboardBindingBase = this.binding;
        if (dashboardBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Variants 0 and 1 of DashboardClickListener, and variant 3 of ViewTouchListener below,
        // select what each listener does for this fragment.
        dashboardBindingBase.contentLayout.setOnClickListener(new DashboardClickListener(this, 0));
        dashboardBindingBase = this.binding;
        if (dashboardBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dashboardBindingBase.scanButtonContainer.setOnClickListener(new DashboardClickListener(this, 1));
        dashboardBindingBase = this.binding;
        if (dashboardBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dashboardBindingBase.scanButtonContainer.setOnTouchListener(new ViewTouchListener(this, 3));
        dashboardBindingBase = this.binding;
        if (dashboardBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = dashboardBindingBase.extraAction.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "dashboardRecycler");
        ArraysKt.toList(AppSectionState.values());
        dashboardViewModel = this.viewModel;
        if (dashboardViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Section-list updates are handed to DashboardListObserver together with the dashboard's
        // recycler view.
        dashboardViewModel.sectionItems.observe(getViewLifecycleOwner(), new CallbackObserver(5, new DashboardListObserver(this, recyclerView)));
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The autostart check runs only once FIRST_CALIBRATION is stored as false. Its default is
        // true, so it is skipped until that setting is written.
        if (!AppUtils.getSettingBoolean(requireContext, "FIRST_CALIBRATION", true)) {
            requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // The time in milliseconds of the last autostart prompt.
            long settingLong = AppUtils.getSettingLong(requireContext, "AUTOSTART");
            Calendar instance = Calendar.getInstance();
            int dayOfYear = instance.get(6);
            int year = instance.get(1);
            Calendar instance2 = Calendar.getInstance();
            instance2.setTimeInMillis(settingLong);
            // Worked example: last prompt on day 40 and today day 40 of the same year gives 40 -
            // 40 = 0, which is below 1, so nothing is shown. Today day 41 gives 1, so the check
            // goes on. In a different year it always goes on.
            int lastDayOfYear = instance2.get(6);
            int lastYear = instance2.get(1);
            // Ask about autostart again only on a later day than the last prompt.
            if (!(dayOfYear - lastDayOfYear < 1 && year == lastYear)) {
                requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                ProtectedAppsHelper protectedAppHelper = new ProtectedAppsHelper(requireContext);
                protectedAppHelper.entries.clear();
                // When autostart is not allowed, the current time is saved before the dialog
                // opens, so the user is not asked again that day whether they accept or dismiss.
                // The dialog's action is variant 10 of TaskRunnable, run with the helper.
                if (!protectedAppHelper.isAutostartAllowed()) {
                    requireContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    AppUtils.putSettingLong(requireContext, "AUTOSTART", System.currentTimeMillis());
                    new PermissionDialog(PermissionType.AUTOSTART, new TaskRunnable(protectedAppHelper, 10)).show(getChildFragmentManager(), "TAG");
                }
            }
        }
        MainViewModel mainViewModel = this.mainViewModel;
        if (mainViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        MutableLiveData mutableLiveData = mainViewModel.scanProgress;
        Integer num = (Integer) mutableLiveData.getValue();
        // Raises scanProgress by one, for example 3 becomes 4. A null value stays null.
        mutableLiveData.setValue(num != null ? Integer.valueOf(num + 1) : null);
        dashboardBindingBase = this.binding;
        if (dashboardBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BottomSheetBehavior from = BottomSheetBehavior.from(dashboardBindingBase.extraAction.rootLayout);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        try {
            dashboardBindingBase = this.binding;
            if (dashboardBindingBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Posting to the container defers the sheet's setup until after the view has been laid
            // out. Any exception from this step is printed and the rest of the setup still runs.
            dashboardBindingBase.bottomSheet.container.post(new DispatchRunnable(16, this, from));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Activity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Caps the sheet at 95% of the display height, rounded. For example, 2000 px gives 1900
        // px.
        from.setMaxHeight(MathKt.roundToInt(displayMetrics.heightPixels * 0.95));
        // The sheet cannot be swiped away completely.
        from.setHideable(false);
        from.setBottomSheetCallback(new BottomSheetListener());
    }
}
