/*
 * Runs one of several actions from a single one-argument callback object, chosen by the kind set
 * in its constructors, and the same three fields hold different types for each kind. invoke(Any?)
 * casts its argument and forwards it: kinds 0 and 2 go to the Boolean overload, 3 and 4 to the
 * Throwable overload, and kind 1 copies a folder's listed children. Kind 0 media-scans a path and
 * reports through CalibrationAction kind 0, kind 2 starts a document copy, and kinds 3 and 4 pass
 * payload to the callback function and report any failure to the coroutine context.
 */
package app.callbacks

import android.app.Activity
import android.media.MediaScannerConnection
import android.os.Handler
import android.os.Looper
import app.copy.CopyJob
import kotlin.coroutines.CoroutineContext as TaskContext
import app.dispatch.CallbackRunnable
import app.model.FileItem
import kotlinx.coroutines.handleCoroutineException
import app.util.DocumentFileUtils
import app.storage.MediaScanListener
import app.support.ElementCallbacks
import kotlin.jvm.internal.Lambda

// Shared one-argument callback; [kind] selects which action runs.
class CalibrationCallback : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Selects the branch in every invoke overload; the secondary constructors fix it at 4 and 1.
     */
    @JvmField val kind: Int
    @JvmField val payload: Any?
    @JvmField val target: Any?
    @JvmField val callback: Any?

    constructor(kind: Int, payload: Any?, target: Any?, callback: Function1<*, *>) : super(1) {
        this.kind = kind
        this.payload = payload
        this.target = target
        this.callback = callback
    }

    /**
     * With kind 0 and true, the file at target is scanned before the callback is reached. With
     * false, the scan is skipped and a BooleanCallbackRunner runs the callback on the UI thread.
     * Any other kind starts a copy.
     */
    fun invoke(p1: Boolean) {
        when (kind) {
            0 -> {
                if (p1) {
                    val targetAct = payload as Activity
                    val paths = arrayOf(target as String)
                    val action = CalibrationAction(0, targetAct, callback as Function1<*, *>)
                    val handler = Handler(Looper.getMainLooper())
                    // Fallback in case the media scanner never reports back.
                    handler.postDelayed(CallbackRunnable(3, action), 1000L)
                    // A null MIME type lets the scanner infer the type from the file extension.
                    MediaScannerConnection.scanFile(
                        targetAct.applicationContext,
                        paths,
                        null,
                        MediaScanListener(handler, targetAct, action),
                    )
                } else {
                    val targetAct = payload as Activity
                    targetAct.runOnUiThread(BooleanCallbackRunner(1, callback as (Boolean) -> Unit))
                }
            }

            else -> {
                // This branch is reached through invoke(Any?) with kind 2. payload is the CopyJob
                // that supplies the activity and hidden-file setting, target is the path to copy,
                // and the result goes to callback through CallbackAdapter kind 1.
                val job = payload as CopyJob
                DocumentFileUtils.copyFile(
                    job.activity,
                    target as String,
                    job.showHidden,
                    true,
                    CallbackAdapter(1, callback as Function1<*, *>)
                )
            }
        }
    }

    /**
     * Sets kind 4: callback receives the element held in payload, and target keeps the coroutine
     * context used to report failures.
     */
    constructor(onUndelivered: Function1<*, *>, element: Any?, context: TaskContext) : super(1) {
        this.kind = 4
        this.callback = onUndelivered
        this.payload = element
        this.target = context
    }

    /**
     * Sets kind 1: when invoked with the children of sourceDir, it copies each one into
     * destinationPath through the task.
     */
    constructor(destinationPath: String, task: CopyMoveTask, sourceDir: FileItem) : super(1) {
        this.kind = 1
        this.target = destinationPath
        this.payload = task
        this.callback = sourceDir
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                invoke(p1 as Boolean)
                return Unit
            }

            1 -> {
                val files = p1 as ArrayList<FileItem>
                for (file in files) {
                    // With target /sdcard/B, source folder /sdcard/A and a child named x.txt, the
                    // destination is /sdcard/B/x.txt and the source is /sdcard/A/x.txt.
                    val destination = (target as String) + "/" + file.name
                    val task = payload as CopyMoveTask
                    // A child whose destination already exists is skipped, never overwritten.
                    if (DocumentFileUtils.fileExists(task.activity, destination)) {
                        continue
                    }
                    val source = (callback as FileItem).path + "/" + file.name
                    task.copyItem(
                        FileItem(source, file.name, file.isDirectory, 0, file.size),
                        FileItem(destination, file.name, file.isDirectory)
                    )
                }
                (payload as CopyMoveTask).completedItems.add(callback as FileItem)
                // By this point the source folder has been added to completedItems, whether or not
                // any child was copied; an empty list only marks it.
                return Unit
            }

            2 -> {
                invoke(p1 as Boolean)
                return Unit
            }

            3 -> {
                // Kinds 3 and 4 both read the argument as a nullable Throwable and share the
                // delivery path below.
                invoke(p1 as Throwable?)
                return Unit
            }

            else -> {
                invoke(p1 as Throwable?)
                return Unit
            }
        }
    }

    /**
     * The opt-in is needed because handleCoroutineException is internal coroutine API. Any
     * Throwable returned by callSafely goes to the context's CoroutineExceptionHandler, or to
     * global handling if there is none.
     */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun invoke(p1: Throwable?) {
        when (kind) {
            else -> {
                val onUndelivered = callback as (Any?) -> Unit
                val context = target as TaskContext
                val error = ElementCallbacks.callSafely(onUndelivered, payload, null)
                if (error != null) {
                    handleCoroutineException(context, error)
                }
            }
        }
    }
}
