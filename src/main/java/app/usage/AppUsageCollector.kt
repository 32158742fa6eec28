/*
 * Gathers per-app data from platform system services, covering app-op and permission state,
 * storage sizes, usage time and network traffic, and can open an app's system settings page. Most
 * methods are independent lookups keyed by a package name or an ApplicationInfo. The exception is
 * refreshUsageStats, which writes day, week and month usage into the timeUsage map of each entry
 * already in apps. hasAllFilesAccess, queryStorageStats and loadNetworkUsage turn failures into a
 * fallback result instead of throwing.
 */
package app.usage

import android.Manifest
import usage.UsageUpdateListener as UsageListener
import app.usage.UsagePeriod as TimeRange
import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.Process.myPid
import android.os.storage.StorageManager
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import androidx.annotation.RequiresApi
import java.util.Calendar

class AppUsageCollector(@JvmField val context: Context, @JvmField var listener: UsageListener) {

    /**
     * Nothing here adds to this list; refreshUsageStats only updates entries already present.
     */
    @JvmField val apps = ArrayList<AppData>()


    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("WrongConstant")
    fun hasAllFilesAccess(app: ApplicationInfo?): Boolean {
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        var mode = 1
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                mode = app?.uid?.let { uid ->
                    app.packageName?.let { pack ->
                        appOpsManager.unsafeCheckOpNoThrow(
                            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid,
                            pack
                        )
                    }
                }!!
            else
                mode = app?.uid?.let {
                    app.packageName?.let { it1 ->
                        appOpsManager.checkOpNoThrow(
                            "android:manage_external_storage", it,
                            it1
                        )
                    }
                }!!
        } catch (ex: Exception) {
            // A null app makes the !! throw. That, and any other failure, sets mode 1, which ends
            // in the false return below.
            mode = 1
        }

        // MODE_ALLOWED grants access; MODE_DEFAULT falls back to the permission itself
        if (mode == 0) return true
        // Modes 1 and 2, and any mode other than 0 or 3, skip both checks and return false.
        if (mode == 3) return context.checkPermission(
            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            myPid(),
            app!!.uid
        ) === 0


