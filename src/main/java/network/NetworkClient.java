/*
 * Posts a scan request to the cloud service and turns the answer into AppInfo verdicts, each saved
 * through the app's ScanResultDb before it is returned. The caller supplies the JSON body and the
 * items that were scanned. The timeouts fixed at construction and the API key read from
 * FragmentState apply to every request. isNetworkAvailable is a separate check a caller can make
 * first; postScan does not call it.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.data.AppDataManager;
import app.ralvorio.HttpRequestException;
import app.scan.AppInfo;
import app.scan.ScanItem;
import app.storage2.ScanResultDb;
import common.FragmentState;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * HTTP client of the cloud scan service. postScan sends the scan request (JSON, API key in
 * X-TL-APIKEY) and reads the answer:
 * {"results": [{"md5": ..., "score": 0..10, "virus_name": ..., "category": [zh, en],
 *               "upload": 0|1, "interest": 0|1}, ...]}
 * Each verdict is matched to the item with its MD5 (package, path and label come from there) and
 * stored in the verdict cache. A status other than 200 throws HttpRequestException.
 */
public final class NetworkClient {

    public final Context context;
    /**
     * Both timeouts go to HttpURLConnection, so they are in milliseconds; zero there means no
     * timeout.
     */
    public final int connectTimeout;
    public final int readTimeout;

    public NetworkClient(Context context, int connectTimeout, int readTimeout) {
        this.context = context;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    /** True when the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service, the device counts as offline.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public final List postScan(String url, String body, List scannedItems) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept", "application/json");
        connection.setRequestProperty("X-TL-APIKEY", FragmentState.getApiKey(context));
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // The body is written as UTF-8 bytes, and closing the stream ends the request body
            // before the status is read.
            out.write(body.getBytes("UTF-8"));
        }
        int status = connection.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            // The connection is released before throwing, since the answer body is never read on
            // this path.
            connection.disconnect();
            throw new HttpRequestException(status);
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so a multi-line answer is joined into one string,
                // which the JSON parser still accepts.
                text.append(line);
            }
        } finally {
            // The connection is released even when reading fails.
            connection.disconnect();
        }
        JSONArray results = new JSONObject(text.toString()).optJSONArray("results");
        ArrayList verdicts = new ArrayList();
        if (results == null) {
            // An answer without a results array yields an empty list and stores nothing.
            return verdicts;
        }
        ScanResultDb db = (ScanResultDb) AppDataManager.getInstance(context).appInfoDb;
        for (int i = 0; i < results.length(); i++) {
            JSONObject json = results.getJSONObject(i);
            String md5 = json.optString("md5", null);
            ScanItem item = null;
            for (Object candidate : scannedItems) {
                ScanItem scanItem = (ScanItem) candidate;
                // The first item whose MD5 matches, ignoring case, wins. Items without an MD5
                // never match, and a result lacking md5 (null here) matches none.
                if (scanItem.md5 != null && scanItem.md5.equalsIgnoreCase(md5)) {
                    item = scanItem;
                    break;
                }
            }
            // With no matching item, the package name comes from the answer's package_name field,
            // or "" when that field is absent.
            AppInfo info = new AppInfo(item != null ? item.packageName : json.optString("package_name", ""), md5);
            if (item != null) {
                info.apkPath = item.apkPath;
                info.name = item.appName;
                info.displayName = item.appName;
                info.size = item.size;
                // A file found in storage is checked for the EICAR signature by its path.
                if (item.packageName == null) {
                    info.filePath = item.apkPath;
                }
            }
            info.score = json.optInt("score", 0);
            info.virusName = json.optString("virus_name", null);
            JSONArray category = json.optJSONArray("category");
            // Only the first two entries are kept, and an array shorter than two leaves categories
            // unset.
            if (category != null && category.length() > 1) {
                info.categories = new String[]{category.optString(0), category.optString(1)};
            }
            info.upload = json.optInt("upload", 0);
            info.interestFlag = json.optInt("interest", 0);
            // Each verdict is saved before it is added, so if a save throws, earlier verdicts stay
            // stored but the list is never returned.
            db.save(info);
            verdicts.add(info);
        }
        return verdicts;
    }
}
