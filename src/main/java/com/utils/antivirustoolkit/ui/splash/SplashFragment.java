/*
 * Runs the launch screen. onCreate sets launchAction from the launching intent's action when that
 * action names an AppSectionState constant. onViewCreated shows the installed version, sets the
 * progress maximum, creates the two timers and starts a background data load for DEVICE_INFO and
 * DEVICE_MEMORY launches. onResume starts adTimer until the view model is initialized, and onPause
 * cancels both timers. The SplashViewModel flags navigated, initialized and pendingAction decide
 * on resume whether to navigate at once or show an interstitial first. navigateToDestination maps
 * launchAction straight to a screen, while navigateWithAds shows an interstitial, waits on
 * isAdReady, or goes through progressFragment with a type string.
 */
package com.utils.antivirustoolkit.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import app.databinding.CircularProgressLabelBinding;
import app.dispatch.MultiTaskRunnable;
import app.util2.OnceHolder;
import app.livedata.adapters.CallbackObserver;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;

import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.prompt.AppUtils;

import splash.LoadSplashDataContinuation;
import splash.SectionTypeMapping;
import splash.SplashCallback;
import splash.SplashFragmentBase;
import splash.SplashTimer;

import kotlin.jvm.internal.Intrinsics;

import dialog.LoadingDialog;

import app.model.AppSectionState;
import app.model.ScanType;

import analytics.AnalyticsInit;

public final class SplashFragment extends SplashFragmentBase {
   public static final int DEFAULT_STATE = 0;
   public SplashViewModel viewModel;
   public MainViewModel mainViewModel;
   public CircularProgressLabelBinding binding;
   /**
    * Null when the intent has no action or one that is not an AppSectionState name; every switch
    * on it then takes its default branch.
    */
   public AppSectionState launchAction;
   /**
    * Both timers are rebuilt in onViewCreated each time the view is created. onPause cancels both,
    * but onResume restarts only adTimer.
    */
   public SplashTimer adTimer;
   public SplashTimer fallbackTimer;