        return false
    }

    /**
     * Maps each permission the package requests, in the order PackageManager returns them, to
     * whether it is currently granted. A package that requests none gives an empty map, and an
     * unknown package makes getPackageInfo throw NameNotFoundException, which is not caught here.
     */
    fun getPermissionGrants(pack: String?): LinkedHashMap<String, Boolean> {
        val pi =
            context.packageManager.getPackageInfo(
                pack,
                PackageManager.GET_PERMISSIONS
            )
        val permissons = LinkedHashMap<String, Boolean>()

        pi?.requestedPermissions?.forEach { permission ->

            permissons[permission] = context.packageManager.checkPermission(
                permission,
                pi.packageName
            ) === PackageManager.PERMISSION_GRANTED

        }
        return permissons
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun queryStorageStats(pack: String?): StorageStats? {

        // Sizes are read for the default storage volume and the current user. Any exception is
        // printed, and null is returned.
        try {
            val storageStatsManager: StorageStatsManager =
                context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            val storageStats: StorageStats? =
                storageStatsManager.queryStatsForPackage(
                    StorageManager.UUID_DEFAULT,
                    pack, Process.myUserHandle()
                )
            return storageStats
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null

    }

    /**
     * Each of the three windows runs from the same moment one day, one week or one month ago up to
     * now, and uses the matching interval size.
     */
    fun refreshUsageStats() {
        val usm = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val cal: Calendar = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, -1)

        val mDailyStat: List<UsageStats> =
            usm.queryUsageStats(
                UsageStatsManager.INTERVAL_DAILY, cal.getTimeInMillis(),
                Calendar.getInstance().timeInMillis
            )
        val cal2 = Calendar.getInstance()
        cal2.add(Calendar.WEEK_OF_YEAR, -1)

        var mWeeklyStat: List<UsageStats> =
            usm.queryUsageStats(
                UsageStatsManager.INTERVAL_WEEKLY,
                cal2.getTimeInMillis(), Calendar.getInstance().timeInMillis
            )

        val cal3 = Calendar.getInstance()
        cal3.add(Calendar.MONTH, -1)

        var mMonthlyStat: List<UsageStats> =
            usm.queryUsageStats(
                UsageStatsManager.INTERVAL_MONTHLY,
                cal3.getTimeInMillis(), Calendar.getInstance().timeInMillis
            )


        // For each app, only the first record with its package name is kept per window. A window
        // with no record leaves the previous entry in timeUsage untouched instead of clearing it.
        apps.forEach { i ->

            var daily = mDailyStat.firstOrNull { it.packageName == i.packageName }

            if (daily != null) i.timeUsage[TimeRange.DAY] = daily

            var weekly = mWeeklyStat.firstOrNull { it.packageName == i.packageName }

            if (weekly != null) i.timeUsage[TimeRange.WEEK] = weekly

            var monthly = mMonthlyStat.firstOrNull { it.packageName == i.packageName }

            if (monthly != null) i.timeUsage[TimeRange.MONTH] = monthly


        }
    }


    @RequiresApi(Build.VERSION_CODES.M)
    fun loadNetworkUsage(item: ApplicationInfo): LinkedHashMap<TimeRange, NetworkUsage> {
        val map = LinkedHashMap<TimeRange, NetworkUsage>()

        try {
            val networkStatsManager =
                context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager

            Log.w("s,dkj", "loadNetworkUsage:" + item.packageName + " " + item.flags)

            val uid = item.uid

            listOf(TimeRange.DAY, TimeRange.WEEK).forEach {
                // Each range gets a fresh Calendar: WEEK steps back one week, and every other
                // range steps back one day.
                val cal: Calendar = Calendar.getInstance()
                cal.add(if (it== TimeRange.WEEK) Calendar.WEEK_OF_YEAR else Calendar.DAY_OF_YEAR, -1)

                var usageWifi: NetworkStats = networkStatsManager.queryDetailsForUid(
                    ConnectivityManager.TYPE_WIFI,
                    null,
                    cal.getTimeInMillis(),
                    Calendar.getInstance().timeInMillis,
                    uid
                )
                var usageCellular: NetworkStats = networkStatsManager.queryDetailsForUid(
                    ConnectivityManager.TYPE_MOBILE,
                    null,
                    cal.getTimeInMillis(),
                    Calendar.getInstance().timeInMillis,
                    uid
                )

                // Each Bucket is reused across getNextBucket calls, which overwrite its fields, so
                // the totals must be accumulated inside the loops.
                val bucketCellular = NetworkStats.Bucket()
                val bucketWifi = NetworkStats.Bucket()

                var cellularUploadData: Long = 0
                var cellularDownloadData: Long = 0
                var wifiUploadData: Long = 0
                var wifiDownloadData: Long = 0
                while (usageCellular.hasNextBucket()) {
                    usageCellular.getNextBucket(bucketCellular)
                    cellularUploadData += bucketCellular.rxBytes
                    cellularDownloadData += bucketCellular.txBytes


                }
                while (usageWifi.hasNextBucket()) {
                    usageWifi.getNextBucket(bucketWifi)
                    wifiUploadData += bucketWifi.rxBytes
                    wifiDownloadData += bucketWifi.txBytes
                }
                usageCellular.close()
                usageWifi.close()
                // If a later query throws, the catch below returns the map with the ranges already
                // finished, so a failing WEEK query still returns DAY.
                map[it] = NetworkUsage(
                    item.packageName,
                    wifiDownloadData,
                    wifiUploadData,
                    cellularDownloadData,
                    cellularUploadData
                )
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
        return map

    }

    /**
     * The package: URI selects the app details screen in system settings for that package.
     */
    fun openAppSettings(pack: String) {
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:$pack")
        }
        context.startActivity(intent)
    }

}
