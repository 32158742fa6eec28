/*
 * Copies or moves a list of files and folders into one destination folder on a background thread,
 * with a progress notification and a result toast. doInBackground sums the expected kilobytes,
 * resolves name conflicts for each top-level item and calls copyItem. copyItem recurses through
 * folders listed via document files, the Android tree, the SDK 30 route or java.io.File, and
 * streams each file. After a verified move, deleteSource either deletes the source at once or
 * queues it in pendingDelete for a MediaStore delete request raised in onPostExecute.
 * CopyProgressRunner, posted on handler, reads and writes bytesCopied, currentPath, maxProgress
 * and cancelled while the copy runs.
 */
package app.callbacks;

import android.content.ContentValues;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.core.app.NotificationCompat;
import androidx.core.util.Pair;
import androidx.documentfile.provider.DocumentFile;

import com.utils.antivirustoolkit.R;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.prompt.CopyResultListener;
import app.model.FileItem;

/**
 * The parameter is a pair of source items and destination folder; only the first pair in the array
 * is read. The Boolean result tells onPostExecute whether the item loop finished without an
 * escaping exception.
 */
public final class CopyMoveTask extends AsyncTask<Pair<ArrayList<FileItem>, String>, Void, Boolean> {
    /**
     * Number of top-level items the run should finish. It starts at sourceItems.size() and drops
     * by one for each item skipped under conflict code 1, so full success means every remaining
     * item completed.
     */
    public int total;
    /**
     * Running byte total read across all items, nested ones included. A file's whole size is also
     * added when it is skipped or its folder can't be created, so the bar still moves toward
     * maxProgress.
     */
    public long bytesCopied = 0;
    /**
     * Progress bar maximum in kilobytes (size / 1000, truncated), summed in doInBackground over
     * the items that will actually be copied.
     */
    public int maxProgress = 0;
    /**
     * Holds verified files plus directories whose listing finished. Recursion adds nested children
     * too, so its size can exceed the number of source items.
     */
    public final ArrayList<FileItem> completedItems = new ArrayList<>();
    /**
     * Move sources that could not be deleted directly; onPostExecute passes them to a MediaStore
     * delete request.
     */
    public final ArrayList<FileItem> pendingDelete = new ArrayList<>();
    /**
     * Caches the DocumentFile of each target folder that needs document-file output, keyed by
     * folder path, so the lookup runs once per folder rather than once per file.
     */
    public final LinkedHashMap<String, DocumentFile> documentFiles = new LinkedHashMap<>();
    /**
     * The progress runner sets this once copied kilobytes reach maxProgress. The next
     * updateNotification then removes the notification and cancels the task instead of
     * rescheduling.
     */
    public boolean cancelled = false;
    public final FileActivity activity;
    /**
     * Seconds since the epoch when doInBackground starts; used both to post and to cancel the
     * progress notification.
     */
    public int notificationId;
    public final NotificationCompat.Builder notificationBuilder;
    /**
     * Replaced by the list from the task parameter; onPostExecute counts completion against it.
     */
    public ArrayList<FileItem> sourceItems;
    public final boolean isCopy;
    /**
     * Destination folder; each top-level item goes to destinationPath + "/" + item.name.
     */
    public String destinationPath;
    /**
     * When true, non-media files are not copied and only their size is added to bytesCopied.
     */
    public final boolean skipExisting;
    /**
     * Maps a destination path to a conflict code, read through ThreadUtils.getConflictResolution;
     * only codes 1 and 4 change behaviour here.
     */
    public final LinkedHashMap<String, Integer> conflictResolutions;
    /**
     * Passed to FileItem.calculateSize when an item's size is not yet known.
     */
    public final boolean useMediaStore;
    /**
     * Name of the file currently being streamed, shown as the notification text.
     */
    public String currentPath;
    /**
     * Milliseconds before the first progress notification. A run that ends sooner never shows one,
     * because onPostExecute clears pending callbacks.
     */
    public final long initialDelay = 3000;
    public final Handler handler = new Handler();
    /**
     * Milliseconds between notification refreshes.
     */
    public final long updateIntervalMs = 500;
    /**
     * Held weakly so the task doesn't keep the listener alive; if it has been collected, no result
     * toast or completion callback happens.
     */
    public final WeakReference<CopyListener> listenerRef;

