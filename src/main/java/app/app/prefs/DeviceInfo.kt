/*
 * DeviceInfo combines several unrelated roles: it processes Firebase component registrars by
 * wrapping each named component's factory in a NamedFactory, and it acts as a Gson object
 * constructor whose kind picks an empty collection. Its suspending helper fetches the Firebase
 * installation token and id, one after the other. The companion holds static helpers for the
 * connection state, the Wi-Fi SSID, app labels, sorting server lists in place and opening a file
 * item. kind is the only state held per instance, and only construct reads it.
 */
package app.prefs

import app.callbacks.FileActivity
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.util.Log
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Component as ComponentDef
import com.google.firebase.components.ComponentRegistrarProcessor as RegistrarProcessor
import com.google.gson.internal.ObjectConstructor as InstanceConstructor
import com.google.gson.internal.LinkedTreeMap as OrderedMap
import com.google.firebase.installations.FirebaseInstallationsApi as InstallationsApi
import com.google.firebase.installations.FirebaseInstallationsApi as InstallationsClient
import app.model.FileItem
import kotlinx.coroutines.tasks.await
import app.files.FileOpener
import app.helpers.ensureBackgroundThread
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

/**
 * kind decides what construct returns: values 12 to 19 each map to one collection type, and any
 * other value falls to an OrderedMap.
 */
class DeviceInfo(var kind: Int) : RegistrarProcessor, InstanceConstructor<Any?> {

    /**
     * The default kind of 21 matches no case in construct, so these instances build an OrderedMap.
     */
    constructor() : this(21)

    /**
     * marker is ignored, so this builds the same instance as the one-argument constructor.
     */
    constructor(kind: Int, marker: Int) : this(kind)

    suspend fun fetchInstallationInfo(installations: InstallationsApi): InstallationInfo {
        // When the token lookup fails, the error is logged and an empty string is used instead, so
        // the id lookup still runs and a result is always returned; getToken(false) does not force
        // a refresh.
        val token = try {
            (installations as InstallationsClient).getToken(false).await().token
        } catch (exception: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", exception)
            ""
        }
        // The id is fetched only after the token call has finished, and a failure here likewise
        // yields an empty string.
        val id = try {
            (installations as InstallationsClient).getId().await()
        } catch (exception: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", exception)
            ""
        }
        return InstallationInfo(id, token)
    }

    /**
     * Returns a new list in registrar order: unnamed components pass through unchanged, while each
     * named one is replaced by a copy whose factory is a NamedFactory built from the name, the
     * original component and 1.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<ComponentDef<*>> {
        val list = ArrayList<ComponentDef<*>>()
        for (entry in registrar.components as List<ComponentDef<*>>) {
            var component = entry
            val name = component.name
            if (name != null) {
                component = (component as ComponentDef<Any?>).withFactory(NamedFactory(name, component, 1))
            }
            list.add(component)
        }
        return list
    }

    // Default container for the requested collection kind
    override fun construct(): Any? {
        // Each call returns a fresh, empty instance; for example, kind 15 gives a new ArrayList
        // and kind 19 gives a LinkedHashMap.
        return when (this.kind) {
            12 -> TreeSet<Any?>()
            13 -> LinkedHashSet<Any?>()
            14 -> ArrayDeque<Any?>()
            15 -> ArrayList<Any?>()
            16 -> ConcurrentSkipListMap<Any?, Any?>()
            17 -> ConcurrentHashMap<Any?, Any?>()
            18 -> TreeMap<Any?, Any?>()
            19 -> LinkedHashMap<Any?, Any?>()
            else -> OrderedMap<Any?, Any?>(true)
        }
    }

    companion object {
        /**
         * This is a plain mutable holder with no synchronization.
         */
        var instance: DeviceInfo? = null

        // getSessionGenerator (the Firebase Sessions component lookup) is left out: its
        // SessionGenerator is internal to firebase-sessions and nothing calls it.

        @JvmStatic
        fun isNetworkConnected(context: Context): Boolean {
            // Only network type 1 is queried, and a null NetworkInfo counts as not connected.
            val networkInfo = (context.getSystemService("connectivity") as ConnectivityManager).getNetworkInfo(1)
            return if (networkInfo != null) networkInfo.isConnected else false
        }

        @JvmStatic
        fun getWifiSsid(context: Context): String {
            val networkInfo = (context.getSystemService("connectivity") as ConnectivityManager).getNetworkInfo(1)
            // A missing or disconnected network returns the placeholder "****", which is different
            // from the empty string returned further down.
            if (networkInfo == null || !networkInfo.isConnected) return "****"
            val wifiInfo = (context.getSystemService("wifi") as WifiManager).connectionInfo
            // A non-empty SSID is returned whatever the supplicant state; otherwise the SSID is
            // used only once the supplicant state is COMPLETED, and the empty string is used
            // before that.
            if (wifiInfo != null && !wifiInfo.ssid.isNullOrEmpty()) return wifiInfo.ssid
            val rawInfo = (context.getSystemService("wifi") as WifiManager).connectionInfo
            return if (rawInfo.supplicantState == SupplicantState.COMPLETED) rawInfo.ssid else ""
        }

        @JvmStatic
        fun getAppLabel(context: Context, packageName: String): String {
            // If the lookup throws, for example because the package is not installed, the package
            // name itself is returned as the label.
            return try {
                context.packageManager.getApplicationInfo(packageName, 0).loadLabel(context.packageManager).toString()
            } catch (_: Exception) {
                packageName
            }
        }

        /**
         * The list is sorted in place, and lists with zero or one element are left untouched;
         * ascending uses comparator a_2(5) and descending uses a_2(4), and the two methods below
         * follow the same pattern with their own pairs of comparators.
         */
        fun sortServersByName(servers: ArrayList<*>, ascending: Boolean) {
            if (ascending) {
                if (servers.size > 1) servers.sortWith(com.android.volley.toolbox.a_2(5))
            } else if (servers.size > 1) servers.sortWith(com.android.volley.toolbox.a_2(4))
        }

        fun sortServersByPing(servers: ArrayList<*>, ascending: Boolean) {
            if (ascending) {
                if (servers.size > 1) servers.sortWith(com.android.volley.toolbox.a_2(7))
            } else if (servers.size > 1) servers.sortWith(com.android.volley.toolbox.a_2(6))
        }

        fun sortServersByDistance(servers: ArrayList<*>, ascending: Boolean) {
            if (ascending) {
                if (servers.size > 1) servers.sortWith(com.android.volley.toolbox.a_2(9))
            } else if (servers.size > 1) servers.sortWith(com.android.volley.toolbox.a_2(8))
        }

        fun openPath(activity: FileActivity, listItem: Any) {
            // listItem must be a FileItem.
            val path = (listItem as FileItem).path
            val properties = HashMap<String, Boolean>()
            // The opener gets the item's path, an empty string and an empty mutable map, and it is
            // handed to ensureBackgroundThread to run.
            ensureBackgroundThread(FileOpener(activity, path, "", properties))
        }
    }
}
