package com.utils.antivirustoolkit.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.activity.AdCallback;
import app.util2.OnceHolder;
import app.model.AppSectionState;
import app.model.LayoutVariant;
import app.model.ModeType;
import app.model.RecommendationType;
import app.util.AppUtils;

import com.applovin.mediation.ads.MaxInterstitialAd;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared state for the main screens, held in LiveData so fragments that fetch it from the activity
 * see the same instance. Holders given a starting value deliver it to observers at once; the
 * others stay unset until something posts.
 */
public final class MainViewModel extends ViewModel {
    public boolean isLoading;
    public boolean interstitialShown;
    public long lastAdTime;
    /**
     * Starts as TRUE, so isAdEnabled reports true until another value is set.
     */
    public final MutableLiveData isEnabled = new MutableLiveData<>(Boolean.TRUE);
    /** Remote config on_start_sensors_flow_enabled: the dashboard opens the calibration until the first one is done. */
    public boolean isFirstLaunch = true;
    public final MutableLiveData scanResult = new MutableLiveData<>();
    public final MutableLiveData adCloseEvent = new MutableLiveData<>();
    public final MutableLiveData scanState = new MutableLiveData<>();
    public final MutableLiveData deviceInfo;
    public final MutableLiveData antivirusStatus;
    public final MutableLiveData appMonitorStatus;
    public final MutableLiveData memoryInfo;
    public final MutableLiveData batteryLevel;
    public final MutableLiveData fileManagerState;
    public final MutableLiveData batteryInfo;
    public final MutableLiveData wifiInfo;
    public final MutableLiveData calibrationState;
    public final MutableLiveData junkSize;
    public final MutableLiveData cleanupProgress;
    public final MutableLiveData scanProgress;
    public final MutableLiveData isAdLoading;
    public final MutableLiveData isAdShowing;
    public final MutableLiveData isAdReady;
    public boolean isActive;
    public final MutableLiveData scanHistory;
    public final MutableLiveData notifications;
    public RecommendationType variant;
    public LayoutVariant layoutVariant;
    public final MutableLiveData interstitialAd;
    public final MutableLiveData pendingState;
    public final MutableLiveData adUnavailableEvent;
    public final MutableLiveData stateEvent;
    /**
     * Ad state: set true once the ad SDK has finished starting. adEvent and adReadyEvent carry
     * one-shot OnceHolder(TRUE) events.
     */
    public boolean adsInitialized;
    public final MutableLiveData adEvent = new MutableLiveData<>();
    public final MutableLiveData adReadyEvent = new MutableLiveData<>();
    /**
     * The loaded native ad with its view (a Pair of view and ad); screens that show it set it
     * back to null, and a null value lets the activity load the next one. It is pendingState,
     * which starts set to null, so a screen with no ad hides its ad card.
     */
    public final MutableLiveData adError;
    /** Remote-config switches. */
    public ModeType permissionIntroType = ModeType.BASE;
    public boolean startAdProgress;
    /**
     * Label and section of the current navigation destination ("UNKNOWN" outside the sections):
     * scanHistory and notifications, which the activity saves and sends on exit.
     */
    public final MutableLiveData destinationLabel;
    public final MutableLiveData destinationSection;
    /** Name of the section the progress screen is working on, or null. */
    public final MutableLiveData currentSection = new MutableLiveData<>();
    public final MutableLiveData currentPage = new MutableLiveData<>(Integer.valueOf(0));
    /** Storage sizes and junk found by the file scan, keyed by category. */
    public final MutableLiveData storageMap = new MutableLiveData<>();
    public final MutableLiveData junkMap = new MutableLiveData<>();
    /** The junk files a clean is to remove (OnceHolder of a list): set by the junk screens, taken by the success screen. */
    public final MutableLiveData junkSelection = new MutableLiveData<>();
    /** Streams the activity observes once ads are set up; the two names are the destination's. */
    public final MutableLiveData screenName;
    public final MutableLiveData secondaryScreenName;
    public final MutableLiveData scanEvent = new MutableLiveData<>();
    public final MutableLiveData secondScanEvent = new MutableLiveData<>();
    public final MutableLiveData appList = new MutableLiveData<>();
    public final MutableLiveData secondAppList = new MutableLiveData<>();
    public final MutableLiveData pinWidgetEvent = new MutableLiveData<>();

