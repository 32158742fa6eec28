package app.scan;

import java.io.Serializable;

/**
 * One cloud-scan verdict: the scanned app or file (package name, labels, paths, MD5) and what the
 * service said about it (score, virus name, categories in Chinese [0] and English [1]). A score of
 * -1 means not scored yet; 8 is what the local EICAR check forces. CloudScanner posts these through
 * its handler (Serializable), and the result screen lists them.
 */
public class AppInfo implements Serializable {

    public String packageName;
    public String md5;
    /** Label of the app as the service knows it; the fallback when displayName is empty. */
    public String name;
    /** Label of the installed app. */
    public String displayName;
    public String apkPath;
    /** Path of a scanned file outside the installed apps (deep scan, EICAR check). */
    public String filePath;
    public int score = -1;
    public String virusName;
    public String[] categories;
    /** APK size in bytes (the pending-upload list is kept smallest first). */
    public long size;
    /** 1 when the service asks for the APK to be uploaded; written to table_appinfo.upload. */
    public int upload;
    /** 1 when the service marks the result as of interest (kept by AppUtils.saveInterestList). */
    public int interestFlag;

    public AppInfo(String packageName, String md5) {
        this.packageName = packageName;
        this.md5 = md5;
    }

    /** Two verdicts are the same when they are about the same package and the same MD5. */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppInfo)) {
            return false;
        }
        AppInfo other = (AppInfo) obj;
        return java.util.Objects.equals(packageName, other.packageName) && java.util.Objects.equals(md5, other.md5);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(packageName, md5);
    }
}
