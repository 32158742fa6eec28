/*
 * Routes observer callbacks from the main activity's view model to UI actions, choosing the
 * behaviour by the kind number given at construction. invoke dispatches on kind to helpers for
 * screen names, lists and one-shot values. Kind 8 builds a rate-us dialog, and kind 9 asks the
 * launcher to pin a widget. An instance whose kind matches none of 0 through 9 loads an
 * interstitial ad and, on its first run, registers new instances with kinds 2 through 9 on the
 * view model's other streams, so those streams get no handler before that run. Instances share
 * state only through the activity and its view model.
 */
package app.activity

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.navigation.Navigation
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.github.saran2020.dragrating.DragRatingView
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.widgets.BatteryTimeWidget
import com.utils.antivirustoolkit.widgets.BatteryWidget
import com.utils.antivirustoolkit.widgets.CelluarWidget
import com.utils.antivirustoolkit.widgets.CpuAppWidget
import com.utils.antivirustoolkit.widgets.RamAppWidget
import com.utils.antivirustoolkit.widgets.StorageWidget
import com.utils.antivirustoolkit.widgets.WifiWidget
import app.ads.AdViewFactory
import app.prompt.getSettingBoolean
import app.callbacks.ScanJob
import app.livedata.adapters.CallbackObserver
import app.helpers.ensureBackgroundThread as execute
import app.model.MemoryType
import app.util2.OnceHolder

/**
 * kind fixes which branch of invoke and of the helpers runs for every value this instance
 * receives. The helpers switch on kind again, so calling one directly with a kind it does not
 * expect falls into its else branch.
 */
class MainActivityObserver(val activity: MainActivity,val kind:Int): Function1<Any?, kotlin.Unit> {

    /**
     * This flag belongs to each instance. Only an instance that reaches the else branch of
     * onValueChanged uses it, and the instances it creates carry kinds 2 to 9, so they never reach
     * that branch.
     */
    private var observersRegistered = false



