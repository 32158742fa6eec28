/*
 * Dispatches a numbered task on a payload whose type depends on the task id. invoke either
 * computes and returns a value directly or, for ids 1, 3, 7, 10 and 11, calls execute and returns
 * Unit. The value-returning ids build a stroke Paint, fetch the WindowManager, wrap an array as a
 * list, echo the payload, or build the polymorphic descriptor that PolymorphicSerializer loads
 * lazily. The largest side-effect task lists a directory for a CopyJob by one of three routes (OTG
 * calibration, a SAF document tree, or the plain filesystem plus MediaStore dates) and hands the
 * resulting FileItem list to a callback. Callers must pair each id with the payload type its
 * branch casts to, or the cast throws ClassCastException.
 */
package tasks

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile

import actions.ActionTask

import app.util.base.ContextualSerializer
import kotlinx.serialization.descriptors.PolymorphicKind

import app.notification.BaseNotificationHelper

import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiFragment


import app.util.CursorUtils

import app.autostart.ProtectedAppsHelper

import java.io.File
import java.net.URLDecoder

import kotlin.jvm.internal.Lambda


import android.app.Activity as OpenTarget

import app.callbacks.CalibrationCallback
import app.callbacks.FileActivity
import app.callbacks.PathDialogRunner
import commons.PlayStoreOpener

import serialization.PolymorphicSerializer


import app.copy.CopyJob
import jobs.CopyJobCallback

import app.util.DocumentFileUtils

import app.util.ThreadUtils

import drawing.InvalidateTarget

import app.prompt.AppPrefs
import app.util.AppUtils.buildSerialDescriptor

import app.model.FileItem

import app.util.FileHelpers

class TaskRunnable(val payload: Any?, val taskId: Int) : Lambda<Any?>(0), Function0<Any?> {


