/*
 * Opens a storage-permission dialog for path, but only while the activity is neither destroyed nor
 * finishing. Action 0 finds the storage type of path, derives the base path to ask access for, and
 * builds an AlertDialogBuilder answered by Sdk30PermissionCallback. Any other action builds an
 * AndroidDataPermissionDialog answered by AndroidSafCallback.
 */
package app.callbacks;

import android.app.Activity;

public final class PathDialogRunner implements Runnable {
    public final int action;
    public final Activity activity;
    public final String path;

    public PathDialogRunner(int action, Activity activity, String path) {
        this.action = action;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void run() {
        int action = this.action;
        String path = this.path;
        Activity activity = this.activity;
        switch (action) {
            case 0:
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    int storageType = u5.StorageUtils.getStorageType(activity, path);
                    new alerts.AlertDialogBuilder(activity, new app.listeners.DocumentTreePath(app.prompt.AppPrefs.getPermissionBasePath(activity, storageType, path)), new Sdk30PermissionCallback(activity, path));
                }
                return;
            default:
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    new g0.AndroidDataPermissionDialog(activity, new AndroidSafCallback(0, activity, path));
                }
                return;
        }
    }
}