    override fun invoke(value: Any?) {
        when(kind){
            0->{
                // Kind 0 acts only on true; false leaves the screen as it is. A null or
                // non-Boolean value makes the cast throw.
                val showIntroGuide = value as Boolean
                if (showIntroGuide) {
                    activity.navigatePermissionIntro()
                }}
            1->{ onValueChanged(value as OnceHolder<Boolean>)}
            2->{onScreenNameChanged(value as String?)}
            3->{onScreenNameChanged(value as String?)}
            4->{    onValueChanged(value as OnceHolder<Boolean>)}
            5->{    onValueChanged(value as OnceHolder<Boolean>)}
            6->{onListChanged(value as ArrayList<*>?)}
            7->{    onListChanged(value as ArrayList<*>?)}
            8->{
                // The dialog is built only when progress equals 2, ALREADY_RATED is false and
                // FIRST_CALIBRATION reads false, which is not the case when it is unset because it
                // defaults to true. Any other value, including null, does nothing.
                val value = value as Int?

                if (value != 2 || activity.getSettingBoolean(
                        "ALREADY_RATED",
                        false
                    ) || activity.getSettingBoolean("FIRST_CALIBRATION", true)
                ) {
                } else {
                    // An open dialog is never replaced, and a missing dialog counts as not
                    // showing.
                    val showDialog =
                        activity.dialog?.isShowing?:false
                    if (showDialog) return

                    // the rate dialog is only offered on the dashboard
                    var isDashboard = try {
                        Navigation.findNavController(
                            activity,
                            R.id.hostContainer
                        ).currentDestination?.id == R.id.dashboardFragment
                    } catch (e: Exception) {
                        // If no navigation controller is found for hostContainer, the lookup
                        // throws and the dialog is skipped.
                        false
                    }
                    if (!isDashboard) return

                    // The dialog is stored on the activity so the showing check above sees it next
                    // time and the buttons below can dismiss it.
                    activity.dialog =
                        AlertDialog.Builder(activity, R.style.CustomAlertDialog).create()
                    val dialogView =
                        activity.layoutInflater
                            .inflate(R.layout.dialog_rate_us, null)
                    activity.dialog?.window?.setLayout(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )

                    val dragRatingView = dialogView.findViewById<DragRatingView>(R.id.ratingBar)
                    val rateUsBtn = dialogView.findViewById<View>(R.id.rateUsBtn)
                    val closeBtn = dialogView.findViewById<View>(R.id.closeBtn)

                    // Ratings map to the full star drawable at key 1 and the empty one at key 0.
                    dragRatingView.setDrawableResourceAssetMap(
                        mapOf(
                            1f to R.drawable.ic_big_start_full,
                            0f to R.drawable.ic_big_start_empty
                        )
                    )

                    dragRatingView.rating = 0f

                    // The rate button starts disabled and dimmed, and the callback below receives
                    // this button so that rating changes can act on it.
                    rateUsBtn.isEnabled = false
                    rateUsBtn.alpha = 0.4f

                    dragRatingView.setCallback(ViewWrapper(rateUsBtn))

                    rateUsBtn.setOnClickListener {
                        // The rating is truncated, so 3.9 counts as 3 and shows the toast, while
                        // 4.0 or 5.0 opens the store page.
                        if (dragRatingView.rating.toInt() >= 4) {
                            try {
                                activity.startActivity(Intent(Intent.ACTION_VIEW).setData("market://details?id=${activity.packageName}".toUri()))
                                activity.dialog?.dismiss()
                            } catch (ex: Exception) {
                                // If no app can open the market link, the error is printed and the
                                // dialog stays open.
                                ex.printStackTrace()
                            }

                        } else Toast.makeText(
                            activity,
                            "please Select the stars to rate us",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    closeBtn.setOnClickListener { activity.dialog?.dismiss() }

                    activity.dialog?.window?.setGravity(Gravity.CENTER)
                    activity.dialog?.setView(dialogView)
                    activity.dialog?.setCanceledOnTouchOutside(true)

                    // DialogDismissListener with mode 0 runs however the dialog closes: close
                    // button, store button or an outside tap.
                    activity.dialog?.setOnDismissListener(DialogDismissListener(activity, 0))
                    activity.dialog?.show()
                }
            }
            9->{
                onValueChanged(value as OnceHolder<*>)
            }
            else->{    onValueChanged(value as OnceHolder<Boolean>)
            }

        }
    }

    /**
     * Kind 2 tracks the primary screen name and posts DelayedTask mode 0. Any other kind, which is
     * 3 when registered below, posts mode 2 without touching currentScreen.
     */
    fun onScreenNameChanged(screenName: String?) {
        when (kind) {
            2 -> {
                try {
                    // currentScreen is written only when the name changes, but the delayed task
                    // below is posted on every emission, repeats included.
                    if (activity.currentScreen != screenName) {
                        Log.w("screen", "addScreenName: $screenName")
                        activity.currentScreen = screenName

                    }
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
                activity.runOnUiThread(DelayedTask(activity, screenName, 0))
            }

            else -> activity.runOnUiThread(DelayedTask(activity, screenName, 2))

        }
    }

    /**
     * Both branches behave the same way: null or empty lists are dropped, and anything else goes
     * to onListLoaded.
     */
    fun onListChanged(entries: ArrayList<*>?) {
        when (kind) {
            6 -> {
                if (entries != null && !entries.isEmpty())
                    activity.onListLoaded(entries)
            }
            else -> {
                if (entries != null && !entries.isEmpty())
                    activity.onListLoaded(entries)
            }

        }
    }

    /**
     * Each branch acts only when take() yields a non-null value; a null result leaves everything
     * unchanged.
     */
    fun onValueChanged(it: OnceHolder<*>) {
        when(kind){
            1->{
                val adTime = it.take()
                adTime?.let {
                    // While adError holds a value, no native ad is requested.
                    if (activity.viewModel.adError.value == null) {
                        Log.w("ADS (Applovin)", "loadNativeAd: ")
                        val nativeAdLoader =
                            MaxNativeAdLoader(activity.getString(R.string.applovin_native), activity)
                        nativeAdLoader.setRevenueListener(AdConsentListener(activity, 5))
                        nativeAdLoader.setNativeAdListener(NativeAdListener(activity, nativeAdLoader))
                        nativeAdLoader.loadAd(AdViewFactory.createBigNativeAdView(activity))
                    }
                }
            }
            4->{
                val it = it.take()
                if (it != null) {
                    // The reference is assigned before the job is handed to
                    // ensureBackgroundThread. Kind 5 does the same with activityRef2 and job mode
                    // 1.
                    activity.activityRef = activity
                    execute(ScanJob(activity, 0))
                }
            }
            5->{
                val it = it.take()
                if (it != null) {
                    activity.activityRef2 = activity
                    execute(ScanJob(activity, 1))
                }
            }
            9->{
                // The when is used as a value, so it must cover every MemoryType; adding a value
                // there requires a widget class here.
                val p = it.take() as MemoryType?
                p?.let { widgetType->

                    val className = when (widgetType) {
                        MemoryType.RAM -> RamAppWidget::class.java
                        MemoryType.CPU -> CpuAppWidget::class.java
                        MemoryType.INTERNAL -> BatteryWidget::class.java
                        MemoryType.WIFI ->  WifiWidget::class.java
                        MemoryType.CELLULAR -> CelluarWidget::class.java
                        MemoryType.BATTERY -> BatteryTimeWidget::class.java
                        MemoryType.STORAGE -> StorageWidget::class.java
                    }

                    val id = Bundle()

                    // The !! throws if the AppWidgetManager service is unavailable.
                    val mAppWidgetManager =
                        ContextCompat.getSystemService(activity, AppWidgetManager::class.java)!!


                    val myProvider = ComponentName(activity, className)


                    id.putString("ggg", "ggg")


                    // When the launcher cannot pin widgets, the request is skipped without any
                    // message.
                    if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                        // The callback broadcast targets the same provider class, and
                        // FLAG_IMMUTABLE keeps the receiver of the PendingIntent from altering it.
                        val pinIntent = PendingIntent.getBroadcast(
                            activity, 0,
                            Intent(activity, className), PendingIntent.FLAG_IMMUTABLE
                        )
                        mAppWidgetManager.requestPinAppWidget(myProvider, id, pinIntent)

                    }

                }
            }

            else->{
                val adTime = it.take()
                adTime?.let {
                    // An interstitial is loaded only if the view model holds none. The app-open ad
                    // unit is used until interstitialShown becomes true, and the regular unit
                    // after that.
                    if (activity.viewModel.interstitialAd.value == null) {
                        val appLovinInterstitialAd = MaxInterstitialAd(
                            activity.resources.getString(if (!activity.viewModel.interstitialShown) R.string.applovin_inter_app_open else R.string.applovin_inter), activity
                        )
                        appLovinInterstitialAd.setListener(AdCallback(0, activity,appLovinInterstitialAd))
                        appLovinInterstitialAd.loadAd()
                    }
                }



                // The other observers are registered here, so those streams are handled only after
                // this branch has run. Only the first run registers them.
                if (observersRegistered) return
                observersRegistered = true
                // Each stream gets a fresh instance whose kind selects its handler: 2 and 3 for
                // screen names, 4 and 5 for scan events, 6 and 7 for lists, 8 for progress and 9
                // for widget pins.
                activity.viewModel.screenName.observe(
                    activity,
                    CallbackObserver(2, MainActivityObserver(activity, 2))
                )
                activity.viewModel.secondaryScreenName.observe(
                    activity,
                    CallbackObserver(2, MainActivityObserver(activity, 3))
                )
                activity.viewModel.scanEvent.observe(
                    activity,
                    CallbackObserver(2, MainActivityObserver(activity, 4))
                )
                activity.viewModel.secondScanEvent.observe(
                    activity,
                    CallbackObserver(2, MainActivityObserver(activity, 5))

                )

                activity.viewModel.appList.observe(
                    activity, CallbackObserver(2, MainActivityObserver(activity,6))
                )
                activity.viewModel.secondAppList.observe(
                    activity, CallbackObserver(2, MainActivityObserver(activity,7))
                )

                activity.viewModel.scanProgress.observe(
                    activity, CallbackObserver(2, MainActivityObserver(activity,8))
                )

                activity.viewModel.pinWidgetEvent.observe(
                    activity, CallbackObserver(2, MainActivityObserver(activity,9))
                )

            }

        }
    }
}