    override fun invoke(): Any? {
        when (taskId) {


            0 -> {
                val paint = Paint()
                val paintStyle = payload as PaintStyle
                paint.color = paintStyle.color
                paint.strokeWidth = paintStyle.strokeWidth
                val style = paintStyle.style
                // Style 1 keeps a solid stroke; style 2 gets 10px dashes with 10px gaps and any
                // other style gets 5px dashes and gaps, all starting at phase 0.
                if (style != 1) {
                    val dashLength: Float = if (style == 2) {
                        10F
                    } else {
                        5F
                    }
                    paint.pathEffect = DashPathEffect(floatArrayOf(dashLength, dashLength), 0F)
                }
                return paint
            }


            // Side-effect ids run execute and then fall through to return Unit, as do ids with no
            // branch here, such as 2 or 4.
            1 -> execute()


            3 -> execute()


            5 -> {
                // The non-null cast means a missing window service throws here instead of
                // returning null.
                val systemService = (payload as BaseNotificationHelper).context.getSystemService(android.content.Context.WINDOW_SERVICE)
                return systemService as WindowManager
            }

            7 -> execute()


            10 -> execute()


            11 -> execute()

            12 -> {
                // asList wraps the array instead of copying it, so writes through the list reach
                // the array.
                return (payload as Array<*>).asList()
            }


            13 -> return payload


            14 -> {
                val serializer = payload as PolymorphicSerializer
                // Builds an open polymorphic descriptor with no type parameters, using an
                // ActionTask with id 15 over this serializer as the builder. PolymorphicSerializer
                // casts the returned value to SerialDescriptor, so the ContextualSerializer built
                // here must be one.
                val descriptor = buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, arrayOf(),
                    ActionTask(serializer, 15))
                return ContextualSerializer(descriptor, serializer.baseClass)
            }
        }
        return Unit
    }


    /**
     * Ids 1, 3, 7 and 10 have their own branches; every other id, including 11, falls to the
     * location-permission branch.
     */
    fun execute() {
        when (taskId) {
            // postInvalidate queues the redraw for the UI thread, so this branch may run off the
            // main thread.
            1 -> {
                (payload as InvalidateTarget).view.postInvalidate()
            }

            3 -> {
                val copyJob = payload as CopyJob
                val dirPath = copyJob.path
                // Every route below except the OTG one ends by passing a list of FileItem to this
                // callback, even when the list is empty.
                val callback = CopyJobCallback(copyJob, 2)
                val context = copyJob.activity
                if (DocumentFileUtils.isOtgPath(context, dirPath)) {
                    val calibrationCallback = CalibrationCallback(2, copyJob, dirPath, callback)
                    val packageName = context.packageName
                    // When the package name lacks this prefix, calibration is skipped and the
                    // callback is told at once that the path is usable.
                    if (!packageName.startsWith("com.simplemobiletools")) {
                        calibrationCallback.invoke(true)
                        return
                    }
                    var requiresCalibration = false
                    if (DocumentFileUtils.isOtgPath(context, dirPath)) {
                        // An empty SAF root or a denied access marks the path as needing
                        // calibration and shows the path dialog on the UI thread.
                        if (DocumentFileUtils.getSafRoot(context, dirPath).length == 0 || !DocumentFileUtils.canAccess(context, dirPath)) {
                            requiresCalibration = true
                            context.runOnUiThread(PathDialogRunner(1, context, dirPath))
                        }
                    }
                    if (requiresCalibration) {
                        // The callback is parked in a static field so that it can be resumed once
                        // the dialog flow finishes, instead of running now.
                        FileActivity.pendingCallback = calibrationCallback
                    } else {
                        calibrationCallback.invoke(true)
                    }
                    return
                }
                if (DocumentFileUtils.isSafPath(context, dirPath)) {
                    val showHidden = copyJob.showHidden
                    val files = ArrayList<FileItem>()
                    val rootUri = FileHelpers.getPrefs(context).otgRealPath
                    var rootDocFile: DocumentFile? = null
                    try {
                        // A malformed stored tree URI lands in the catch, which logs the error and
                        // clears the stored OTG root values so that later calls do not retry the
                        // bad URI.
                        rootDocFile = DocumentFile.fromTreeUri(context.applicationContext, Uri.parse(rootUri))
                    } catch (e: Exception) {
                        FileHelpers.logError(context, e)
                        FileHelpers.getPrefs(context).prefs.edit().putString("otg_real_path_2", "").apply()
                        FileHelpers.getPrefs(context).setOtgRoot("")
                        FileHelpers.getPrefs(context).setOtgSafRoot("")
                    }
                    // A null root, whether from the exception or from fromTreeUri, reports an
                    // empty listing.
                    if (rootDocFile == null) {
                        callback.invoke(files)
                        return
                    }
                    // Path segments without the trailing empty ones
                    val parts = dirPath.split("/")
                    val trimmed = if (parts.isNotEmpty()) {
                        val lastNonEmptyIndex = parts.indexOfLast { it.isNotEmpty() }
                        if (lastNonEmptyIndex != -1) parts.take(lastNonEmptyIndex + 1) else emptyList()
                    } else {
                        emptyList()
                    }
                    var currentDocFile: DocumentFile = rootDocFile
                    // For dirPath "otg:/Music/Rock/", split gives ["otg:", "Music", "Rock", ""],
                    // trimming drops the trailing "", and the walk descends into Music and then
                    // Rock.
                    for (segment in trimmed) {
                        // When dirPath is the storage root itself, the walk stops at once and the
                        // tree root is listed.
                        if (dirPath == FileHelpers.getStorageRoot(context)) {
                            break
                        }
                        if (segment == "otg:" || segment == "") continue
                        val nextFile = currentDocFile.findFile(segment)
                        // A segment with no matching child is skipped, and the walk stays at the
                        // current folder, so later segments are looked up there.
                        if (nextFile != null) {
                            currentDocFile = nextFile
                        }
                    }
                    // Entries whose exists() returns false are dropped before any of their fields
                    // are read.
                    val allChildren = currentDocFile.listFiles().filter { it.exists() }
                    val realPath = FileHelpers.getPrefs(context).otgRealPath
                    // Document URIs of the tree start with this prefix; the rest is the encoded relative path
                    val uriPrefix = "$realPath/document/${FileHelpers.getPrefs(context).otgVolumeId}%3A"
                    for (child in allChildren) {
                        val name = child.name ?: continue
                        if (!showHidden && name.startsWith(".")) continue
                        val isDir = child.isDirectory
                        val encodedUri = child.uri.toString()
                        // Cutting off the prefix leaves the encoded relative path, for example
                        // "Music%2FRock", which decodes to "Music/Rock" and is joined onto the
                        // storage root.
                        val suffix = encodedUri.substring(uriPrefix.length)
                        val decodedPath = URLDecoder.decode(suffix, "UTF-8")
                        val fullPath = FileHelpers.getStorageRoot(context) + "/" + decodedPath
                        // Folders report size 0 and a child count taken from listFiles, which
                        // counts hidden children too; files report their length and a count of 0.
                        val size = if (isDir) 0L else child.length()
                        val count = if (isDir) child.listFiles().size else 0
                        val lastModified = child.lastModified()
                        files.add(
                            FileItem(
                                path = fullPath,
                                name = name,
                                isDirectory = isDir,
                                children = count,
                                size = size,
                                lastModified = lastModified
                            )
                        )
                    }

                    callback.invoke(files)
                    return
                }
                else {
                    // Plain filesystem route: MediaStore supplies the modification times, and
                    // File.listFiles supplies the entries.
                    val showHidden = copyJob.showHidden
                    val modifiedDates = HashMap<String, Long>()
                    val projection = arrayOf(
                        MediaStore.Files.FileColumns.DISPLAY_NAME,
                        MediaStore.Files.FileColumns.DATE_MODIFIED,
                    )

                    // The two LIKE patterns keep only direct children of dirPath, and the
                    // MIME_TYPE condition drops rows that have no MIME type.
                    val deepModifiedSelection = "${MediaStore.Files.FileColumns.DATA} LIKE ? AND " +
                            "${MediaStore.Files.FileColumns.DATA} NOT LIKE ? AND " +
                            "${MediaStore.Files.FileColumns.MIME_TYPE} IS NOT NULL"

                    // For dirPath "/a/DCIM", "/a/DCIM/x.jpg" matches the first pattern, while
                    // "/a/DCIM/Cam/y.jpg" also matches the second and is excluded. Any % or _
                    // inside dirPath itself also acts as a wildcard.
                    val deepModifiedArgs = arrayOf("$dirPath/%", "$dirPath/%/%")

                    // Any failure of the query is swallowed, which leaves the map empty, so every
                    // entry then gets a lastModified of 0.
                    try {
                        val resolver = context.contentResolver
                        val uri = MediaStore.Files.getContentUri("external")
                        resolver.query(uri, projection, deepModifiedSelection, deepModifiedArgs, null)?.use { modCursor ->
                            if (modCursor.moveToFirst()) {
                                do {
                                    try {
                                        // DATE_MODIFIED holds seconds and is scaled to
                                        // milliseconds; rows with 0 are not stored.
                                        val timestamp = CursorUtils.getLong(modCursor, MediaStore.Files.FileColumns.DATE_MODIFIED) * 1000
                                        if (timestamp != 0L) {
                                            try {
                                                val name = CursorUtils.getString(modCursor, MediaStore.Files.FileColumns.DISPLAY_NAME)
                                                // Keys are built as dirPath plus "/" plus the
                                                // display name, so they match absolutePath below
                                                // only when dirPath is absolute and has no trailing
                                                // slash.
                                                modifiedDates["$dirPath/$name"] = timestamp
                                                // In a do-while, continue jumps to the moveToNext
                                                // check, so it only moves on to the next row.
                                                continue
                                            } catch (e: Exception) {
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                } while (modCursor.moveToNext())
                            }
                        }
                    } catch (e: Exception) {
                    }

                    val files = ArrayList<FileItem>()
                    // listFiles returns null when dirPath is not a readable directory, and that
                    // case reports an empty listing.
                    val fileList = File(dirPath).listFiles()?.asList()

                    if (fileList == null) {
                        callback.invoke(files)
                        return
                    }

                    for (item in fileList) {
                        if (!showHidden && item.name.startsWith('.')) {
                            continue
                        }

                        val path = item.absolutePath
                        val name = AppPrefs.getFileName(path)
                        val size = item.length()
                        // remove makes each MediaStore date usable once, and it empties the map as
                        // the entries are matched.
                        val lastModified = modifiedDates.remove(path)
                        // An entry counts as a folder only when MediaStore had no date for it, so
                        // any entry with a date is listed as a file, and folders always get a
                        // timestamp of 0.
                        val isDir = (lastModified == null && item.isDirectory)
                        val ts = lastModified ?: 0L
                        var children = 0

                        if (isDir) {
                            children = FileHelpers.countChildren(item, context, showHidden)
                        }

                        val fileItem = FileItem(path, name, isDir, children, size, ts)
                        files.add(fileItem)
                    }

                    // This is the last step of the filesystem route, and it runs even when every
                    // entry was filtered out.
                    callback.invoke(files)
                }

            }

            7 -> {
                val target = payload as OpenTarget
                com.bumptech.glide.c_2.x(target)
                // The store page is opened by a PlayStoreOpener over the payload Activity, which
                // is handed to ThreadUtils.execute.
                ThreadUtils.execute(
                    PlayStoreOpener(
                        "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID",
                        target
                    )
                )
            }

            10 -> {
                (payload as ProtectedAppsHelper).showProtectedAppsDialog()
            }

            else -> {
                val fragment = payload as InfoWifiFragment
                val t = InfoWifiFragment.DEFAULT_CODE
                // The fine-location permission is requested only when it is missing, and the
                // result comes back to the fragment under request code 77.
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED) {
                    fragment.requestPermissions(arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION), 77)
                }
            }

        }

    }
}
