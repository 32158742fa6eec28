/*
 * Hosts the app's single navigation graph and does app-wide setup at launch. Fonts and a capped
 * font scale are applied before the context attaches. onCreate then inflates the container,
 * observes view-model ad events, asks for notification access and registers launcher shortcuts,
 * starts the install-referrer, remote-config and ad-consent flows, and attaches the
 * NavHostFragment on a fresh start. Back presses, recommendation clicks and permission-intro
 * routing all resolve the NavController at R.id.hostContainer, so they need the host fragment
 * attached. A destination listener is added in onResume and removed in onPause, and onDestroy
 * queues a worker carrying exit values from the view model.
 */
package com.utils.antivirustoolkit.ui

import android.Manifest
import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.android.installreferrer.api.InstallReferrerClient
import com.applovin.sdk.AppLovinSdk
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.event.EventLoggingWorker
import com.utils.antivirustoolkit.ui.notifications.NotificationService

import app.activity.BaseHiltActivity
import app.activity.ClearFlagRunnable
import app.activity.RemoteConfigCompleteListener
import app.activity.ConsentFormDismissListener
import app.activity.DestinationChangedListener
import app.activity.DialogDismissListener
import app.activity.AdConsentListener
import app.activity.MainActivityObserver
import app.activity.StorageStatsLoader

import app.databinding.ContainerBinding
import app.callbacks.StorageMapListener
import app.callbacks.JunkMapListener
import app.callbacks.CallbackLambda
import app.util2.OnceHolder
import app.prompt.AppPrefs
import app.prefs.PreferenceStore
import app.referrer.ReferrerStateListener

import app.prompt.isAlreadyAgreed

import app.model.ModeType
import app.model.ScanType
import app.model.AppSectionState as NotificationType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.lang.reflect.Field
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : BaseHiltActivity(), StorageMapListener, JunkMapListener {

    /**
     * Assigned in onCreate; being lateinit, any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ContainerBinding
    /**
     * Obtained through ViewModelProvider(this), so it survives configuration changes of this
     * activity; getViewModel hands out this same instance.
     */
    internal lateinit var viewModel: MainViewModel

    @JvmField
    var exitScreenHandler: Handler? = null
    @JvmField
    var exitSectionHandler: Handler? = null
    /**
     * Shared by both double-press branches of onBackPressed; each first press arms it and a
     * delayed post clears it after 2000 ms.
     */
    @JvmField
    var backPressedOnce = false
    var dialog: AlertDialog? = null
    @JvmField
    var consentInformation: ConsentInformation? = null
    @JvmField
    var consentForm: ConsentForm? = null
    @JvmField
    var featureType: NotificationType? = null
    @JvmField
    var analytics: FirebaseAnalytics? = null
    /**
     * Set by navigateToDashboard; while true, the fallback branch of onBackPressed skips
     * super.onBackPressed.
     */
    @JvmField
    var dashboardOpened: Boolean = false
    /**
     * Starts as "SplashFragment" and is read only as log text by onListLoaded and
     * logCurrentScreen.
     */
    var currentScreen: String? = "SplashFragment"
    /** Set to this activity right before a file scan starts (ScanJob mode 0 and mode 1). */
    var activityRef: MainActivity? = null
    var activityRef2: MainActivity? = null

    /**
     * Below Android 11 this asks for the legacy read/write runtime permissions. From Android 11 on
     * it opens the all-files-access settings screen for this package, which is the state
     * hasStoragePermission later checks with isExternalStorageManager. Both paths use request code
     * 123.
     */
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                123
            )
        } else {
            try {
                val intent =
                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:${packageName}")
                startActivityForResult(intent, 123)
            } catch (_: Exception) {
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                startActivityForResult(intent, 123)
            }
        }
    }

    /**
     * One instance is kept so that the very object added in onResume is the one removed in
     * onPause; a new instance each time could never be removed.
     */
    private val destinationListener = DestinationChangedListener(this)

/**
 * Copies the incoming configuration so the original isn't mutated, then installs it with
 * applyOverrideConfiguration, which has to run before this context's resources are first used.
 */
