package analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/**
 * The app's Firebase Analytics instance (`Firebase.analytics`), fetched where events are logged:
 * the splash, ad revenue and push events.
 */
object AnalyticsInit {
    @JvmStatic
    fun initialize(): FirebaseAnalytics = Firebase.analytics

    /** Starts analytics from a service, where no screen logs yet. */
    @JvmStatic
    fun start(): FirebaseAnalytics = initialize()
}