    /**
     * Only stores settings; the source items and destination arrive later as the task parameter.
     * The notification builder is created here but configured by the progress runner.
     */
    public CopyMoveTask(FileActivity activity, boolean isCopy, boolean skip_existing, LinkedHashMap<String, Integer> conflictResolutions, CopyListener listener, boolean useMediaStore) {
        this.sourceItems = new ArrayList<>();
        this.destinationPath = "";
        this.currentPath = "";
        this.activity = activity;
        this.isCopy = isCopy;
        this.skipExisting = skip_existing;
        this.conflictResolutions = conflictResolutions;
        this.useMediaStore = useMediaStore;
        this.listenerRef = new WeakReference<>(listener);
        this.notificationBuilder = new NotificationCompat.Builder(activity);
    }

    /**
     * Copies one item to targetItem.path, recursing into directories. A failure while streaming a
     * single file is shown as a toast and swallowed, so the caller moves on. Anything thrown
     * outside that handler, including from closing streams, is rethrown unchecked.
     */
    public final void copyItem(FileItem item, FileItem targetItem) {
        try {
            InputStream inputStream = null;
            if (item.directory) {
                // If the target folder can't be created, the directory stays out of completedItems
                // and none of its children are tried.
                if (!FileOpsHelper.createDirectory(this.activity, targetItem.path)) {
                    String msg = this.activity.getString(R.string.could_not_create_folder);
                    app.util.FileHelpers.showToastMessage(this.activity, 1, String.format(msg, targetItem.path));
                } else if (app.util.DocumentFileUtils.needsDocumentFileAccess(this.activity, item.path)) {
                    DocumentFile documentFile = app.util.DocumentFileUtils.getDocumentFile(this.activity, item.path);
                    if (documentFile != null) {
                        DocumentFile[] documentFileArr = documentFile.listFiles();
                        if (documentFileArr != null) {
                            for (DocumentFile innerDocFile : documentFileArr) {
                                // Children whose target already exists are skipped, not
                                // overwritten; here existence is checked with File.exists, whereas
                                // the plain branch uses pathExists.
                                String aDestPath = targetItem.path + "/" + innerDocFile.getName();
                                if (!new File(aDestPath).exists()) {
                                    String powerPath = item.path + "/" + innerDocFile.getName();
                                    // The child's size comes from the DocumentFile length so the
                                    // later byte-count check has something to compare against;
                                    // targets start at size 0.
                                    FileItem powerItem = new FileItem(powerPath, innerDocFile.getName(), innerDocFile.isDirectory(), 0, innerDocFile.length(), 0L, 96);
                                    copyItem(powerItem, new FileItem(aDestPath, innerDocFile.getName(), innerDocFile.isDirectory(), 0, 0L, 0L, 120));
                                }
                            }
                            // The directory counts as completed once its children were attempted,
                            // whatever their own outcome; a null DocumentFile or a null listing
                            // leaves it out.
                            this.completedItems.add(item);
                        }
                    }
                } else if (app.util.DocumentFileUtils.needsAndroidTreeAccess(this.activity, item.path)) {
                    // This route lists children asynchronously through CalibrationCallback, which
                    // gets the target path, this task and the source item; nothing is added to
                    // completedItems here.
                    app.util.DocumentFileUtils.getAndroidTreeItems(this.activity, item.path, true, true, new CalibrationCallback(targetItem.path, this, item));
                } else if (u5.StorageUtils.isSdk30RestrictedPath(this.activity, item.path)) {
                    DocumentFile documentFile = u5.StorageUtils.getSdk30DocumentFile(this.activity, item.path);
                    if (documentFile != null) {
                        DocumentFile[] documentFileArr2 = documentFile.listFiles();
                        if (documentFileArr2 != null) {
                            for (DocumentFile innerDocFile2 : documentFileArr2) {
                                String aDestPath2 = targetItem.path + "/" + innerDocFile2.getName();
                                if (!new File(aDestPath2).exists()) {
                                    String powerPath2 = item.path + "/" + innerDocFile2.getName();
                                    FileItem powerItem2 = new FileItem(powerPath2, innerDocFile2.getName(), innerDocFile2.isDirectory(), 0, innerDocFile2.length(), 0L, 96);
                                    copyItem(powerItem2, new FileItem(aDestPath2, innerDocFile2.getName(), innerDocFile2.isDirectory(), 0, 0L, 0L, 120));
                                }
                            }
                            this.completedItems.add(item);
                        }
                    }
                } else {
                    File file = new File(item.path);
                    String[] array = file.list();
                    // A null listing (unreadable folder or I/O error) ends the call without
                    // marking the directory.
                    if (array == null) {
                        return;
                    }
                    for (String item2 : array) {
                        String aDestPath3 = targetItem.path + "/" + item2;
                        if (!app.util.DocumentFileUtils.pathExists(this.activity, aDestPath3)) {
                            File innerFile = new File(file, item2);
                            // Plain children become FileItems with their real metadata through
                            // toFileItem.
                            FileItem power = app.util.FileHelpers.toFileItem(this.activity, innerFile);
                            copyItem(power, new FileItem(aDestPath3, app.prompt.AppPrefs.getFilenameFromPath(aDestPath3), innerFile.isDirectory(), 0, 0L, 0L, 120));
                        }
                    }
                    this.completedItems.add(item);
                }
                return;
            }
            // With skipExisting set, non-media files count toward progress without being copied.
            if (this.skipExisting && !app.prompt.AppPrefs.isMediaFile(item.path)) {
                this.bytesCopied += item.size;
            } else {
                String targetFolder = app.prompt.AppPrefs.getParentPath(targetItem.path);
                // The target's parent is created first, so a file always has a folder to land in.
                if (!FileOpsHelper.createDirectory(this.activity, targetFolder)) {
                    String msg2 = this.activity.getString(R.string.could_not_create_folder);
                    app.util.FileHelpers.showToastMessage(this.activity, 1, String.format(msg2, targetFolder));
                    // The size is still added so the bar can reach its maximum.
                    this.bytesCopied += item.size;
                } else {
                    LinkedHashMap<String, DocumentFile> linkedHashMap = this.documentFiles;
                    this.currentPath = item.name;
                    OutputStream outputStream = null;
                    try {
                        // Only targets that need document-file output add a cache entry. For the
                        // others, linkedHashMap.get returns null, and that null is what
                        // getFileOutputStream receives as its last argument.
                        if (!linkedHashMap.containsKey(targetFolder) && app.util.DocumentFileUtils.needsDocumentFileOutput(this.activity, targetItem.path)) {
                            linkedHashMap.put(targetFolder, app.util.DocumentFileUtils.getDocumentFile(this.activity, targetFolder));
                        }
                        outputStream = FileOpsHelper.getFileOutputStream(this.activity, targetItem.path, app.prompt.AppPrefs.getMimeType(item.path), linkedHashMap.get(targetFolder));
                        inputStream = app.util.DocumentFileUtils.getFileInputStream(this.activity, item.path);
                        // Streams in 8 KB chunks. For example, a 20,000-byte file takes reads of
                        // 8192, 8192 and 3616 bytes before read returns -1, leaving copiedSize at
                        // 20000.
                        byte[] buffer = new byte[8192];
                        long copiedSize = 0;
                        for (int read = inputStream.read(buffer); read >= 0; read = inputStream.read(buffer)) {
                            outputStream.write(buffer, 0, read);
                            copiedSize += read;
                            this.bytesCopied += read;
                        }
                        if (outputStream != null) {
                            outputStream.flush();
                        }
                        // The copy counts only if the bytes written match the size recorded before
                        // copying and the target can be found. Otherwise the source is kept even
                        // on a move, and the item is not marked completed.
                        if (item.size == copiedSize && app.util.DocumentFileUtils.pathExists(this.activity, targetItem.path)) {
                            this.completedItems.add(item);
                            if (this.isCopy) {
                                // On copy, the target is rescanned with PostCopyAction as the
                                // rescan callback, given this task, the source and the target.
                                FileOpsHelper.rescanPath(this.activity, targetItem.path, new PostCopyAction(this, item, 0, targetItem));
                            } else if (app.util.FileHelpers.getConfig(this.activity).prefs.getBoolean("keep_last_modified", true)) {
                                preserveTimestamps(item, targetItem);
                                FileOpsHelper.rescanPath(this.activity, targetItem.path, null);
                                // Streams are closed before the source is deleted so it isn't held
                                // open while removed; the finally block closes them again.
                                inputStream.close();
                                if (outputStream != null) {
                                    outputStream.close();
                                }
                                deleteSource(item);
                            } else {
                                inputStream.close();
                                if (outputStream != null) {
                                    outputStream.close();
                                }
                                deleteSource(item);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while streaming is shown and swallowed, so the item stays
                        // out of completedItems and doInBackground continues.
                        app.util.FileHelpers.showErrorToast(this.activity, e);
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // rethrow lets a checked Throwable leave this method without a throws clause;
            // doInBackground catches it if it is an Exception.
            throw rethrow(throwable);
        }
    }

    /**
     * A path reachable only through MediaStore, while the app lacks full storage access, is queued
     * for the user-confirmed delete in onPostExecute. Otherwise the source is deleted and its
     * MediaStore entry removed right away.
     */
    public final void deleteSource(FileItem item) {
        if (u5.StorageUtils.isMediaStoreOnlyPath(this.activity, item.path) && !u5.StorageUtils.hasFullStorageAccess(this.activity)) {
            this.pendingDelete.add(item);
        } else {
            FileOpsHelper.deleteFile(this.activity, item, false, false, null);
            app.util.DocumentFileUtils.deleteFromMediaStore(this.activity, item.path, null);
        }
    }

    /**
     * Copies date metadata from source to destination in two layers. The first is the MediaStore
     * row's datetaken and date_modified, matched by the _data column; the second is the
     * file-system modification time.
     */
    public final void preserveTimestamps(FileItem sourceItem, FileItem destinationItem) {
        String[] selectionArgs = new String[]{sourceItem.path};
        String destinationPath = destinationItem.path;
        String[] projection = {"datetaken", "date_modified"};
        Uri contentUri = MediaStore.Files.getContentUri("external");
        Context context = this.activity;
        Cursor cursor = context.getApplicationContext().getContentResolver().query(contentUri, projection, "_data = ?", selectionArgs, null);
        if (cursor != null) {
            try {
                // With no matching row, the MediaStore step is skipped silently and only the file
                // time is copied.
                if (cursor.moveToFirst()) {
                    long dateTaken = com.simplemobiletools.commons.extensions.CursorKt.getLongValue(cursor, projection[0]);
                    // MediaStore keeps date_modified in seconds and datetaken in milliseconds,
                    // hence the int and long reads.
                    int dateModified = com.simplemobiletools.commons.extensions.CursorKt.getIntValue(cursor, projection[1]);
                    ContentValues values = new ContentValues();
                    values.put(projection[0], Long.valueOf(dateTaken));
                    values.put(projection[1], Integer.valueOf(dateModified));
                    String[] selectionArgs2 = {destinationPath};
                    context.getApplicationContext().getContentResolver().update(contentUri, values, "_data = ?", selectionArgs2);
                }
                cursor.close();
            } catch (Throwable th) {
                // The cursor is closed on both paths; a failure while closing after an error is
                // attached as suppressed, so the first error is the one that propagates.
                try {
                    cursor.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        }
        long lastModified = new File(sourceItem.path).lastModified();
        // File.lastModified returns 0 when the source is missing or unreadable, so 0 is never
        // copied.
        if (lastModified != 0) {
            new File(destinationItem.path).setLastModified(lastModified);
        }
    }

    /**
     * Called from CopyProgressRunner on the handler. Each call either tears down the notification
     * and task, or refreshes the notification and queues the next update.
     */
    public final void updateNotification() {
        if (this.cancelled) {
            app.util.FileHelpers.getNotificationManager(this.activity).cancel(this.notificationId);
            // cancel(true) asks AsyncTask to interrupt the background thread; returning here ends
            // the update chain.
            cancel(true);
            return;
        }
        // Progress is in kilobytes to match maxProgress; for example, 2,500,000 bytes copied shows
        // as 2500.
        this.notificationBuilder.setContentText(this.currentPath).setProgress(this.maxProgress, (int) (this.bytesCopied / 1000), false);
        app.util.FileHelpers.getNotificationManager(this.activity).notify(this.notificationId, this.notificationBuilder.build());
        // Clearing pending callbacks first keeps at most one update queued, so refreshes stay 500
        // ms apart.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(new CopyProgressRunner(this, 1), this.updateIntervalMs);
    }

    @Override // android.os.AsyncTask
    public Boolean doInBackground(Pair<ArrayList<FileItem>, String>[] params) {
        if (params.length != 0) {
            Pair<ArrayList<FileItem>, String> pair = params[0];
            ArrayList<FileItem> arrayList = (ArrayList) pair.first;
            kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList);
            this.sourceItems = arrayList;
            String str = (String) pair.second;
            kotlin.jvm.internal.Intrinsics.checkNotNull(str);
            this.destinationPath = str;
            this.total = this.sourceItems.size();
            this.notificationId = (int) (System.currentTimeMillis() / 1000);
            this.maxProgress = 0;
            for (FileItem item : this.sourceItems) {
                // Size 0 is treated as unknown and replaced in place with the computed size.
                if (item.size == 0) {
                    FileActivity context = this.activity;
                    item.size = item.calculateSize(context, this.useMediaStore);
                }
                String destinationPath = this.destinationPath + "/" + item.name;
                boolean exists = app.util.DocumentFileUtils.pathExists(this.activity, destinationPath);
                int conflict = app.util.ThreadUtils.getConflictResolution(this.conflictResolutions, destinationPath);
                // Items that will be skipped (code 1 with an existing target) stay out of
                // maxProgress, matching the skip in the second loop; for example, sizes of
                // 5,000,000 and 300 bytes add 5000 and 0.
                if (conflict != 1 || !exists) {
                    this.maxProgress += (int) (item.size / 1000);
                }
            }
            // The first progress run (action 0) sets up the channel and builder after the initial
            // delay.
            this.handler.postDelayed(new CopyProgressRunner(this, 0), this.initialDelay);
            for (FileItem item2 : this.sourceItems) {
                try {
                    String destinationPath2 = this.destinationPath + "/" + item2.name;
                    FileItem destinationItem = new FileItem(destinationPath2, app.prompt.AppPrefs.getFilenameFromPath(destinationPath2), item2.directory, 0, 0L, 0L, 120);
                    FileActivity fileActivity = this.activity;
                    if (app.util.DocumentFileUtils.pathExists(fileActivity, destinationPath2)) {
                        // 1 skips an existing target, 4 keeps both by copying under a new name
                        int conflict2 = app.util.ThreadUtils.getConflictResolution(this.conflictResolutions, destinationPath2);
                        if (conflict2 == 1) {
                            // Skipped items are taken out of total so they don't turn a full
                            // success into a partial one.
                            this.total--;
                            continue;
                        } else if (conflict2 == 4) {
                            // getUniqueFile supplies an alternative path next to the taken one,
                            // and the item is copied there instead.
                            File file = fileActivity.getUniqueFile(new File(destinationItem.path));
                            destinationItem = new FileItem(file.getPath(), file.getName(), file.isDirectory(), 0, 0L, 0L, 120);
                        }
                    }
                    copyItem(item2, destinationItem);
                } catch (Exception e) {
                    // One escaping failure aborts the remaining items.
                    app.util.FileHelpers.showErrorToast(this.activity, e);
                    return Boolean.FALSE;
                }
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Boolean result) {
        FileActivity mActivityLam = this.activity;
        if (mActivityLam.isFinishing() || mActivityLam.isDestroyed()) {
            this.handler.removeCallbacksAndMessages(null);
            app.util.FileHelpers.getNotificationManager(this.activity).cancel(this.notificationId);
            return;
        }
        // On Android 11 and later, the queued move sources go to a MediaStore delete request,
        // whose system prompt is started for result with the activity's deleteRequestCode. The
        // callback is first parked in the static FileActivity.pendingCallback; below Android 11 it
        // is invoked with FALSE directly.
        if (!this.pendingDelete.isEmpty()) {
            ArrayList<Uri> uris = app.util.DocumentFileUtils.getFileUris(this.activity, this.pendingDelete);
            CallbackLambda callback = new CallbackLambda(this, 1);
            FileOpsHelper.prepareDeleteRequest(this.activity);
            if (app.util.ThreadUtils.isRPlus()) {
                FileActivity.pendingCallback = callback;
                try {
                    IntentSender sender = MediaStore.createDeleteRequest(this.activity.getContentResolver(), uris).getIntentSender();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sender, "getIntentSender(...)");
                    this.activity.startIntentSenderForResult(sender, this.activity.deleteRequestCode, null, 0, 0, 0);
                } catch (Exception e) {
                    app.util.FileHelpers.showErrorToast(this.activity, e);
                }
            } else {
                callback.invoke(Boolean.FALSE);
            }
        }
        // Updates and the notification are cleared on every path past the activity check.
        this.handler.removeCallbacksAndMessages(null);
        app.util.FileHelpers.getNotificationManager(this.activity).cancel(this.notificationId);
        WeakReference<CopyListener> weakReference = this.listenerRef;
        if (weakReference != null) {
            CopyResultListener listener = weakReference.get();
            if (listener != null) {
                if (result.booleanValue()) {
                    // Recursion also adds children and directories to completedItems, so only the
                    // top-level items are counted against total.
                    boolean allCopied = countCompletedSourceItems() >= this.total;
                    String path = this.destinationPath;
                    // should_show_toast picks the singular message when exactly one entry
                    // completed; copying a folder with three files gives four entries and the
                    // plural message.
                    boolean should_show_toast = this.completedItems.size() == 1;
                    // The listener must be a CopyListener whose activity is a FileActivity, or the
                    // casts throw.
                    CopyListener copyListener = (CopyListener) listener;
                    boolean isCopy = this.isCopy;
                    FileActivity fileActivity = (FileActivity) copyListener.activity;
                    if (isCopy) {
                        int message = allCopied ? should_show_toast ? R.string.copying_success_one : R.string.copying_success : R.string.copying_success_partial;
                        app.util.FileHelpers.showToastResource(message, fileActivity, 0);
                    } else {
                        int message2 = allCopied ? should_show_toast ? R.string.moving_success_one : R.string.moving_success : R.string.moving_success_partial;
                        app.util.FileHelpers.showToastResource(message2, fileActivity, 0);
                    }
                    // The activity's completionCallback gets the destination path once and is then
                    // cleared, so it cannot fire for a later run; on failure it is cleared without
                    // being called.
                    kotlin.jvm.functions.Function1 callback2 = fileActivity.completionCallback;
                    if (callback2 != null) {
                        callback2.invoke(path);
                    }
                    fileActivity.completionCallback = null;
                } else {
                    CopyListener copyListener2 = (CopyListener) listener;
                    FileActivity fileActivity2 = (FileActivity) copyListener2.activity;
                    app.util.FileHelpers.showToastResource(R.string.copy_move_failed, fileActivity2, 0);
                    fileActivity2.completionCallback = null;
                }
            }
        }
    }

    /**
     * Counts the source items found in completedItems, using FileItem equality and a linear scan
     * per item.
     */
    private int countCompletedSourceItems() {
        int count = 0;
        for (FileItem item : this.sourceItems) {
            if (this.completedItems.contains(item)) {
                count++;
            }
        }
        return count;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing at runtime and the original throwable is
        // thrown unchanged; the RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
