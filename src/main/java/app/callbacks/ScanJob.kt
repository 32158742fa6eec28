/*
 * Scans the device's external media store in one of two modes, passes each result list to a
 * CallbackDispatcher, then posts a StorageMapUpdater to the UI thread. Mode 0 queries once per
 * file category and collects FileItems. Any other mode queries once per junk type, then stores the
 * folders found under the home folder in the activity's junkMap. A failed query shows an error
 * toast, and its list is still dispatched.
 */
package app.callbacks

import android.provider.MediaStore
import app.files.FileCategoryMapper
import app.model.FileItem
import app.model.JunkType
import app.helpers.config
import app.storage.internalStoragePath
import app.util.queryCursor
import app.util.showErrorToast
import com.utils.antivirustoolkit.ui.MainActivity
import java.io.File

/**
 * Implementing Function0 lets the job be passed wherever a no-argument lambda is expected. invoke
 * runs the whole scan on the caller's thread.
 */
class ScanJob(activity: MainActivity, private val mode: Int) : Function0<Unit> {
    private val activity: FileActivity = activity

    override operator fun invoke() = scan()

    private fun scan() {
        when(mode) {
            0 -> {
                val extensions = listOf("downloads", "images", "videos", "audio", "documents")
                for(extension in extensions) {
                    val callback = CallbackDispatcher(1, activity, extension)
                    val files = ArrayList<FileItem>()
                    val showHidden = activity.config.showHidden
                    val contentUri = MediaStore.Files.getContentUri("external")
                    val projection = arrayOf("mime_type", "_data", "_display_name", "_size", "date_modified")
                    try {
                        // The mapper is given the shared list and fills it while the cursor is
                        // read.
                        activity.queryCursor(contentUri, projection, FileCategoryMapper(extension, files, showHidden))
                    } catch (e: Exception) {
                        activity.showErrorToast(e)
                    }
                    // This runs even after a failed query, so the dispatcher may get an empty or
                    // partial list.
                    callback.invoke(files)
                }

                // One refresh is posted after all five categories have been dispatched.
                activity.runOnUiThread(StorageMapUpdater(activity, 0))
            }
            else -> {
                //Files that can be junked
                val trashKeys = listOf(JunkType.APK, JunkType.LOG, JunkType.TEMP, JunkType.USAGE)
                for(key in trashKeys) {
                    val callback = CallbackDispatcher(2, activity, key)
                    val files = ArrayList<Any>()
                    activity.config
                    val contentUri = MediaStore.Files.getContentUri("external")
                    val projection = arrayOf("mime_type", "_data", "_display_name", "_size", "date_modified")
                    try {
                        activity.queryCursor(contentUri, projection, CallbackDispatcher(5, key, files))
                    } catch (e: Exception) {
                        activity.showErrorToast(e)
                    }
                    callback.invoke(files)
                }

                val folderMap = activity.junkMap
                val config = activity.config
                val prefs = config.prefs
                var homeFolder = prefs.getString("home_folder", "")!!
                // Fall back to internal storage when the saved home folder is unset or no longer a directory
                if (homeFolder.isEmpty() || !File(homeFolder).isDirectory) {
                    // The fallback is saved, so later scans start from internal storage without
                    // checking again.
                    homeFolder = config.context.internalStoragePath
                    prefs.edit().putString("home_folder", homeFolder).apply()
                }
                // Each scan replaces the previous EMPTY_FOLDERS entry.
                folderMap[JunkType.EMPTY_FOLDERS] = activity.findFolders(homeFolder)
                activity.runOnUiThread(StorageMapUpdater(activity, 1))
            }
        }
    }
}
