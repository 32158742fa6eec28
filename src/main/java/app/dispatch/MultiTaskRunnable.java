/*
 * Runs one of several app tasks chosen by mode. Each case first casts subject to the type that
 * mode expects, then null-checks it. Mode 19 reads the current battery broadcast into the monitor
 * and schedules its refresh one second later. Mode 20 shows a delayed push. Modes 21 to 26 act on
 * screens: they set the about title, rebuild the apps list, start sensor collection, play the
 * calibration-success animation and route the splash screen. Cases that touch views or LiveData
 * need the main thread.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import app.brarora.AppsAdapter;
import app.brarora.BraroRaViewModel;
import app.databinding.BraroRaBinding;
import app.databinding.CalibrationSuccessBinding;
import app.databinding.SensorListBinding;
import app.notification.BaseNotificationHelper;
import app.prompt.AppUtils;
import app.usage.AppData;
import battery.BatteryMonitor;

import com.airbnb.lottie.LottieAnimationView;
import com.simplemobiletools.commons.views.FingerprintTab;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.about.AboutFragment;
import com.utils.antivirustoolkit.ui.apps_monitoring.BraroRaFragment;
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepFragment;
import com.utils.antivirustoolkit.ui.sensor_calibration.success.CalibrationSuccessFragment;
import com.utils.antivirustoolkit.ui.splash.SplashFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTaskRunnable implements Runnable {

    /**
     * Its runtime type must match what the chosen case casts to. Nothing checks this in the
     * constructor, so a mismatch shows up only as a ClassCastException inside run().
     */
    public final Object subject;
    public final int mode;

    public MultiTaskRunnable(Object subject, int mode) {
        this.mode = mode;
        this.subject = subject;
    }

    @Override
    public final void run() {
        // Modes 0 to 18, 27, 28 and the default only forwarded to ad SDK internals and no caller
        // built them, so they are left out. Any mode without a case does nothing.
        switch (mode) {
            case 19: {
                BatteryMonitor monitor = (BatteryMonitor) subject;
                // Throws a NullPointerException if subject is null; each case below repeats this
                // check after its cast.
                Intrinsics.checkNotNullParameter(monitor, "this$0");
                // Registering with a null receiver returns the current sticky
                // ACTION_BATTERY_CHANGED intent without subscribing to anything.
                IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                Context context = monitor.getContext();
                Intent intent = context.registerReceiver(null, filter);
                // The intent is null when no sticky battery broadcast exists. In that case the
                // receiver is skipped, but the reschedule below still happens.
                if (intent != null && Intrinsics.areEqual(intent.getAction(), Intent.ACTION_BATTERY_CHANGED)) {
                    // Calls onReceive directly, so this snapshot is handled by the monitor's own
                    // receiver code.
                    monitor.getBatteryReceiver().onReceive(context, intent);
                }
                // Reposts the monitor's refresh task 1000 ms later on its handler, whether or not
                // an intent was found.
                monitor.getHandler().postDelayed(monitor.getRefreshTask(), 1000);
                break;
            }
            case 20: {
                BaseNotificationHelper helper = (BaseNotificationHelper) subject;
                Intrinsics.checkNotNullParameter(helper, "this$0");
                helper.showDelayedPush();
                break;
            }
            case 21: {
                FingerprintTab tab = (FingerprintTab) subject;
                int tabIndex = FingerprintTab.g;
                Intrinsics.checkNotNullParameter(tab, "this$0");
                tab.d();
                break;
            }
            case 22: {
                AboutFragment fragment = (AboutFragment) subject;
                int defaultIndex = AboutFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The catch covers the UninitializedPropertyAccessException from an unset binding,
                // so a missing view only prints a stack trace.
                try {
                    SensorListBinding binding = fragment.binding;
                    if (binding != null) {
                        binding.headerRow.title.setText("About");
                    } else {
                        // This call always throws; the throw null after it is never reached and
                        // only ends the branch.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case 23: {
                // Unlike modes 22 and 26, this case has no try, so any unset property throws
                // UninitializedPropertyAccessException out of run().
                BraroRaFragment fragment = (BraroRaFragment) subject;
                int defaultCode = BraroRaFragment.defaultCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ArrayList items = fragment.items;
                // Clears and refills the fragment's own list instance rather than creating a new
                // one, so entries from an earlier run do not pile up.
                items.clear();
                BraroRaViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    items.addAll(viewModel.getAppManager().apps);
                    Iterator iterator = items.iterator();
                    // An empty app list gives a maxSize of 0, so the adapter is still built and
                    // the loading view still hidden.
                    // maxSize is the largest getAppSize over all items. For example, sizes 10, 40
                    // and 25 give 40, which is handed to the adapter.
                    long maxSize = iterator.hasNext() ? BraroRaFragment.getAppSize((AppData) iterator.next()) : 0;
                    while (iterator.hasNext()) {
                        long size = BraroRaFragment.getAppSize((AppData) iterator.next());
                        if (maxSize < size) {
                            maxSize = size;
                        }
                    }
                    MainViewModel mainViewModel = fragment.mainViewModel;
                    if (mainViewModel != null) {
                        boolean isAdEnabled = mainViewModel.isAdEnabled();
                        AppsAdapter adapter = new AppsAdapter(items, fragment, maxSize, isAdEnabled);
                        // Stored before the binding check, so the fragment keeps the new adapter
                        // even if the binding turns out to be unset and the code throws.
                        fragment.appsAdapter = adapter;
                        BraroRaBinding binding = fragment.binding;
                        if (binding != null) {
                            binding.recyclerView.setAdapter(adapter);
                            BraroRaViewModel vm = fragment.viewModel;
                            if (vm != null) {
                                Collection value = (Collection) vm.apps.getValue();
                                // Picks which LiveData to re-emit. For example, apps holding 3
                                // entries re-emits apps, while a null or empty apps value re-emits
                                // sortMode instead.
                                if (value != null && !value.isEmpty()) {
                                    BraroRaViewModel model = fragment.viewModel;
                                    if (model != null) {
                                        MutableLiveData liveApps = model.apps;
                                        // Setting a LiveData to its own value notifies its
                                        // observers again. LiveData.setValue throws
                                        // IllegalStateException off the main thread.
                                        liveApps.setValue(liveApps.getValue());
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                } else {
                                    BraroRaViewModel model = fragment.viewModel;
                                    if (model != null) {
                                        MutableLiveData sortModeData = model.sortMode;
                                        sortModeData.setValue(sortModeData.getValue());
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                }
                                BraroRaBinding bindingCopy = fragment.binding;
                                if (bindingCopy != null) {
                                    // 8 is View.GONE. The loading view is hidden after either
                                    // re-emit.
                                    bindingCopy.loadingView.setVisibility(8);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            }
            case 24: {
                CalibrationStepFragment fragment = (CalibrationStepFragment) subject;
                int startingIndex = CalibrationStepFragment.STARTING_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startSensorCollection();
                break;
            }
            case 25: {
                CalibrationSuccessFragment fragment = (CalibrationSuccessFragment) subject;
                int defaultValue = CalibrationSuccessFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // There is no try in this case, so an unset binding propagates out of run().
                CalibrationSuccessBinding binding = fragment.binding;
                if (binding != null) {
                    LottieAnimationView lottieView = binding.lottieView;
                    // Lottie's playAnimation: it records the play action and starts the drawable.
                    lottieView.playAnimation();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
            case 26: {
                SplashFragment fragment = (SplashFragment) subject;
                int defaultState = SplashFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // findNavController throws IllegalStateException when the fragment has no
                    // NavController; the catch below only prints it.
                    NavController controller = FragmentKt.findNavController(fragment);
                    NavDestination currentDestination = controller.getCurrentDestination();
                    // Acts only while the splash screen is the current destination. If this
                    // runnable runs again after navigation has already happened, it does nothing,
                    // so the user is not sent on a second time.
                    if (currentDestination != null && currentDestination.getId() == R.id.splashFragment) {
                        Context context1 = fragment.getContext();
                        // An unset FIRST_START counts as true, so a fresh install takes the intro
                        // path. A null context counts as false and falls through to the dashboard
                        // branch.
                        if (context1 != null ? AppUtils.getSettingBoolean(context1, "FIRST_START", true) : false) {
                            Context context2 = fragment.getContext();
                            if (context2 != null) {
                                // Cleared before navigating, so the next launch goes straight to
                                // the dashboard.
                                AppUtils.putSettingBoolean(context2, "FIRST_START", false);
                            }
                            MainViewModel mainViewModel = fragment.mainViewModel;
                            if (mainViewModel != null) {
                                // When mainViewModel.isLoading is true the user goes to
                                // introProgressFragment; otherwise the user goes to introFragment.
                                if (mainViewModel.isLoading) {
                                    FragmentKt.findNavController(fragment).navigate(R.id.introProgressFragment);
                                } else {
                                    FragmentKt.findNavController(fragment).navigate(R.id.introFragment);
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                                throw null;
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            Context context3 = fragment.getContext();
                            // showPolicy is true only when a context exists and
                            // AppUtils.isAlreadyAgreed returns false; a null context gives false.
                            bundle.putBoolean("showPolicy", context3 != null && !AppUtils.isAlreadyAgreed(context3));
                            FragmentKt.findNavController(fragment).navigate(R.id.action_splashFragment_to_dashboardFragment, bundle);
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
        }
    }
}
