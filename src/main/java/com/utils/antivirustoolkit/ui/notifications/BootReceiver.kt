/*
 * Starts NotificationService when a broadcast arrives, but only if the activity manager does not
 * list it among running services. A failed start is printed and dropped.
 */
package com.utils.antivirustoolkit.ui.notifications

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let { ctx ->
            val manager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Int.MAX_VALUE asks for every running service, so the class-name match is checked
            // against the whole list.
            val isServiceRunning = manager.getRunningServices(Int.MAX_VALUE).any {
                NotificationService::class.java.name == it.service.className
            }

            if (!isServiceRunning) {
                val serviceIntent = Intent(ctx, NotificationService::class.java)

                try {
                    // If the start throws, the exception is only printed and nothing here tries
                    // again.
                    ContextCompat.startForegroundService(ctx, serviceIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
