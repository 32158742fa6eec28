package app.ralvorio;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.storage2.SimplifiedPkgInfo;
import task.ScanTask;

/**
 * Local hashing of an APK file found in storage (deep scan): before hashing, the package facts are
 * read from the archive itself, since it is not installed.
 */
public final class LocalScanTask extends ScanTask {

    public final Context context;

    public LocalScanTask(Context context, SimplifiedPkgInfo entry) {
        super(entry, 2);
        this.context = context;
    }

    @Override
    protected final void completeEntry() {
        if (entry.packageName != null) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(entry.apkPath, PackageManager.GET_SIGNATURES);
        if (info == null) {
            return;
        }
        entry.packageName = info.packageName;
        entry.versionCode = info.versionCode;
        entry.versionName = info.versionName;
        if (info.applicationInfo != null) {
            info.applicationInfo.sourceDir = entry.apkPath;
            info.applicationInfo.publicSourceDir = entry.apkPath;
            entry.appName = pm.getApplicationLabel(info.applicationInfo).toString();
        }
        if (info.signatures != null && info.signatures.length > 0) {
            entry.certSha1 = ScanTask.toSha1(info.signatures[0].toByteArray());
        }
    }
}
