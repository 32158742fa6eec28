/*
 * Holds the identity of one APK as mutable public fields: path, size, app and package names,
 * version, system flag and two hashes. Instances are filled by one of three constructors or field
 * by field, and toString renders them for logging.
 */
package app.storage2;

import com.bumptech.glide.f_2;

import java.io.File;

public final class SimplifiedPkgInfo {
    /**
     * Size in MiB, set only by the path constructor; the other two constructors leave it at 0.
     */
    public float apkSizeMb;
    public String apkPath;
    public String appName;
    public boolean isSystemApp;
    /**
     * No constructor sets md5, so it stays null until a caller assigns it.
     */
    public String md5;
    public String packageName;
    public String versionName;
    public int versionCode;
    public String certSha1;

    public SimplifiedPkgInfo(String certSha1, boolean isSystemApp, int versionCode, String versionName, String apkPath, String appName, String packageName) {
        this.isSystemApp = isSystemApp;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.apkPath = apkPath;
        this.appName = appName;
        this.packageName = packageName;
        this.certSha1 = certSha1;
    }

    /**
     * Every field keeps its Java default; CloudScanner fills it from a cached pkginfo row.
     */
    public SimplifiedPkgInfo() {
    }

    public SimplifiedPkgInfo(String apkPath) {
        this.apkPath = apkPath;
        if (apkPath != null && !apkPath.isEmpty()) {
            // Bytes divided by 1024 twice, e.g. a 5,242,880-byte file gives 5.0; File.length
            // returns 0 for a missing file, so the size is 0 then as well.
            this.apkSizeMb = (((float) new File(apkPath).length()) / 1024.0f) / 1024.0f;
        } else {
            this.apkSizeMb = 0.0f;
        }
    }

    @Override
    public final String toString() {
        // apkSizeMb is not part of this string; every other field is, with string values in single
        // quotes.
        return f_2.a("SimplifiedPkgInfo{, isSystemAp=").append(this.isSystemApp).append(", versionCode=").append(this.versionCode)
                .append(", versionName='").append(this.versionName).append('\'').append(", apkPath='").append(this.apkPath).append('\'')
                .append(", appName='").append(this.appName).append('\'').append(", packageName='").append(this.packageName).append('\'')
                .append(", md5='").append(this.md5).append('\'').append(", certSha1='").append(this.certSha1).append('\'').append('}')
                .toString();
    }
}
