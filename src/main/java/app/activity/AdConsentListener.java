/*
 * Handles consent and ad start-up callbacks for MainActivity and reports each paid ad impression
 * to Firebase Analytics. One class implements several listener interfaces, and the kind field, set
 * at construction, chooses the revenue branch only. On a successful consent refresh, ads start at
 * once when they may be requested; otherwise a consent form is loaded with two new instances as
 * its success and failure listeners. A failed refresh still starts ads, and AppLovin
 * initialization publishes ready flags and one-shot events on the activity's view model. Each
 * callback works only on the MainActivity it was built with.
 */
package app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.util2.OnceHolder;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.utils.antivirustoolkit.ui.MainActivity;

import analytics.AnalyticsInit;

import provider.ApplicationContextProvider;

import kotlin.jvm.internal.Intrinsics;

import app.model.AppSectionState;

public final class AdConsentListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener, AppLovinSdk.SdkInitializationListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, MaxAdRevenueListener {

    /**
     * Read only by onAdRevenuePaid: 5 logs the ad impression alone, and any other value also logs
     * push_event_revenue when a feature type is known; the consent and SDK callbacks ignore it.
     */
    public final int kind;
    /**
     * The activity whose consentInformation, consentForm, view model, featureType and analytics
     * fields these callbacks read and write.
     */
    public final MainActivity activity;

