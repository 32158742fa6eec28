package task;

import app.scan.ScanItem;
import app.storage2.SimplifiedPkgInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.concurrent.Callable;

/**
 * Local hashing of one scan target, run on the scanner's thread pool: reads the APK once for its
 * MD5 and SHA-1 and returns a ScanItem with the target's package facts, or null when the file cannot
 * be read. kind is the source the caller gives (1: an installed app).
 */
public class ScanTask implements Callable<ScanItem> {

    public final SimplifiedPkgInfo entry;
    public final int kind;

    public ScanTask(SimplifiedPkgInfo entry, int kind) {
        this.entry = entry;
        this.kind = kind;
    }

    /** Lower-case hex SHA-1 of the bytes (e.g. a signing certificate), or null if SHA-1 is unavailable. */
    public static String toSha1(byte[] bytes) {
        try {
            return toHex(MessageDigest.getInstance("SHA-1").digest(bytes));
        } catch (Exception e) {
            return null;
        }
    }

    public static String toHex(byte[] digest) {
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** Fills in what the subclass knows beyond the entry; nothing for an installed app. */
    protected void completeEntry() {
    }

    @Override
    public ScanItem call() {
        completeEntry();
        File file = new File(entry.apkPath);
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                md5.update(buffer, 0, read);
                sha1.update(buffer, 0, read);
            }
            ScanItem item = new ScanItem();
            item.apkPath = entry.apkPath;
            item.md5 = toHex(md5.digest());
            item.sha1 = toHex(sha1.digest());
            item.size = file.length();
            item.packageName = entry.packageName;
            item.appName = entry.appName;
            item.versionCode = entry.versionCode;
            item.versionName = entry.versionName;
            item.certSha1 = entry.certSha1;
            item.isSystemApp = entry.isSystemApp;
            return item;
        } catch (Exception e) {
            return null;
        }
    }
}
