package app.util

import android.os.Build
import app.helpers.ensureBackgroundThread

/**
 * Threading and copy-conflict helpers of the file operations. Conflict resolutions are the codes a
 * copy or move keeps per target path: 1 skip, 2 overwrite, 3 merge, 4 keep both.
 */
object ThreadUtils {
    const val CONFLICT_SKIP = 1

    /** Runs [callback] off the main thread (a new thread when called on the main thread). */
    @JvmStatic
    fun execute(callback: () -> Unit) = ensureBackgroundThread(callback)

    @JvmStatic
    fun runInBackground(callback: () -> Unit) = ensureBackgroundThread(callback)

    /**
     * The resolution chosen for [path]: one entry under "" applies to every path; a path with no
     * entry is skipped.
     */
    @JvmStatic
    fun getConflictResolution(resolutions: LinkedHashMap<String, Int>, path: String): Int =
        if (resolutions.size == 1 && resolutions.containsKey("")) resolutions[""]!!
        else resolutions[path] ?: CONFLICT_SKIP

    /** Android 11 (API 30) or later. */
    @JvmStatic
    fun isRPlus(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