override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(newBase)
    val config = Configuration(newBase.resources?.configuration)
    // Cap the system font scale at 1.2
    if (config.fontScale >= 1.2f) {
        // A system scale of 1.5 becomes 1.2, while 1.1 stays as it is.
        config.fontScale = 1.2f
    }
    // These writes replace static Typeface fields, so every view in the process that falls back to
    // a default typeface gets Lato; a field name Typeface lacks is only logged by overrideFont.
    val fontId = R.font.lato_regular
    overrideFont(newBase, fontId, "SERIF")
    overrideFont(newBase, fontId, "DEFAULT")
    overrideFont(newBase, fontId, "SANS_SERIF")
    overrideFont(newBase, fontId, "NORMAL")
    val boldFontId = R.font.lato_semibold
    overrideFont(newBase, boldFontId, "DEFAULT_BOLD")
    overrideFont(newBase, boldFontId, "BOLD")
    overrideFont(newBase, boldFontId, "BOLD_ITALIC")
    overrideFont(newBase, R.font.lato_regular, "ITALIC")
    overrideFont(newBase, R.font.lato_regular, "MONOSPACE")
    applyOverrideConfiguration(config)
}

override fun onBackPressed() {
    val navController = Navigation.findNavController(this, R.id.hostContainer)
    when (navController.currentDestination?.id) {
        // On the dashboard, presses at 0 ms and 1500 ms call finishAffinity, closing this task's
        // activities; presses at 0 ms and 2500 ms just show the toast twice.
        R.id.dashboardFragment -> {
            if (backPressedOnce) {
                finishAffinity()
            } else {
                backPressedOnce = true
                Toast.makeText(this, "Click back button again to exit", Toast.LENGTH_SHORT).show()
                Handler().postDelayed({
                    backPressedOnce = false
                }, 2000)
            }
        }

        R.id.junkFragment, R.id.introFragment, R.id.introProgressFragment -> {
            // Back is ignored on these screens
        }

        // Result screens use the same two-press window but go to the dashboard; the flag is
        // cleared first so the dashboard doesn't start with an armed flag.
        R.id.successLastFragment, R.id.antivirusResultFragment, R.id.junkSuccessFragment -> {
            if (backPressedOnce) {
                backPressedOnce = false
                navigateToDashboard()
            } else {
                backPressedOnce = true
                Toast.makeText(this, "Click back button again to open dashboard screen", Toast.LENGTH_SHORT).show()
                Handler().postDelayed({
                    backPressedOnce = false
                }, 2000)
            }
        }

        else -> {
            when (navController.currentDestination?.id) {
                R.id.infoDeviceFragment,
                R.id.infoBatteryFragment,
                R.id.infoWifiFragment,
                R.id.infoMemoryFragment,
                R.id.fileManagerFragment,
                R.id.braroRaFragment,
                R.id.antivirusFragment,
                R.id.sensorCalibrationFragment,
                R.id.permissionIntroFragment,
                R.id.permissionIntroAFragment -> {
                    // If the previous entry is already the dashboard, nothing happens here and the
                    // fallback below pops back to it. Otherwise navigateToDashboard runs, and the
                    // dashboardOpened flag it sets stops the fallback from also popping.
                    val navBackStackEntry = navController.previousBackStackEntry
                    val isBackStackDashboard = navBackStackEntry?.destination?.id == R.id.dashboardFragment
                    if (!isBackStackDashboard) {
                        navigateToDashboard()
                    }
                }
            }

            // Runs after the first when in every case and rereads the destination; progress-style
            // screens only show a toast and don't leave.
            when (navController.currentDestination?.id) {
                R.id.progressFragment,
                R.id.splashFragment,
                R.id.antivirusProgressFragment -> {
                    Toast.makeText(this, "Please wait progress finish.", Toast.LENGTH_LONG).show()
                }

                else -> {
                    if (!dashboardOpened)
                        super.onBackPressed()
                }
            }
        }
    }
}

/**
 * dashboardOpened is set before navigating so that a back press handled meanwhile won't pop as
 * well. Any exception, such as a missing NavController, is printed and swallowed, and the flag
 * then stays set.
 */
