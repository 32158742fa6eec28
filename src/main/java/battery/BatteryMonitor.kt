/*
 * Keeps a battery-change receiver registered on a context, and offers helpers that switch Wi-Fi
 * and Bluetooth. reregisterReceiver drops any earlier registration, registers batteryReceiver for
 * battery-change broadcasts, then posts refreshTask to the main-looper handler. The radio helpers
 * either act directly or start a system screen for a result, so outcomes come back through the
 * activity's callbacks.
 */
package battery

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.dispatch.MultiTaskRunnable
import receiver.BatteryReceiver

class BatteryMonitor(val context: Context, val listener: WidgetUpdater) {

    var registered: Boolean = false

    /**
     * Bound to the main looper, so refreshTask runs on the UI thread whichever thread calls
     * reregisterReceiver.
     */
    val handler = Handler(Looper.getMainLooper())

    val refreshTask: MultiTaskRunnable = MultiTaskRunnable(this, 19)

    var listeners: MutableList<Any?> = ArrayList()

    val batteryReceiver = BatteryReceiver(this, 1)

    fun setWifiEnabled2(activity: FragmentActivity, enable: Boolean) {
        val intent: Intent
        // Below API 29 WifiManager switches the radio directly; from 29 on, the system Wi-Fi panel
        // opens with request code 1 and the user makes the change, so enable is not used there.
        if (Build.VERSION.SDK_INT < 29) {
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            wifiManager.setWifiEnabled(enable)
        } else {
            val action = Settings.Panel.ACTION_WIFI
            intent = Intent(action)
            activity.startActivityForResult(intent, 1)
        }
    }

    fun reregisterReceiver() {
        try {
            // Unregistering first keeps repeated calls from registering the same receiver twice;
            // when it was not registered the call throws IllegalArgumentException, which is
            // printed and ignored.
            context.unregisterReceiver(batteryReceiver)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            // If registration throws, the post below is skipped and no refresh is scheduled.
            context.registerReceiver(
                batteryReceiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            handler.post(refreshTask)
        } catch (ex2: Exception) {
            ex2.printStackTrace()
        }
    }

    companion object {
        // Reads the battery capacity through the hidden PowerProfile class.
        @JvmStatic
        fun getBatteryCapacity(c: Context) =
                Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context::class.java).newInstance(c)
                    .run { Class.forName("com.android.internal.os.PowerProfile")
                        .getMethod("getBatteryCapacity")
                        .invoke(this) as Double }
                    .toInt()

        @JvmStatic
        fun setBluetoothEnabled(activity: FragmentActivity, enable: Boolean) {
            // On API 31+ without BLUETOOTH_CONNECT, only the permission request (code 123) is
            // made; the caller must call again after the grant.
            if (Build.VERSION.SDK_INT >= 31 &&
                ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT")
                == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(
                    activity, arrayOf("android.permission.BLUETOOTH_CONNECT"), 123
                )
                return
            }
            Log.w("BatteryManager", "setBluetoothEnabled: $enable")
            val intent = Intent(
                if (enable) "android.bluetooth.adapter.action.REQUEST_ENABLE"
                else "android.bluetooth.adapter.action.REQUEST_DISABLE"
            )
            try {
                // Request code 1234 marks this request for the result callback; if starting the
                // intent throws, a toast is shown instead.
                activity.startActivityForResult(intent, 1234)
            } catch (ignored: Exception) {
                Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_LONG).show()
            }
        }
    }
}
