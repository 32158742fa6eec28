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
     * Always returns success, even when the check or the start fails, so WorkManager never retries
     * this run.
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
                // A start that throws is caught and logged, so the worker still reaches
                // Result.success().
                context.startService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return Result.success()
    }
}