fun navigateToDashboard() {
    try {
        dashboardOpened = true
        val navController = Navigation.findNavController(this, R.id.hostContainer)
        navController.navigate(R.id.dashboardFragment)
        val handler = Handler(Looper.getMainLooper())
        // Posted on the main looper so the runnable runs on the UI thread one second after the
        // navigation.
        handler.postDelayed(ClearFlagRunnable(this, 1), 1000)

    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

override fun onCreate(savedInstanceState: Bundle?) {
    try {
        window?.let { windowB ->
            val decorView = windowB.decorView
            // Set before super.onCreate so the window is already laid out without screen-edge
            // limits when content is attached.
            windowB.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    super.onCreate(savedInstanceState)
    viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
    // Inflated with no parent and then set as content; setLifecycleOwner lets LiveData bound in
    // the layout update with this activity's lifecycle.
    binding =
        DataBindingUtil.inflate<ContainerBinding>(layoutInflater, R.layout.activity_main, null, false)
    binding.setLifecycleOwner(this)
    try {
        setContentView(binding.root)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }

    // Both observers are bound to this activity's lifecycle and differ only by the int passed
    // along with the activity.
    viewModel.adReadyEvent.observe(this, Observer(MainActivityObserver(this, 1)))
    viewModel.adEvent.observe(this, Observer(MainActivityObserver(this, 10)))

    // Android 13 added POST_NOTIFICATIONS as a runtime permission. When it is missing, request
    // code 345 is sent and the service starts later from onRequestPermissionsResult; otherwise,
    // and on older versions, it starts now.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (ContextCompat.checkSelfPermission(
                this@MainActivity,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS),
                345
            )
        } else {
            startNotificationService()
        }
    } else {
        startNotificationService()
    }
    // A launch from a notification may carry "notificationId"; without it NO_FLAGS (0) is used, so
    // cancel targets the untagged notification with id 0.
    val notificationId = this.intent.getIntExtra("notificationId", NO_FLAGS)
    val manager = NotificationManagerCompat.from(this)
    manager.cancel(null, notificationId)


    val preferenceStore = PreferenceStore(this, 3)
    // The install referrer is queried on every launch until "IS_SENT" reads true in this
    // preference store.
    if (!preferenceStore.sharedPreferences().getBoolean("IS_SENT", false)) {
        val referrerClient: InstallReferrerClient =
            InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(ReferrerStateListener(referrerClient,
            preferenceStore
        )
        )
    }


    // The shortcut set is rebuilt on every launch; assigning dynamicShortcuts replaces the whole
    // earlier set. Each shortcut's id and intent action is the enum's toString.
    val list = arrayListOf<ShortcutInfo>()
    val shortcutManager = getSystemService(ShortcutManager::class.java)

    listOf(
        NotificationType.ANTIVIRUS,
        NotificationType.JUNK,
        NotificationType.APP_MONITORING,
        NotificationType.SENSORS_CALIBRATION
    ).forEach { shortcutType ->
        val intent = Intent(this, MainActivity::class.java)
        intent.action = shortcutType.toString()

        // The else branch is needed because the when is an expression over an enum with more
        // entries; it is never taken for the four types listed.
        val (shortLabelRes, iconRes) = when (shortcutType) {
            NotificationType.ANTIVIRUS -> R.string.notification_pinned_av to R.drawable.ic_notification_av
            NotificationType.JUNK -> R.string.notification_pinned_junk to R.drawable.ic_notification_clean
            NotificationType.APP_MONITORING -> R.string.notification_pinned_monitor to R.drawable.ic_notification_monitor
            NotificationType.SENSORS_CALIBRATION -> R.string.notification_pinned_sensors to R.drawable.ic_notification_sensors
            else -> R.string.app_name to R.drawable.ic_notification_sensors
        }

        val shortcut = ShortcutInfo.Builder(this, shortcutType.toString())
            .setShortLabel(getString(shortLabelRes))
            .setLongLabel(getString(shortLabelRes))
            .setIcon(Icon.createWithResource(this, iconRes))
            .setIntent(intent)
            .build()

        list.add(shortcut)
    }

    shortcutManager.dynamicShortcuts = list

    // True when either access is missing. For example, storage granted but usage stats denied
    // still gives true.
    viewModel.isEnabled.value = !hasStoragePermission() || !hasUsageStatsPermission()

    if (viewModel.isAdEnabled()) {
        // Runs on the IO dispatcher in a new scope that isn't tied to this activity's lifecycle.
        CoroutineScope(Dispatchers.IO).launch(block = StorageStatsLoader(this, null) as suspend CoroutineScope.() -> Unit)
    }


    // Remote Config
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    // With a 3600 s minimum interval, fetchAndActivate within an hour of the last fetch serves
    // cached values. The activity-bound listener is unregistered when the activity stops.
    val configSettings = FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(60 * 60)
        .build()
    remoteConfig.setConfigSettingsAsync(configSettings)
    remoteConfig.fetchAndActivate()
        .addOnCompleteListener(this, RemoteConfigCompleteListener(remoteConfig, this))

    val testDeviceIds = ArrayList<String>()
    val params = ConsentRequestParameters
        .Builder()
        .build()
    consentInformation = UserMessagingPlatform.getConsentInformation(this)
    // If earlier consent already allows ads, the SDK starts at once. Otherwise isAdLoading is set
    // and a consent update is requested; AdConsentListener(this, 0) is the success callback and
    // AdConsentListener(this, 1) the failure callback.
    if (consentInformation?.canRequestAds() == true) {
        Log.w("TAG", "prepareAdmob: OK")
        initAds()
    } else {
        Log.w("TAG", "prepareAdmob: NOT")
        viewModel.isAdLoading.value = true
        consentInformation?.requestConsentInfoUpdate(this, params, AdConsentListener(this, 0), AdConsentListener(this, 1))
    }


    try {
        val navHostFragment =
            NavHostFragment.create(R.navigation.main_graph)
        // Only on a fresh start. After recreation the FragmentManager restores the existing host,
        // and replacing it would reset the back stack. commitAllowingStateLoss avoids
        // IllegalStateException if state was already saved.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(R.id.hostContainer, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment).commitAllowingStateLoss()
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }

    // 0 means unset, so the first launch time is written once and never replaced afterwards.
    if (AppPrefs.getLong(this, "FIRST_START_TIME", 0L) == 0L) {
        AppPrefs.putLong(this, "FIRST_START_TIME", System.currentTimeMillis())
    }

}