   /**
    * Starts LoadSplashDataContinuation on the IO dispatcher in a CoroutineScope made here. That
    * scope is not tied to the fragment's lifecycle, and nothing in this class cancels it. The
    * LoadingDialog is built on the calling thread with the activity and handed to the coroutine.
    */
   public final void prepareDataLoad() {
      FragmentActivity activity = requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      LoadingDialog dialog = new LoadingDialog(activity);
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSplashDataContinuation(this, dialog, null));
   }

   /**
    * Posts the work to the view's message queue, so it runs later on the main thread and not
    * inside the current call. If the view is already gone, nothing is posted.
    */
   public final void navigateToResult() {
      View view = getView();
      if (view != null) {
         view.post(new MultiTaskRunnable(this, 26));
      }
   }

   /**
    * Clears pendingAction first, so a later onResume does not replay it. It acts only while
    * splashFragment is the current destination, so once one call has left the splash, a second
    * call does nothing. launchAction goes through the SectionTypeMapping table, and null becomes
    * -1, which takes the default branch. Exceptions are caught and printed, so a failed navigation
    * leaves the user on the splash.
    */
   public final void navigateToDestination() {
      try {
         SplashViewModel currentViewModel = this.viewModel;
         if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            // The Intrinsics helper always throws; the throw null after it only ends the branch
            // for the compiler.
            throw null;
         }

         currentViewModel.pendingAction = null;
         NavDestination currentDestination = FragmentKt.findNavController(this).getCurrentDestination();
         if (currentDestination != null && currentDestination.getId() == R.id.splashFragment) {
            AppSectionState action = this.launchAction;
            switch (action == null ? -1 : SectionTypeMapping.$EnumSwitchMapping$0[action.ordinal()]) {
               case 1: {
                  MainViewModel currentMainViewModel = this.mainViewModel;
                  if (currentMainViewModel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                     throw null;
                  }

                  // Goes to antivirusFragment only when ads are disabled and the policy has been
                  // agreed to. In every other case it goes to the result.
                  if (!currentMainViewModel.isAdEnabled()) {
                     Context context = getContext();
                     if (context != null && AppUtils.isAlreadyAgreed(context)) {
                        FragmentKt.findNavController(this).navigate(R.id.antivirusFragment);
                        break;
                     }
                  }

                  navigateToResult();
                  break;
               }
               // With agreement, it sets deviceInfo to a new OnceHolder(TRUE) before moving to the
               // junk screen. Without a context or without agreement, it falls back to
               // navigateToResult.
               case 2: {
                  Context context = getContext();
                  if (context != null && AppUtils.isAlreadyAgreed(context)) {
                     MainViewModel currentMainViewModel = this.mainViewModel;
                     if (currentMainViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                        throw null;
                     }

                     currentMainViewModel.deviceInfo.setValue(new OnceHolder(Boolean.TRUE));
                     FragmentKt.findNavController(this).navigate(R.id.action_splashFragment_to_junkFragment);
                     break;
                  }

                  navigateToResult();
                  break;
               }
               case 3:
                  FragmentKt.findNavController(this).navigate(R.id.action_splashFragment_to_infoBatteryFragment);
                  break;
               case 4:
                  FragmentKt.findNavController(this).navigate(R.id.action_splashFragment_to_infoDeviceFragment);
                  break;
               case 5:
                  FragmentKt.findNavController(this).navigate(R.id.action_splashFragment_to_infoMemoryFragment);
                  break;
               case 6:
                  FragmentKt.findNavController(this).navigate(R.id.action_splashFragment_to_braroRaFragment);
                  break;
               case 7:
                  FragmentKt.findNavController(this).navigate(R.id.action_splashFragment_to_infoWifiFragment);
                  break;
               case 8:
                  FragmentKt.findNavController(this).navigate(R.id.action_splashFragment_to_sensorCalibrationFragment);
                  break;
               // Reached for a null launchAction (-1) and for any ordinal the table maps to a
               // value not listed above.
               default:
                  navigateToResult();
                  break;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Chooses between three paths. If adsInitialized is false, it only registers an observer on
    * isAdReady for the view's lifetime and does nothing more now. If ads are initialized and
    * isAdReady holds FALSE, it shows an interstitial. Otherwise, with TRUE or no value, it opens
    * progressFragment with waitForAds set and a type string derived from launchAction.
    */
   public final void navigateWithAds() {
      MainViewModel currentMainViewModel = this.mainViewModel;
      if (currentMainViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
         throw null;
      }

      boolean adsInitialized = currentMainViewModel.adsInitialized;
      LiveData adLoading = currentMainViewModel.isAdReady;
      if (adsInitialized) {
         // Only an explicit FALSE takes this branch; TRUE and a value never set both go to the
         // progressFragment route below.
         if (Intrinsics.areEqual(adLoading.getValue(), Boolean.FALSE)) {
            try {
               SplashViewModel currentViewModel = this.viewModel;
               if (currentViewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
               }

               // Set before the ad is shown, so any later onResume returns early instead of
               // restarting adTimer or navigating again.
               currentViewModel.navigated = true;
               FragmentActivity activity = getActivity();
               if (activity != null) {
                  MainViewModel adViewModel = this.mainViewModel;
                  if (adViewModel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                     throw null;
                  }

                  adViewModel.showInterstitial(activity, new SplashCallback(this, 2));
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("waitForAds", true);
            SplashViewModel currentViewModel = this.viewModel;
            if (currentViewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }

            // Cleared here as in navigateToDestination, so onResume will not re-run this action.
            currentViewModel.pendingAction = null;
            AppSectionState action = this.launchAction;
            int mappedAction = action == null ? -1 : SectionTypeMapping.$EnumSwitchMapping$0[action.ordinal()];
            switch (mappedAction) {
               // ANTIVIRUS is sent only when ads are disabled and the policy is agreed. Every
               // other outcome sends DEVICE_INFO with openDashboard, matching the direct route in
               // navigateToDestination.
               case 1: {
                  MainViewModel adViewModel = this.mainViewModel;
                  if (adViewModel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                     throw null;
                  }

                  if (!adViewModel.isAdEnabled()) {
                     Context context = getContext();
                     if (context != null && AppUtils.isAlreadyAgreed(context)) {
                        ScanType scanType = ScanType.JUNK_SCAN;
                        bundle.putString("type", "ANTIVIRUS");
                        break;
                     }
                  }

                  ScanType scanType = ScanType.JUNK_SCAN;
                  bundle.putString("type", "DEVICE_INFO");
                  bundle.putBoolean("openDashboard", true);
                  break;
               }
               // Mirrors the direct junk route: agreement sets deviceInfo and sends JUNK_SCAN,
               // otherwise DEVICE_INFO with openDashboard is sent.
               case 2: {
                  Context context = getContext();
                  if (context != null && AppUtils.isAlreadyAgreed(context)) {
                     MainViewModel adViewModel = this.mainViewModel;
                     if (adViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                        throw null;
                     }

                     adViewModel.deviceInfo.setValue(new OnceHolder(Boolean.TRUE));
                     ScanType scanType = ScanType.JUNK_SCAN;
                     bundle.putString("type", "JUNK_SCAN");
                     break;
                  }

                  ScanType scanType = ScanType.JUNK_SCAN;
                  bundle.putString("type", "DEVICE_INFO");
                  bundle.putBoolean("openDashboard", true);
                  break;
               }
               case 3: {
                  ScanType scanType = ScanType.JUNK_SCAN;
                  bundle.putString("type", "BATTERY_INFO");
                  break;
               }
               case 4: {
                  ScanType scanType = ScanType.JUNK_SCAN;
                  bundle.putString("type", "DEVICE_INFO");
                  break;
               }
               case 5: {
                  ScanType scanType = ScanType.JUNK_SCAN;
                  bundle.putString("type", "DEVICE_MEMORY");
                  break;
               }
               case 6: {
                  ScanType scanType = ScanType.JUNK_SCAN;
                  bundle.putString("type", "APP_MONITORING");
                  break;
               }
               case 7: {
                  ScanType scanType = ScanType.JUNK_SCAN;
                  bundle.putString("type", "WIFI_INFO");
                  break;
               }
               case 8: {
                  ScanType scanType = ScanType.JUNK_SCAN;
                  bundle.putString("type", "SENSOR_CALIBRATION");
                  break;
               }
               // A null launchAction (-1) lands here, so progressFragment opens the dashboard by
               // default.
               default: {
                  ScanType scanType = ScanType.JUNK_SCAN;
                  bundle.putString("type", "DEVICE_INFO");
                  bundle.putBoolean("openDashboard", true);
                  break;
               }
            }

            FragmentKt.findNavController(this).navigate(R.id.progressFragment, bundle);
         }
      } else {
         // getViewLifecycleOwner throws when there is no view, so this branch must run between
         // onCreateView and onDestroyView.
         LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
         SplashCallback callback = new SplashCallback(this, 5);
         adLoading.observe(viewLifecycleOwner, new CallbackObserver(5, callback));
      }
   }

   /**
    * Runs in two stages. First valueOf parses the action inside a try, so an action such as
    * android.intent.action.MAIN leaves launchAction null and prints the exception. Then analytics
    * is initialized and a parameter map is built from the intent.
    */
   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      try {
         Activity activity = getActivity();
         if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
               String action = intent.getAction();
               if (action != null) {
                  this.launchAction = AppSectionState.valueOf(action);
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // The intent is read again here, so a null activity gives a null intent, and actionName
      // stays null.
      Activity activity = getActivity();
      String actionName = null;
      Intent intent;
      if (activity != null) {
         intent = activity.getIntent();
      } else {
         intent = null;
      }

      // Runs on every onCreate, whether or not an action was parsed.
      AnalyticsInit.initialize();
      if (intent != null) {
         actionName = intent.getAction();
      }

      // The map is filled only when the action parsed as an AppSectionState. The type and raw
      // extras are added only when present, so an intent without extras gives just the name entry.
      if (this.launchAction != null && actionName != null) {
         try {
            String type = intent.getStringExtra("type");
            String raw = intent.getStringExtra("raw");
            HashMap params = new HashMap<>();
            params.put("name", actionName);
            if (type != null) {
               params.put("type", type);
            }

            if (raw != null) {
               params.put("raw", raw);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      this.binding = (CircularProgressLabelBinding) com.explorestack.protobuf.adcom.a_2.e(inflater, "inflater", inflater, R.layout.fragment_splash, group, false, "inflate(...)");
      this.viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
      FragmentActivity activity = requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      this.mainViewModel = new ViewModelProvider(activity).get(MainViewModel.class);
      ViewDataBinding rootBinding = this.binding;
      if (rootBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // The binding uses the fragment's own lifecycle here, not the view lifecycle owner used by
      // the calibration screen.
      rootBinding.setLifecycleOwner(this);
      // These checks only make sure that binding, viewModel and mainViewModel were set; they have
      // no other effect.
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      if (this.viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      if (this.mainViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
         throw null;
      }

      Activity hostActivity = requireActivity();
      Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
      View decorView = hostActivity.getWindow().getDecorView();
      Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
      // light status bar
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
      ViewDataBinding resultBinding = this.binding;
      if (resultBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      View root = resultBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   /**
    * Cancels both timers so they do not fire while the screen is paused. CountDownTimer.cancel
    * also works on a timer that was never started.
    */
   @Override
   public final void onPause() {
      super.onPause();
      CountDownTimer timer = this.adTimer;
      if (timer != null) {
         timer.cancel();
      }

      CountDownTimer fallback = this.fallbackTimer;
      if (fallback != null) {
         fallback.cancel();
      }
   }

   /**
    * Checks run in a fixed order. navigated returns at once, an uninitialized state restarts
    * adTimer, and a pending action becomes launchAction and navigates. Otherwise, once
    * initialized, the FIRST_START setting chooses between navigating directly and showing an
    * interstitial first. For example, with initialized true, no pending action and no stored
    * FIRST_START, the default of true navigates without an ad.
    */
   @Override
   public final void onResume() {
      super.onResume();
      SplashViewModel currentViewModel = this.viewModel;
      if (currentViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      if (currentViewModel.navigated) {
         return;
      }

      if (!currentViewModel.initialized) {
         CountDownTimer timer = this.adTimer;
         if (timer != null) {
            // CountDownTimer.start begins a new countdown, so every resume before initialization
            // restarts adTimer from its full duration.
            timer.start();
         }
      }

      SplashViewModel stateViewModel = this.viewModel;
      if (stateViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      AppSectionState pendingAction = stateViewModel.pendingAction;
      if (pendingAction != null) {
         this.launchAction = pendingAction;
         navigateToDestination();
      } else if (stateViewModel.initialized) {
         Context context = getContext();
         // With no context, firstStart is false, and the interstitial below is also skipped when
         // there is no activity.
         boolean firstStart = context != null && AppUtils.getSettingBoolean(context, "FIRST_START", true);
         if (firstStart) {
            navigateToDestination();
         } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
               MainViewModel currentMainViewModel = this.mainViewModel;
               if (currentMainViewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                  throw null;
               }

               currentMainViewModel.showInterstitial(activity, new SplashCallback(this, 0));
            }
         }
      }
   }

   /**
    * A restart action navigates at once and skips the version label, the timers and the data load.
    * Every other launch shows the version, sets up the progress bar and timers, and may start a
    * data load.
    */
   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      Activity activity = getActivity();
      Intent intent;
      String action;
      if (activity != null && (intent = activity.getIntent()) != null) {
         action = intent.getAction();
      } else {
         action = null;
      }

      if (Intrinsics.areEqual(action, "restart")) {
         navigateToDestination();
         return;
      }

      String versionName = "1.0";
      try {
         Context context = getContext();
         PackageManager packageManager;
         PackageInfo packageInfo;
         if (context != null && (packageManager = context.getPackageManager()) != null) {
            Context packageContext = getContext();
            String packageName;
            if (packageContext != null) {
               packageName = packageContext.getPackageName();
            } else {
               packageName = null;
            }

            // getPackageInfo throws NameNotFoundException for a package it does not know; the
            // catch below then keeps 1.0.
            packageInfo = packageManager.getPackageInfo(packageName == null ? "" : packageName, 0);
         } else {
            packageInfo = null;
         }

         versionName = packageInfo != null ? packageInfo.versionName : null;
      } catch (PackageManager.NameNotFoundException e) {
         // keep the default version name
      }

      CircularProgressLabelBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      String versionText = Intrinsics.stringPlus("App version ", versionName);
      currentBinding.labelView.setText(versionText);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      currentBinding.progressBar.setProgressMax(100.0F);
      // Index 0 builds adTimer, which onResume starts; index 1 builds fallbackTimer, which this
      // class only cancels.
      this.adTimer = new SplashTimer(this, 0);
      this.fallbackTimer = new SplashTimer(this, 1);
      // DEVICE_INFO and DEVICE_MEMORY are separate values, so at most one of these two checks
      // starts a load for each view.
      if (this.launchAction == AppSectionState.DEVICE_INFO) {
         prepareDataLoad();
      }

      if (this.launchAction == AppSectionState.DEVICE_MEMORY) {
         prepareDataLoad();
      }
   }
}