    /**
     * Called after consent information has been refreshed. When consentInformation is set and
     * canRequestAds is true, it marks ads as showing and calls initAds, then returns. Otherwise it
     * loads the consent form and does not start ads here.
     */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        final MainActivity mainActivity = this.activity;
        ConsentInformation consentInformation = mainActivity.consentInformation;
        // A null consentInformation is handled like "cannot request ads" and falls through to
        // loading the form.
        if (consentInformation != null && consentInformation.canRequestAds()) {
            mainActivity.getViewModel().isAdShowing.setValue(true);
            ConsentInformation currentInformation = mainActivity.consentInformation;
            Log.w("TAG", "prepareAdmob: NOT OK " + (currentInformation != null ? Boolean.valueOf(currentInformation.isConsentFormAvailable()) : null));
            mainActivity.initAds();
            return;
        }
        Log.w("TAG", "prepareAdmob: NOT NOT");
        Log.w("TAG", "prepareAdmob: LOAD");
        // The same class serves as both form listeners; kinds 3 and 4 only tell the instances
        // apart, since the form-load callbacks never read kind.
        UserMessagingPlatform.loadConsentForm(mainActivity, new AdConsentListener(mainActivity, 3), new AdConsentListener(mainActivity, 4));
    }

    /**
     * A failed consent refresh does not block ads: the showing flag is raised and initAds runs,
     * just as on the allowed path.
     */
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        final MainActivity mainActivity = this.activity;
        Log.w("TAG", "prepareAdmob: NOT " + formError.getErrorCode());
        mainActivity.getViewModel().isAdShowing.setValue(true);
        mainActivity.initAds();
    }

    /**
     * Runs when the AppLovin SDK has initialized; config is not read. Each call wraps true in new
     * OnceHolder instances, so adEvent and adReadyEvent receive a distinct value every time even
     * though the wrapped value is always true.
     */
    @Override
    public final void onSdkInitialized(final AppLovinSdkConfiguration config) {
        final MainActivity mainActivity = this.activity;
        mainActivity.getViewModel().isAdReady.setValue(true);
        mainActivity.getViewModel().adEvent.setValue(new OnceHolder(true));
        mainActivity.getViewModel().adReadyEvent.setValue(new OnceHolder(true));
        // Set after the ad-loading flag (isAdReady) turned true: the splash waiting on that flag
        // goes on once the interstitial load has ended.
        mainActivity.getViewModel().adsInitialized = true;
    }

    /**
     * Stores the loaded form on the activity; this method does not show it. The showing flag is
     * raised on both load success and load failure.
     */
    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        final MainActivity mainActivity = this.activity;
        mainActivity.consentForm = consentForm;
        mainActivity.getViewModel().isAdShowing.setValue(true);
        Log.w("TAG", "loadConsentForm: OK");
    }

    /**
     * A form load failure only raises the flag and logs the message; ads are not started from
     * here.
     */
    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        final MainActivity mainActivity = this.activity;
        mainActivity.getViewModel().isAdShowing.setValue(true);
        Log.w("TAG", "loadConsentForm: NOT " + formError.getMessage());
    }

    public AdConsentListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Both branches print the revenue, replace activity.analytics with a fresh instance from
     * AnalyticsInit.initialize, send an ad_impression event, and then try to derive featureType
     * from the launch intent's action. Each step has its own try block, so a failure in one step
     * still lets the later steps run.
     */
    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        switch (kind) {
            case 5:
                MainActivity mainActivity = this.activity;
                StringBuilder sb = new StringBuilder();
                sb.append("Revenue: ");
                // The cast narrows only the printed value to float precision; the logged event
                // below carries the full double.
                sb.append((float) maxAd.getRevenue());
                String logString = sb.toString();
                // These checks sit outside every try block, so a failure here propagates to the
                // SDK caller instead of being printed.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                System.out.println((Object) logString);
                try {
                    if (maxAd.getRevenue() > 0.0d) {
                        maxAd.getRevenue();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    FirebaseAnalytics firebaseAnalyticsInitialize = AnalyticsInit.initialize();
                    mainActivity.analytics = firebaseAnalyticsInitialize;
                    // The provider's bundle field, cast to Bundle, collects the event parameters
                    // that are passed to logEvent.
                    ApplicationContextProvider applicationContextProvider = new ApplicationContextProvider(13);
                    ((Bundle) applicationContextProvider.bundle).putString("ad_platform", "appLovin");
                    String adUnitId = maxAd.getAdUnitId();
                    // A null ad unit id throws here; inside this try block that only prints the
                    // trace and skips the ad_impression event.
                    Intrinsics.checkNotNullExpressionValue(adUnitId, "getAdUnitId(...)");
                    ((Bundle) applicationContextProvider.bundle).putString("ad_unit_name", adUnitId);
                    String label = maxAd.getFormat().getLabel();
                    Intrinsics.checkNotNullExpressionValue(label, "getLabel(...)");
                    ((Bundle) applicationContextProvider.bundle).putString("ad_format", label);
                    String networkName = maxAd.getNetworkName();
                    Intrinsics.checkNotNullExpressionValue(networkName, "getNetworkName(...)");
                    ((Bundle) applicationContextProvider.bundle).putString("ad_source", networkName);
                    double revenue = maxAd.getRevenue();
                    ((Bundle) applicationContextProvider.bundle).putDouble("value", revenue);
                    ((Bundle) applicationContextProvider.bundle).putString("currency", "USD");
                    firebaseAnalyticsInitialize.logEvent("ad_impression", (Bundle) applicationContextProvider.bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // featureType is resolved once and kept on the activity. An action that does
                    // not name an AppSectionState constant makes valueOf throw
                    // IllegalArgumentException; the inner catch prints it and featureType stays
                    // null.
                    if (mainActivity.featureType == null) {
                        try {
                            Intent intent = mainActivity.getIntent();
                            if (intent != null) {
                                String action = intent.getAction();
                                if (action != null) {
                                    mainActivity.featureType = AppSectionState.valueOf(action);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // This only fills analytics when the earlier block left it null; kind 5 then
                    // ends without a push revenue event.
                    if (mainActivity.featureType != null && mainActivity.analytics == null) {
                        mainActivity.analytics = AnalyticsInit.initialize();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Any kind other than 5, including 3 and 4, runs this branch. It repeats the steps
            // above and adds the push_event_revenue event.
            default:
                MainActivity mainActivity2 = this.activity;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Revenue: ");
                sb2.append((float) maxAd.getRevenue());
                String logString2 = sb2.toString();
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                System.out.println((Object) logString2);
                try {
                    if (maxAd.getRevenue() > 0.0d) {
                        maxAd.getRevenue();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    FirebaseAnalytics firebaseAnalyticsInitialize2 = AnalyticsInit.initialize();
                    mainActivity2.analytics = firebaseAnalyticsInitialize2;
                    ApplicationContextProvider applicationContextProvider2 = new ApplicationContextProvider(13);
                    ((Bundle) applicationContextProvider2.bundle).putString("ad_platform", "appLovin");
                    String adUnitId2 = maxAd.getAdUnitId();
                    Intrinsics.checkNotNullExpressionValue(adUnitId2, "getAdUnitId(...)");
                    ((Bundle) applicationContextProvider2.bundle).putString("ad_unit_name", adUnitId2);
                    String label2 = maxAd.getFormat().getLabel();
                    Intrinsics.checkNotNullExpressionValue(label2, "getLabel(...)");
                    ((Bundle) applicationContextProvider2.bundle).putString("ad_format", label2);
                    String networkName2 = maxAd.getNetworkName();
                    Intrinsics.checkNotNullExpressionValue(networkName2, "getNetworkName(...)");
                    ((Bundle) applicationContextProvider2.bundle).putString("ad_source", networkName2);
                    double revenue2 = maxAd.getRevenue();
                    ((Bundle) applicationContextProvider2.bundle).putDouble("value", revenue2);
                    ((Bundle) applicationContextProvider2.bundle).putString("currency", "USD");
                    firebaseAnalyticsInitialize2.logEvent("ad_impression", (Bundle) applicationContextProvider2.bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (mainActivity2.featureType == null) {
                        try {
                            Intent intent2 = mainActivity2.getIntent();
                            if (intent2 != null) {
                                String action2 = intent2.getAction();
                                if (action2 != null) {
                                    mainActivity2.featureType = AppSectionState.valueOf(action2);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // push_event_revenue is sent only when featureType is known, for example from
                    // an intent whose action names an AppSectionState constant; other launches
                    // send only ad_impression.
                    if (mainActivity2.featureType != null) {
                        if (mainActivity2.analytics == null) {
                            mainActivity2.analytics = AnalyticsInit.initialize();
                        }
                        FirebaseAnalytics firebaseAnalytics = mainActivity2.analytics;
                        if (firebaseAnalytics != null) {
                            ApplicationContextProvider applicationContextProvider3 = new ApplicationContextProvider(13);
                            String revenueName = String.valueOf(mainActivity2.featureType);
                            ((Bundle) applicationContextProvider3.bundle).putString("push_event_revenue_name", revenueName);
                            // The type and raw extras are added only when present, so absent
                            // extras leave their keys out of the bundle instead of sending null.
                            String stringExtra = mainActivity2.getIntent().getStringExtra("type");
                            if (stringExtra != null) {
                                ((Bundle) applicationContextProvider3.bundle).putString("push_event_revenue_type", stringExtra);
                            }
                            String stringExtra2 = mainActivity2.getIntent().getStringExtra("raw");
                            if (stringExtra2 != null) {
                                ((Bundle) applicationContextProvider3.bundle).putString("push_event_revenue_raw", stringExtra2);
                            }
                            double revenue3 = maxAd.getRevenue();
                            ((Bundle) applicationContextProvider3.bundle).putDouble("value", revenue3);
                            ((Bundle) applicationContextProvider3.bundle).putString("currency", "USD");
                            firebaseAnalytics.logEvent("push_event_revenue", (Bundle) applicationContextProvider3.bundle);
                            // Leaves the switch right after a successful log; the outer break
                            // covers the paths where nothing was sent.
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
