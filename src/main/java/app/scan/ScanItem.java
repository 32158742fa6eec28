package app.scan;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One scan target after local hashing (ScanTask): the APK's hashes and size with the package facts
 * known about it. toJson is its entry in the "pks" array of the scan request.
 */
public final class ScanItem {

    public String apkPath;
    public String md5;
    public String sha1;
    public long size;
    public String packageName;
    public String appName;
    public int versionCode;
    public String versionName;
    public String certSha1;
    public boolean isSystemApp;

    public ScanItem() {
    }

    /**
     * Request entry: md5, sha1, size, package and version, signing-certificate SHA-1, and the
     * source ("file" for a file found in storage, "app" for an installed app).
     */
    public final JSONObject toJson(Context context, boolean local) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("md5", md5);
        json.put("sha1", sha1);
        json.put("size", size);
        json.put("package_name", packageName);
        json.put("app_name", appName);
        json.put("version_code", versionCode);
        json.put("version_name", versionName);
        json.put("cert_sha1", certSha1);
        json.put("system", isSystemApp);
        json.put("source", local ? "file" : "app");
        json.put("apk_path", apkPath);
        return json;
    }
}