override fun onDestroy() {
    // Data.Builder.put accepts only null, primitives, strings and arrays of these, and throws
    // IllegalArgumentException for anything else.
    val analyticsData = listOf(
        Pair("exit_screen", viewModel.scanHistory.value),
        Pair("exit_section", viewModel.notifications.value),
        Pair("exit_counter", viewModel.lastAdTime)
    ).let { entries ->
        Data.Builder().apply {
            entries.forEach { entry ->
                put(entry.first, entry.second)
            }
        }.build()
    }

    AppPrefs.saveCurrentTime(this, "exit_time")
    try {
        if (applicationContext != null) {
            val service =
                OneTimeWorkRequest.Builder(EventLoggingWorker::class.java)
                    .setInputData(analyticsData).build()
            // Queued through WorkManager so the logging runs after this activity is gone, with the
            // three exit values as input data.
            WorkManager.getInstance(applicationContext).enqueue(service)
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    super.onDestroy()
}

/**
 * If no NavController can be found yet, the exception is printed and removal is skipped.
 */
override fun onPause() {
    val navController = try {
        Navigation.findNavController(this, R.id.hostContainer)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        null
    }
    navController?.removeOnDestinationChangedListener(destinationListener)
    super.onPause()
}
override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // 345 matches the notification request in onCreate. The service starts only when some result
    // is 0; a cancelled dialog returns empty results and starts nothing.
    if (requestCode == 345 && grantResults.contains(0)) {
        startNotificationService()
    }
}


override fun onResume() {
    super.onResume()
    val navController = try {
        Navigation.findNavController(this, R.id.hostContainer)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        null
    }
    // Paired with the removal in onPause, so the listener is attached only while the activity is
    // resumed.
    navController?.addOnDestinationChangedListener(destinationListener)
}


fun hasStoragePermission(): Boolean {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        ContextCompat.checkSelfPermission(
            this@MainActivity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    } else {
        Environment.isExternalStorageManager()
    }
}

/**
 * Only MODE_ALLOWED counts, so MODE_DEFAULT, the state of an op never toggled by the user, reads
 * as not granted. unsafeCheckOpNoThrow takes over from checkOpNoThrow on Android 10 and later.
 */
fun hasUsageStatsPermission(): Boolean {
    val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        appOpsManager.unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
            packageName
        )
    } else {
        appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
            packageName
        )
    }
    return mode == AppOpsManager.MODE_ALLOWED
}

fun getViewModel(): MainViewModel {
    return viewModel
}


fun startNotificationService() {
    val activityManager =
        getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Int.MAX_VALUE lifts the cap on how many entries are returned; on Android 8 and later the
    // list holds only this app's own services, which is enough to find NotificationService by
    // class name.
    val isRunning = activityManager.getRunningServices(Int.MAX_VALUE).any { service ->
        service.service.className == NotificationService::class.java.name
    }
    if (!isRunning) {
        // startService can throw IllegalStateException when the app is in the background on
        // Android 8 and later; that case is only logged here.
        try {
            val serviceIntent = Intent(this@MainActivity, NotificationService::class.java)
            startService(serviceIntent)
        } catch (e: java.lang.Exception) {
            Log.w("TAG", "startNotificationService: ${e.stackTraceToString()}")
        }
    }
}