    public MainViewModel(Context context) {
        // Holder for the section list; it is filled below but not kept in a field
        MutableLiveData sections = new MutableLiveData<>();
        this.deviceInfo = new MutableLiveData<>();
        this.antivirusStatus = new MutableLiveData<>();
        this.appMonitorStatus = new MutableLiveData<>();
        this.memoryInfo = new MutableLiveData<>();
        // Battery level, scan progress and the three ad flags start at 0 or FALSE rather than
        // unset, so their observers get a value immediately instead of waiting for the first
        // update.
        this.batteryLevel = new MutableLiveData<>(Long.valueOf(0L));
        this.fileManagerState = new MutableLiveData<>();
        this.batteryInfo = new MutableLiveData<>();
        this.wifiInfo = new MutableLiveData<>();
        this.calibrationState = new MutableLiveData<>();
        this.junkSize = new MutableLiveData<>();
        this.cleanupProgress = new MutableLiveData<>();
        this.scanProgress = new MutableLiveData<>(Integer.valueOf(0));
        this.isAdLoading = new MutableLiveData<>(Boolean.FALSE);
        this.isAdShowing = new MutableLiveData<>(Boolean.FALSE);
        this.isAdReady = new MutableLiveData<>(Boolean.FALSE);
        this.isActive = true;
        this.scanHistory = new MutableLiveData<>();
        this.notifications = new MutableLiveData<>();
        this.destinationLabel = this.screenName = this.scanHistory;
        this.destinationSection = this.secondaryScreenName = this.notifications;
        this.variant = RecommendationType.BASE;
        this.layoutVariant = LayoutVariant.BASE;
        sections.setValue(AppUtils.listOf(new AppSectionState[]{AppSectionState.DEVICE_INFO, AppSectionState.SENSORS_CALIBRATION, AppSectionState.APP_MONITORING, AppSectionState.ANTIVIRUS, AppSectionState.DEVICE_MEMORY, AppSectionState.FILE_MANGER, AppSectionState.BATTERY_INFO, AppSectionState.BATTERY_INFO, AppSectionState.WIFI_INFO}));
        this.interstitialAd = new MutableLiveData<>();
        // Passing null to the constructor marks the holder as set, so an observer receives null on
        // attach. The no-argument holders around it deliver nothing until first posted.
        this.pendingState = new MutableLiveData<>(null);
        this.adError = this.pendingState;
        this.adUnavailableEvent = new MutableLiveData<>();
        this.stateEvent = new MutableLiveData<>();
    }

    /**
     * True only when the held value is exactly Boolean.TRUE. An unset (null) or FALSE value gives
     * false, because areEqual is a null-safe equals.
     */
    public final boolean isAdEnabled() {
        return Intrinsics.areEqual(this.isEnabled.getValue(), Boolean.TRUE);
    }

    /**
     * Maps a variant name to a RecommendationType. Any name other than type_a, type_b or type_c,
     * including type_base and unknown names, yields BASE. variant must not be null, since hashCode
     * is called on it.
     */
    public final void setVariant(String variant) {
        RecommendationType recommendationType;
        // Each case value must stay equal to the hashCode of the string compared inside it. A
        // mismatched value sends that name to default, where it ends as BASE. The equals checks
        // keep other strings that share a hash from matching.
        switch (variant.hashCode()) {
            case -858803044:
                if (variant.equals("type_a")) {
                    recommendationType = RecommendationType.A;
                    break;
                }
                recommendationType = RecommendationType.BASE;
                break;
            case -858803043:
                if (variant.equals("type_b")) {
                    recommendationType = RecommendationType.B;
                    break;
                }
                recommendationType = RecommendationType.BASE;
                break;
            case -858803042:
                if (variant.equals("type_c")) {
                    recommendationType = RecommendationType.C;
                    break;
                }
                recommendationType = RecommendationType.BASE;
                break;
            default:
                if (variant.equals("type_base")) {
                    recommendationType = RecommendationType.BASE;
                    break;
                }
                recommendationType = RecommendationType.BASE;
                break;
        }
        this.variant = recommendationType;
    }

    /**
     * Shows the loaded interstitial, or reports failure through onResult. Must run on the main
     * thread because adUnavailableEvent is updated with setValue.
     */
    public final void showInterstitial(FragmentActivity fragmentActivity, Function1 onResult) {
        LiveData adData = this.interstitialAd;
        MaxInterstitialAd maxInterstitialAd = (MaxInterstitialAd) adData.getValue();
        String tag = "ADS (Applovin)";
        // The listener wraps onResult and replaces any listener set by an earlier call, so only
        // the latest onResult receives the ad's callbacks.
        if (maxInterstitialAd != null) {
            maxInterstitialAd.setListener(new AdCallback(1, this, onResult));
        }
        MaxInterstitialAd loggedAd = (MaxInterstitialAd) adData.getValue();
        Log.w(tag, "showInterstitial: " + (adData.getValue() != null) + " " + (loggedAd != null ? Boolean.valueOf(loggedAd.isReady()) : null));
        if (adData.getValue() != null) {
            MaxInterstitialAd readyAd = (MaxInterstitialAd) adData.getValue();
            // In this branch onResult is not called directly. The task posted below runs 2000 ms
            // later on the main looper.
            if (readyAd == null || !readyAd.isReady()) {
                // Not ready yet: hand over to a delayed task
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.media3.exoplayer.audio.g_2(this, fragmentActivity, 19, onResult), 2000);
            } else {
                MaxInterstitialAd shownAd = (MaxInterstitialAd) adData.getValue();
                if (shownAd != null) {
                    shownAd.showAd(fragmentActivity);
                }
            }
        } else {
            // onResult gets false first, then observers of adUnavailableEvent see the wrapped
            // TRUE. Both happen synchronously within this call.
            onResult.invoke(Boolean.FALSE);
            this.adUnavailableEvent.setValue(new OnceHolder(Boolean.TRUE));
        }
    }
}
