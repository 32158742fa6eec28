package com.utils.antivirustoolkit.ui.notifications

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

class RestartServiceWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    /**
     * Returns success once the service runs or was started. A start that the system refuses (an app
     * in the background) returns retry, so WorkManager runs this again after its backoff.
     */
    override fun doWork(): Result {
        val context = applicationContext

        val isRunning = try {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            manager.getRunningServices(Int.MAX_VALUE).any {
                NotificationService::class.java.name == it.service.className
            }
        } catch (e: Exception) {
            // При ошибке проверки считаем, что сервис не запущен
            e.printStackTrace()
            false
        }

        if (!isRunning) {
            try {
                val intent = Intent(applicationContext, NotificationService::class.java)
                context.startService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                return Result.retry()
            }
        }

        return Result.success()
    }
}