/** A screen's non-empty app list (MainActivityObserver kinds 6 and 7): logged with its size. */
fun onListLoaded(entries: ArrayList<*>) {
    Log.w("screen", "onListLoaded: ${entries.size} in $currentScreen")
}

/**
 * Writes a log line only when currentScreen is non-null; the "hideDialogX" label is fixed text.
 */
fun logCurrentScreen() {
    try {
        if (currentScreen != null) {
            Log.w("screen", "hideDialogX: $currentScreen")
        }

    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}
fun initAds() {
    // getAndSet returns the previous value, so only the first call in this activity instance goes
    // on and every later call returns at once.
    if (adsInitialized.getAndSet(true)) {
        return
    }

    val sdk = AppLovinSdk.getInstance(this)
    sdk.settings.setCreativeDebuggerEnabled(false)
    // The mediation provider is set before initializeSdk; AdConsentListener(this, 2) receives the
    // completion callback.
    sdk.mediationProvider = "max"
    sdk.initializeSdk(AdConsentListener(this, 2))
}
    fun showConsentForm() {
        // Guarded like initAds. The flag is set even when consentForm is null, so a later call
        // with a form ready will not show it.
        if (consentFormShown.getAndSet(true)) {
            return
        }

        if (consentForm != null) {
            viewModel.isAdReady.value = true
        }
        consentForm?.show(this, ConsentFormDismissListener(this))
    }
/**
 * OK starts disabled at half opacity and follows the checkbox state, including unchecking. OK
 * clicks go to JunkActionClickListener with the listener, or a no-op when it is null. Close only
 * dismisses the dialog, and touches outside are ignored.
 */
fun showPolicyDialog(listener: Function1<Unit, Unit>?) {
    val dialog = android.app.AlertDialog.Builder(this@MainActivity, R.style.CustomAlertDialog).create()
    val dialogView: View = layoutInflater.inflate(R.layout.dialog_policy, null)
    val window: Window? = dialog.window
    window?.setLayout(-2, -2)
    val okBtn: View = dialogView.findViewById<View>(R.id.okBtn)
    val noBtn: View = dialogView.findViewById<View>(R.id.closeBtn)
    val policyAgreement: CheckBox = dialogView.findViewById<View>(R.id.policy_agreement) as CheckBox
    val policyText: TextView = dialogView.findViewById<View>(R.id.policy_text) as TextView
    // LinkMovementMethod makes links inside the policy text clickable.
    policyText.movementMethod = LinkMovementMethod.getInstance()
    okBtn.isEnabled = false
    okBtn.alpha = 0.5f
    policyAgreement.setOnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            okBtn.isEnabled = true
            okBtn.alpha = 1f
        } else {
            okBtn.isEnabled = false
            okBtn.alpha = 0.5f
        }
    }
    okBtn.setOnClickListener(app.filebrowser.JunkActionClickListener(this, listener ?: {}, 1, dialog))
    noBtn.setOnClickListener { dialog.dismiss() }
    window?.setGravity(17)
    dialog.setOnDismissListener(DialogDismissListener(this, 1))
    dialog.setView(dialogView)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
}
fun onRecommendationClick(type: NotificationType) {
    try {
        analytics = Firebase.analytics
        // Logged before routing, with an empty bundle, for every type including those the when
        // ignores.
        analytics?.logEvent("recommendation_click_event", Bundle())
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    val bundle = Bundle()
    val nav = Navigation.findNavController(this@MainActivity, R.id.hostContainer)
    when (type) {
        NotificationType.JUNK -> {
            // When isAdEnabled is true, junk and antivirus clicks only show the demo toast and go
            // to the permission intro; antivirus first asks for policy agreement if none is
            // stored.
            if (viewModel.isAdEnabled()) {
                Toast.makeText(this, "Not available in DEMO mode.", Toast.LENGTH_LONG).show()
                navigatePermissionIntro()
            } else {
                // deviceInfo is set before navigating, so the value is already in place when the
                // progress screen opens with type JUNK_SCAN.
                viewModel.deviceInfo.value = OnceHolder(true)
                bundle.putString("type", ScanType.JUNK_SCAN.toString())
                nav.navigate(R.id.progressFragment, bundle)
            }
        }
        NotificationType.ANTIVIRUS -> {
            if (viewModel.isAdEnabled()) {
                Toast.makeText(this, "Not available in DEMO mode.", Toast.LENGTH_LONG).show()
                if (!isAlreadyAgreed(this)) {
                    showPolicyDialog(MainActivityObserver(this, 0))
                } else {
                    navigatePermissionIntro()
                }
            } else {
                if (!isAlreadyAgreed(this)) {
                    showPolicyDialog(CallbackLambda(nav, 11) as Function1<Unit, Unit>)
                } else {
                    nav.navigate(R.id.antivirusFragment)
                }
            }
        }
        NotificationType.SENSORS_CALIBRATION -> {
            nav.navigate(R.id.sensorCalibrationFragment)
        }
        NotificationType.WIFI_INFO -> {
            bundle.putString("type", ScanType.WIFI_INFO.toString())
            nav.navigate(R.id.progressFragment, bundle)
        }
        NotificationType.BATTERY_INFO -> {
            bundle.putString("type", ScanType.BATTERY_INFO.toString())
            nav.navigate(R.id.progressFragment, bundle)
        }
        NotificationType.APP_MONITORING -> {
            bundle.putString("type", ScanType.APP_MONITORING.toString())
            nav.navigate(R.id.progressFragment, bundle)
        }
        NotificationType.DEVICE_INFO -> {
            bundle.putString("type", ScanType.DEVICE_INFO.toString())
            nav.navigate(R.id.progressFragment, bundle)
        }
        NotificationType.FILE_MANGER -> {
            // fileManagerState is set before navigating, for the same reason as deviceInfo in the
            // junk branch.
            viewModel.fileManagerState.value = OnceHolder(true)
            bundle.putString("type", ScanType.FILE_MANAGER.toString())
            nav.navigate(R.id.progressFragment, bundle)
        }
        NotificationType.DEVICE_MEMORY -> {
            bundle.putString("type", ScanType.DEVICE_MEMORY.toString())
            nav.navigate(R.id.progressFragment, bundle)
        }
        else -> {

        }
    }
}
    /**
     * Modes other than BASE and A leave the current screen unchanged.
     */
    fun navigatePermissionIntro() {
    // Both destinations are among those onBackPressed sends to the dashboard when the previous
    // entry isn't the dashboard.
    val nav = Navigation.findNavController(this@MainActivity, R.id.hostContainer)
    when (viewModel.permissionIntroType) {
        ModeType.BASE -> {
            nav.navigate(R.id.permissionIntroFragment)
        }
        ModeType.A -> {
            nav.navigate(R.id.permissionIntroAFragment)
        }
        else -> {

        }
    }
}
companion object {
    /**
     * Also used as the default notification id in onCreate.
     */
    @JvmField
    val NO_FLAGS = 0

    @kotlin.jvm.JvmStatic
    fun overrideFont(context: Context?, fontResourceId: Int, typefaceFieldName: String) {
        context?.let {
            try {
                val typeFace: Typeface? = ResourcesCompat.getFont(it, fontResourceId)
                val field: Field = Typeface::class.java.getDeclaredField(typefaceFieldName)
                field.setAccessible(true)
                field.set(null, typeFace)
            } catch (e: java.lang.Exception) {
                Log.w("TAG", "overrideFont: ${e.stackTraceToString()}")
            }
        }
    }

    @kotlin.jvm.JvmStatic
    fun featureFromName(value: String): NotificationType? =
        when {
            value.contains("Junk", true) -> NotificationType.JUNK
            value.contains("InfoDevice", true) -> NotificationType.DEVICE_INFO
            value.contains("Calibration", true) -> NotificationType.SENSORS_CALIBRATION
            value.contains("BraroRa", true) -> NotificationType.APP_MONITORING
            value.contains("Antivirus", true) -> NotificationType.ANTIVIRUS
            value.contains("Memory", true) -> NotificationType.DEVICE_MEMORY
            value.contains("FileManager", true) -> NotificationType.FILE_MANGER
            value.contains("Battery", true) -> NotificationType.BATTERY_INFO
            value.contains("Wifi", true) -> NotificationType.WIFI_INFO
            else -> null
        }
}
/**
 * These flags belong to each instance, so an activity recreated after rotation starts with both
 * false again.
 */
val adsInitialized = AtomicBoolean(false)
val consentFormShown = AtomicBoolean(false)
}
