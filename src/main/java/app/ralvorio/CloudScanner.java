/*
 * Runs an app and file malware scan. It resolves each package or file path to its APK files and
 * reuses the stored APK metadata, or builds new metadata. It hashes the files on a thread pool,
 * reuses stored verdicts, and uploads the rest to a region-specific cloud endpoint after verifying
 * the API key. Progress, verdicts, cancellation and errors go to a main-looper handler through
 * postResult: what=3 carries an AppInfo, what=4 an error code and what=7 a cancel. The instance
 * shares the cancelled flag, the baseUrl, the timeouts and one SharedPreferences file. That file
 * holds key_expire and extra_info_sent, and the constructor wipes everything in it except
 * key_expire. The expected order is collectScanTargets, which calls scanBySize or runRalvoRio,
 * which in turn call postResult.
 */
package app.ralvorio;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.ralvorio.ScannerConfig;

import com.bumptech.glide.f_2;
import com.trustlook.sdk.job.TlJobService;
import com.utils.antivirustoolkit.R;

import common.FragmentState;

import app.storage2.PkgInfoDbHelper;

import app.util.FileHelpers;

import tasks.RunnableCall;

import app.crashlytics.internal.TaggedHolder;

import logging.LogUtils;

import app.scan.AppInfo;
import app.ralvorio.ExifInfo;
import app.model.Region;
import app.scan.ScanItem;

import network.NetworkClient;

import app.data.AppDataManager;

import app.storage2.ScanResultDb;

import app.storage2.LargeAppDbHelper;
import app.storage2.SimplifiedPkgInfo;

import task.ScanTask;

import app.prompt.AppPrefs;
import app.prompt.AppUtils;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point of the cloud scan engine.
 */
public final class CloudScanner {

    /**
     * Maps each Region to its default base URL; filled by the static block at the end of the class
     * and read once in the constructor, so a region with no entry leaves baseUrl null.
     */
    public static final HashMap regionUrls = new HashMap();
    /**
     * Size of the single read window used for the EICAR check: 1048576 / 2 = 524288 bytes, so only
     * the first 512 KiB of a file is searched.
     */
    private static final long eicarBytes = 1048576 / 2;
    // sdk & host info
    private static final String sdkVer = "sv";                // sdk version
    private static final String hostPkgName = "hpn";        // sdk host package name
    private static final String hostCertSHA1new = "hcs1";    // sdk host cert sha1
    private static final String hostApiKey = "ha";            // api key
    private static final String hostVerName = "hvn";        // sdk host version name
    private static final String hostVerCode = "hvc";        // sdk host version code
    // device & env info
    private static final String deviceInfoKey = "info";
    private static final String deviceLocale = "lc";        // locale
    private static final String deviceModel = "mod";        // device model
    private static final String deviceOSVersion = "os";        // android OS version
    private static final String deviceOSPatchDate = "pat";    // android OS security patch date
    private static final String deviceId = "di";            // device ID
    // class variable definition
    public static String appKey;
    /**
     * Used for package lookups, preferences, system services and databases by every instance
     * method and by the static helpers that take a CloudScanner.
     */
    public final Context context;
    public final Region region;
    public final int connectionTimeout;
    public final int socketTimeout;
    /**
     * Bound to the main looper, so every postResult message is delivered on the main thread
     * regardless of which worker thread posts it.
     */
    public final RunnableCall handler;
    public app.scan.CloudScanListener imageCache;
    /**
     * Initially the region default; runRalvoRio checks it for null and then overwrites it with the
     * host_url preference just before the upload.
     */
    public String baseUrl;
    public int lastStatus = 0;
    public int lastErrorCode = 0;
    /**
     * Checked between packages in collectScanTargets, between futures in runRalvoRio and between
     * server results during upload; runRalvoRio resets it to false right before uploading.
     */
    public Boolean cancelled = false;

    /**
     * Create a new CloudScanner instance.
     *
     * @param cloudScannerBuilder the {@link ScannerConfig} instance.
     */
    public CloudScanner(ScannerConfig cloudScannerBuilder) {
        // Created before anything else so postResult works as soon as construction finishes.
        this.handler = new RunnableCall(this, Looper.getMainLooper());
        this.context = (Context) cloudScannerBuilder.context;
        this.region = (Region) cloudScannerBuilder.region;
        // Null when the configured region has no entry in regionUrls, which later makes the upload
        // fail before any request is sent.
        this.baseUrl = (String) CloudScanner.regionUrls.get(this.region);
        this.connectionTimeout = cloudScannerBuilder.connectionTimeout;
        this.socketTimeout = cloudScannerBuilder.socketTimeout;

        // clean up last sdk info, keep key_expire
        SharedPreferences sdkInfo = this.context.getSharedPreferences("trustlook_ralvorio_sdk_shared_pref", Context.MODE_PRIVATE);
        // key_expire is read before the wipe so a still-valid API key verification survives a new
        // CloudScanner; everything else, including extra_info_sent, is reset.
        long expire = sdkInfo.getLong("key_expire", 0);
        SharedPreferences.Editor editor = this.context.getSharedPreferences("trustlook_ralvorio_sdk_shared_pref", Context.MODE_PRIVATE).edit();
        // commit() is synchronous, so the clear is on disk before the saved expiry is written back
        // below.
        editor.clear();
        editor.commit();
        SharedPreferences info = this.context.getSharedPreferences("trustlook_ralvorio_sdk_shared_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor infoEditor = info.edit();
        // Restores the only preserved value; with no previous verification this writes 0, which
        // forces a verify call on the next scan.
        infoEditor.putLong("key_expire", expire);
        infoEditor.commit();

        // init Prefs
        Context builderContext = (Context) cloudScannerBuilder.context;
        // Region.CHN is stored as 1, Region.BAIDU as 2 and any other region as 0, together with
        // both timeouts, so other code can read the client settings from AppPrefs.
        int region = 0;
        if (Region.CHN == cloudScannerBuilder.region) {
            region = 1;
        } else if (Region.BAIDU == cloudScannerBuilder.region) {
            region = 2;
        }
        AppPrefs.putInt(builderContext, "client_region", region);
        AppPrefs.putInt(builderContext, "client_connection_timeout", cloudScannerBuilder.connectionTimeout);
        AppPrefs.putInt(builderContext, "client_socket_timeout", cloudScannerBuilder.socketTimeout);
    }

    /**
     * Convert exceptions to error codes
     *
     * @param e Exception thrown
     * @return corresponding error code
     */
    public static int toErrorCode(Exception e) {
        // Maps an exception to the numeric code that runRalvoRio posts as a what=4 message; each
        // branch also logs the exception.
        int errorCode;

        // HttpRequestException is tested first, and UnknownHostException and
        // SocketTimeoutException are tested before IOException because both are IOException
        // subclasses and would otherwise get code 5.
        if (e instanceof HttpRequestException) {
            errorCode = ((HttpRequestException) e).statusCode;
            Log.e("TL", "========== HTTP_REQUEST_EXCEPTION: " + errorCode + " ========");
            // Only 403 becomes 8, 406 becomes 2, and 502 or 504 become 9; any other HTTP status is
            // returned unchanged, for example 500 stays 500.
            switch (errorCode) {
                // Authorization exception
                case HttpURLConnection.HTTP_FORBIDDEN:
                    errorCode = 8;
                    break;
                // request parameter exception
                case 406:
                    errorCode = 2;
                    break;
                // Timeout exception
                case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                case HttpURLConnection.HTTP_BAD_GATEWAY:
                    errorCode = 9;
                    break;
                default:
                    break;
            }
            LogUtils.logError(e, f_2.a("handleExceptions HttpRequestException: "));
        } else if (e instanceof JSONException) {
            Log.e("TL", "========== JSON_EXCEPTION ========");
            errorCode = 4;
            LogUtils.logError(e, new StringBuilder().append("handleExceptions JSON_EXCEPTION: "));
        } else if (e instanceof UnknownHostException) {
            Log.e("TL", "========== NO NETWORK ========");
            errorCode = 6;
            LogUtils.logError(e, new StringBuilder().append("handleExceptions NO_NETWORK: "));
        } else if (e instanceof SocketTimeoutException) {
            Log.e("TL", "========== SOCKET TIMEOUT EXCEPTION ========");
            errorCode = 7;
            LogUtils.logError(e, new StringBuilder().append("handleExceptions SOCKET_TIMEOUT_EXCEPTION: "));
        } else if (e instanceof IOException) {
            Log.e("TL", "========== IO EXCEPTION ========");
            errorCode = 5;
            e.printStackTrace();
            LogUtils.logError(e, new StringBuilder().append("handleExceptions IO_EXCEPTION: "));
        } else {
            Log.e("TL", "========== UNKNOWN ERROR ========");
            errorCode = 0;
            e.printStackTrace();
            LogUtils.logError(e, new StringBuilder().append("handleExceptions UNKNOWN_ERROR: "));
        }
        return errorCode;
    }

    /**
     * 根据包名收集apk路径(跳过dpi包和语言拆分包)
     *
     * @param packageNames 包名列表
     */
    public static ArrayList collectApkPaths(CloudScanner scanner, List packageNames) {
        // Returns the APK paths of each named package without scanning them, using the same split
        // filter as collectScanTargets.
        PackageManager pm = scanner.context.getPackageManager();
        PackageInfo pi;
        String sourceDir, dir;
        ArrayList apkFileList = new ArrayList();

        for (String packageName : (List<String>) packageNames) {
            try {
                pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                // 软件apk路径
                sourceDir = pi.applicationInfo.publicSourceDir;
                File file = new File(sourceDir);
                // 父路径
                dir = file.getParent();
                // 尝试读取该目录下的文件
                File packageDir = new File(dir);
                // Lists the directory holding the base APK so that split APKs installed next to it
                // are picked up too.
                File[] packageFiles = packageDir.listFiles();
                final String[] allLangCodes = scanner.context.getResources().getStringArray(R.array.languages);
                if (packageFiles == null) {
                    // 无法列出目录时只取主apk
                    if (file.exists() && sourceDir.endsWith(".apk")) {
                        apkFileList.add(sourceDir);
                    }
                    continue;
                }

                for (File packageFile : packageFiles) {
                    // Keeps every .apk except density splits and language splits; for example,
                    // with "en" in R.array.languages, split_config.en.apk and
                    // split_config.xxhdpi.apk are dropped while base.apk and split_feature.apk are
                    // kept.
                    if (packageFile.getName().endsWith(".apk") && !packageFile.getName().contains("dpi.apk")) {
                        boolean isCurrentLang = false;
                        for (String s : allLangCodes) {
                            if (packageFile.getName().contains("." + s + ".apk")) {
                                isCurrentLang = true;
                                break;
                            }
                        }

                        if (!isCurrentLang) {
                            apkFileList.add(dir + "/" + packageFile.getName());
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TL", "Package Name Not Found: " + packageName + ", may not installed.");
            } catch (Exception e) {
                // Any other failure for one package drops only that package; the loop continues
                // with the next name.
                e.getMessage();
            }
        }
        return apkFileList;
    }

    /**
     * 收集扫描目标并开始扫描
     *
     * @param packageNames 传入的packageNames(localScan时为apk路径)
     */
    public static ArrayList collectScanTargets(CloudScanner cloudScanner, List packageNames, boolean localScan) {
        // 扫描结果
        ArrayList scanResults = new ArrayList();
        // Turns package names, or file paths when localScan is true, into SimplifiedPkgInfo
        // targets and runs the scan. It returns null if cancelled while collecting, and otherwise
        // the result list from scanBySize or runRalvoRio.
        Context context = cloudScanner.context;
        // 包管理器
        PackageManager pm = context.getPackageManager();
        // 新生成的apk信息, KV：( *.apk, SimplifiedPkgInfo)
        HashMap cache = new HashMap();
        // Lazily creates the shared holder whose value is the PkgInfoDbHelper used to look up and
        // store per-APK metadata.
        if (TaggedHolder.sharedInstance == null) {
            TaggedHolder.sharedInstance = new TaggedHolder(context);
        }
        PkgInfoDbHelper dbHelper = (PkgInfoDbHelper) TaggedHolder.sharedInstance.value;
        // 要被扫描的apk信息
        ArrayList targets = new ArrayList();
        PackageInfo pi = null;
        // 是否有未缓存的apk信息
        boolean isSetApkPath = false;

        for (String packageOrFilePath : (List<String>) packageNames) {
            // The cancel check runs once per input entry, before its APKs are resolved, and ends
            // collection with a what=7 message.
            if (cloudScanner.cancelled) {
                cloudScanner.postResult(7, 0);
                return null;
            }

            // 当前包的apk路径
            ArrayList pkgs = new ArrayList();
            try {
                // For local scans the entry is already a file path and is scanned as is; for
                // packages the base and split APKs are resolved from the install directory.
                if (localScan) {
                    pkgs.add(packageOrFilePath);
                } else {
                    pi = pm.getPackageInfo(packageOrFilePath, PackageManager.GET_SIGNATURES);
                    // 软件apk路径
                    String sourceDir = pi.applicationInfo.publicSourceDir;
                    File file = new File(sourceDir);
                    // 父路径
                    String dir = file.getParent();
                    // 尝试读取该目录下的文件
                    File packageDir = new File(dir);
                    File[] packageFiles = packageDir.listFiles();
                    final String[] allLangCodes = context.getResources().getStringArray(R.array.languages);
                    if (packageFiles == null) {
                        // 无法列出目录时只取主apk
                        if (!file.exists() || !sourceDir.endsWith(".apk")) {
                            continue;
                        }
                        pkgs.add(sourceDir);
                    } else {
                        for (File packageFile : packageFiles) {
                            if (packageFile.getName().endsWith(".apk") && !packageFile.getName().contains("dpi.apk")) {
                                boolean isCurrentLang = false;
                                for (String s : allLangCodes) {
                                    if (packageFile.getName().contains("." + s + ".apk")) {
                                        isCurrentLang = true;
                                        break;
                                    }
                                }

                                if (!isCurrentLang) {
                                    pkgs.add(dir + "/" + packageFile.getName());
                                }
                            }
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TL", "Package Name Not Found: " + packageOrFilePath + ", may not installed.");
                continue;
            } catch (Exception e) {
                e.getMessage();
            }

            for (String obj : (ArrayList<String>) pkgs) {
                // 查询缓存的apk信息
                String searchData = dbHelper.getPkgInfo(obj);
                SimplifiedPkgInfo spi;
                // A stored row for the APK path avoids rebuilding metadata; missing JSON fields
                // become null or 0, and isSystemApp is not restored from the row.
                if (!FragmentState.isEmpty(searchData)) {
                    spi = new SimplifiedPkgInfo();
                    // A parse error still leaves spi non-null, so the partly filled entry is
                    // scanned and is not treated as new.
                    try {
                        JSONObject jObj = new JSONObject(searchData);
                        String md5 = jObj.isNull("md5") ? null : jObj.getString("md5");
                        String pn = jObj.isNull("packageName") ? null : jObj.getString("packageName");
                        String vn = jObj.isNull("versionName") ? null : jObj.getString("versionName");
                        String an = jObj.isNull("appName") ? null : jObj.getString("appName");
                        int vc = jObj.isNull("versionCode") ? 0 : jObj.getInt("versionCode");
                        String cs = jObj.isNull("certSha1") ? null : jObj.getString("certSha1");
                        spi.md5 = md5;        // hash md5
                        spi.packageName = pn;        // package name
                        spi.appName = an;        // app name
                        spi.apkPath = obj;    // apk file path
                        spi.versionCode = vc;        // version code
                        spi.versionName = vn;    // version name
                        spi.certSha1 = cs;        // cert sha1
                    } catch (JSONException e) {
                        e.getMessage();
                    }
                } else {
                    spi = null;
                }

                // 没有缓存时新建apk信息
                if (spi == null) {
                    // Uncached entries get fresh metadata. For packages this uses the SHA-1 of the
                    // first signing certificate, the system flag, the version, the label and the
                    // package name, taken from the PackageInfo of the current iteration.
                    spi = localScan ? new SimplifiedPkgInfo(obj) : new SimplifiedPkgInfo(ScanTask.toSha1(pi.signatures[0].toByteArray()), (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0, pi.versionCode, pi.versionName, obj, pm.getApplicationLabel(pi.applicationInfo).toString(), pi.packageName);
                    // Only new entries go into the cache map, keyed by APK path; cacheScanResult
                    // later persists them once their md5 is known.
                    cache.put(obj, spi);
                    isSetApkPath = true;
                }
                spi.toString();
                targets.add(spi);
            }
        }

        try {
            // get the number of core in this device
            int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
            // Because the work queue is unbounded, the pool never grows past its core size: with 8
            // cores, at most 9 threads hash files while the remaining tasks wait in the queue.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(NUMBER_OF_CORES + 1, 2 * NUMBER_OF_CORES + 1, 5, TimeUnit.SECONDS, new LinkedBlockingQueue());
            // When every target was already cached, the size split is skipped and all targets go
            // through one runRalvoRio.
            if (isSetApkPath) {
                // 按大、小文件处理
                scanResults = cloudScanner.scanBySize(executor, targets, dbHelper, cache, localScan);
            } else {
                scanResults = cloudScanner.runRalvoRio(executor, targets, dbHelper, cache, localScan);
            }

            // Shut down after both scan passes, because scanBySize runs its small and large halves
            // on this same executor.
            executor.shutdown();
        } catch (Exception e) {
            // Any failure here returns whatever scanResults held, which is the empty list created
            // at the start if the scan threw.
            e.getMessage();
        }
        return scanResults;
    }

    /**
     * 检测EICAR的函数
     *
     * @param info 扫描结果
     */
    public static void checkEicarFile(AppInfo info) {
        // Raises a cloud verdict to score 8 with the EICAR test name when the signature occurs in
        // the first 512 KiB of the file; verdicts already above 7 and entries without a file path
        // are left alone.
        String eicarSig = FragmentState.getEicarSignature().toUpperCase();
        byte[] bytes = eicarSig.getBytes();
        byte[] buffer = new byte[(int) eicarBytes];
        if (info.score <= 7) {
            if (info.filePath != null && !info.filePath.isEmpty()) {
                try (FileInputStream fis = new FileInputStream(info.filePath)) {
                    // The loop condition reads before it tests the counter, so exactly one buffer
                    // is examined and a second read only consumes data before the loop exits.
                    int chunks = 0;
                    // 只检查第一块
                    while (fis.read(buffer) != -1 && chunks < 1) {
                        chunks++;
                        if (app.util.AppUtils.indexOf(buffer, bytes) > -1) {
                            info.score = 8;
                            info.virusName = "EICAR-Test-File (not a virus)";
                            break;
                        }
                    }
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        }
    }

    /**
     * 缓存扫描结果的函数
     *
     * @param dbHelper 用来插入的dbHelper
     * @param item     扫描结果
     * @param cache    KV：( *.apk, SimplifiedPkgInfo)
     */
    public static void cacheScanResult(PkgInfoDbHelper dbHelper, ScanItem item, HashMap cache) {
        // 未缓存的情况下
        if (dbHelper.getPkgInfo(item.apkPath) == null) {
            // Runs only when the database has no row for this APK path, so entries that came from
            // the database are never rewritten.
            SimplifiedPkgInfo spi = null;
            String apkPath = item.apkPath;
            Iterator iterator = cache.entrySet().iterator();
            Map.Entry entry;
            while (iterator.hasNext()) {
                entry = (Map.Entry) iterator.next();
                // The cache map is searched by path ignoring case, so a result path that differs
                // only in letter case still finds its metadata.
                if (((String) entry.getKey()).equalsIgnoreCase(apkPath)) {
                    Objects.toString(entry.getValue());
                    spi = (SimplifiedPkgInfo) entry.getValue();
                    break;
                }
            }
            // Without a matching cache entry nothing is stored; otherwise the md5 from the scan is
            // copied in before the JSON row is built.
            if (spi != null) {
                // 更新md5
                spi.md5 = item.md5;
                String _apkPath = item.apkPath;
                JSONObject jObj = new JSONObject();
                try {
                    jObj.put("isSystemAp", spi.isSystemApp);
                    jObj.put("packageName", spi.packageName);
                    jObj.put("appName", spi.appName);
                    jObj.put("md5", spi.md5);
                    jObj.put("versionCode", spi.versionCode);
                    jObj.put("versionName", spi.versionName);
                    jObj.put("apkPath", spi.apkPath);
                    jObj.put("certSha1", spi.certSha1);
                    jObj.toString();
                } catch (JSONException e) {
                    Log.e("TL", "toJSON JSONException: " + e.getMessage());
                }
                String pkgInfo = jObj.toString();
                // The file's modification time in milliseconds is stored alongside the JSON
                // metadata.
                String lastUpdatedTime = Long.toString(new File(_apkPath).lastModified());
                ContentValues values = new ContentValues();
                values.put("apk_path", _apkPath);
                values.put("last_updated", lastUpdatedTime);
                values.put("pkginfo", pkgInfo);

                // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row with the same
                // key is overwritten; a locked database only logs, and the result is not cached.
                try {
                    ((SQLiteDatabase) dbHelper.database).insertWithOnConflict("simplifiedapp", (String) null, values, 5);
                } catch (SQLiteDatabaseLockedException e) {
                    Log.e("TL", "insertSimplifiedApp SQLiteDatabaseLockedException: " + e.getMessage());
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }

    /**
     * 递归获取指定目录下面的apk
     *
     * @param directoryFiles 目录下的文件
     * @param apks           收集到的APK路径
     */
    public static void collectApks(File[] directoryFiles, ArrayList apks) {
        // Walks a directory tree depth first and appends the path of every file ending in .apk; a
        // null listing, such as an unreadable directory, is skipped.
        if (directoryFiles != null) {
            int count = directoryFiles.length;

            for (int index = 0; index < count; ++index) {
                File listing = directoryFiles[index];
                if (listing.isDirectory()) {
                    collectApks(listing.listFiles(), apks);
                } else if (listing.getName().endsWith(".apk")) {
                    apks.add(listing.getPath());
                }
            }
        }
    }

    /**
     * 扫描Eicar文件的总函数
     *
     * @param filePaths 准备扫描的文件
     * @return Eicar文件检测结果
     */
    public static ArrayList scanEicarFiles(CloudScanner cloudScanner, ArrayList filePaths) {
        // Returns one AppInfo with score 8 for each file whose first 512 KiB contains the EICAR
        // signature; unreadable files and clean files produce nothing.
        ArrayList infos = new ArrayList();

        File file;
        AppInfo info;
        for (String filePath : (ArrayList<String>) filePaths) {
            String eicarSig = FragmentState.getEicarSignature().toUpperCase();
            byte[] bytes = eicarSig.getBytes();
            byte[] buffer = new byte[(int) eicarBytes];
            boolean found = false;

            try (FileInputStream fis = new FileInputStream(filePath)) {
                // Only the first buffer is checked, as in checkEicarFile, so a signature that
                // starts after 524288 bytes is not found.
                int chunks = 0;

                // 只检查第一块
                while (fis.read(buffer) != -1 && chunks < 1) {
                    ++chunks;
                    if (app.util.AppUtils.indexOf(buffer, bytes) > -1) {
                        found = true;
                        break;
                    }
                }
            } catch (IOException e) {
                e.getMessage();
            }

            // The AppInfo has an empty package name and the file hash, because these are plain
            // files rather than installed packages.
            if (found) {
                file = new File(filePath);
                info = new AppInfo("", FileHelpers.getFileHash(file));
                info.filePath = filePath;
                info.score = 8;
                info.virusName = "EICAR-Test-File (not a virus)";
                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * 可用内存超过1G时注册周期任务
     */
    public static void scheduleJob(CloudScanner cloudScanner) {
        // Registers the periodic background job only when the device reports more than 1 GiB of
        // available memory.
        Context context = cloudScanner.context;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        // availMem is in bytes; for example, 1610612736 bytes gives 1536 MiB, which is more than
        // 1024, so the job is scheduled.
        boolean availMem1G = info.availMem / 1024L / 1024L > 1024L;
        if (availMem1G) {
            ComponentName componentName = new ComponentName(context, TlJobService.class);
            // Job id 1 requires an unmetered network (type 2) and charging, and repeats every
            // 10800000 ms, which is three hours; rescheduling with the same id replaces the
            // earlier job.
            JobInfo job = new JobInfo.Builder(1, componentName).setRequiredNetworkType(2).setRequiresCharging(true).setPeriodic(10800000L).build();
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
            jobScheduler.schedule(job);
        }

    }

    /**
     * Returns the lowercase or uppercase hex text produced by AppUtils.toHexString for the SHA-1
     * of the host app's first signing certificate, or null if there are no signatures or any step
     * throws.
     */
    public final String getSignatureSha1() {
        String signSHA1 = null;
        PackageManager pm = context.getPackageManager();
        try {
            CertificateFactory certfac = CertificateFactory.getInstance("X509");
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs = pinfo.signatures;
            if (signs.length > 0) {
                byte[] derSignature = signs[0].toByteArray();
                ByteArrayInputStream bin = new ByteArrayInputStream(derSignature);
                X509Certificate cert = (X509Certificate) certfac.generateCertificate(bin);
                @SuppressWarnings("unused")
                String certName = cert.getIssuerDN().toString();
                @SuppressWarnings("unused")
                long effectiveTime = cert.getNotBefore().getTime() / 1000L;
                @SuppressWarnings("unused")
                long expirationTime = cert.getNotAfter().getTime() / 1000L;
                @SuppressWarnings("unused")
                String serialNo = cert.getSerialNumber().toString(16);
                // The digest covers the full DER encoding of the parsed certificate; the issuer,
                // validity and serial values read above do not affect the result.
                MessageDigest digest = MessageDigest.getInstance("SHA1");
                digest.update(cert.getEncoded());
                byte[] signSHA1_8 = digest.digest();
                bin.close();
                signSHA1 = AppUtils.toHexString(signSHA1_8);
            }
        } catch (Exception e) {
        }

        return signSHA1;
    }

    /**
     * runCloudScan的主要处理函数: 本地计算、查缓存、校验key后上传云查杀
     *
     * @param executor 线程池
     * @param paths    扫描目标(SimplifiedPkgInfo)
     * @param dbHelper 数据库用
     * @param cache    KV：( *.apk, SimplifiedPkgInfo)
     * @param local    是否为本地文件扫描
     * @return 扫描结果
     */
    public final ArrayList runRalvoRio(ThreadPoolExecutor executor, ArrayList paths, PkgInfoDbHelper dbHelper, HashMap cache, boolean local) {
        // Processes one batch of targets: it hashes them on the executor, stores the new metadata,
        // verifies the API key, reuses stored verdicts and uploads the rest. It returns the
        // verdict list, an empty list when nothing could be checked, or null on cancel or upload
        // failure.
        ArrayList futures = new ArrayList();
        ArrayList scannedInfos = new ArrayList();
        ArrayList allAppsResult = new ArrayList();
        SimplifiedPkgInfo entry;
        // 扫描任务
        ScanTask task;

        for (Iterator iterator = paths.iterator(); iterator.hasNext(); ) {
            entry = (SimplifiedPkgInfo) iterator.next();
            // runRalvoRio does local hashing, cache lookup, key verification and cloud upload in
            // that order. It returns null after a cancel, or when the executor is already shut
            // down.
            task = local ? new LocalScanTask(this.context, entry) : new ScanTask(entry, 1);
            try {
                // 线程池未关闭时才提交
                if (!executor.isShutdown() && !executor.isTerminated()) {
                    // Files larger than the currently available memory are skipped; for example, a
                    // 300 MiB APK with 250 MiB free is never submitted and gets no result.
                    long fileSizeMb = new File(entry.apkPath).length() / 1024L / 1024L;
                    ActivityManager am = (ActivityManager) this.context.getSystemService("activity");
                    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                    am.getMemoryInfo(mi);
                    // 跳过大于可用内存的文件
                    if (fileSizeMb > mi.availMem / 1024L / 1024L) {
                        continue;
                    }
                    // Futures are kept in submission order, so results are collected in the order
                    // of the paths list, not in completion order.
                    futures.add(executor.submit(task));
                } else {
                    this.postResult(7, 0);
                    return null;
                }
            } catch (RejectedExecutionException e) {
                e.getMessage();
            } catch (NullPointerException e) {
                e.getMessage();
            } catch (Exception e) {
                e.getMessage();
            } catch (Throwable e) {
                e.getMessage();
            }
        }

        // Each get blocks until that task finishes; a task that throws or returns null is skipped
        // without stopping the others.
        for (Future future : (ArrayList<Future>) futures) {
            try {
                // On cancel, queued and running tasks are interrupted, and because the executor is
                // now shut down, a later runRalvoRio call on it returns null at once.
                if (this.cancelled) {
                    executor.shutdownNow();
                    this.postResult(7, 0);
                    return null;
                }

                ScanItem scanItem = (ScanItem) future.get();
                if (scanItem == null) {
                    continue;
                }
                scannedInfos.add(scanItem);
                // Each hashed item is persisted right away, so metadata is stored even if
                // verification or upload fails later.
                cacheScanResult(dbHelper, scanItem, cache);
            } catch (InterruptedException e) {
                e.getMessage();
            } catch (ExecutionException e) {
                e.getMessage();
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // network or port check
        boolean networkAvailable = NetworkClient.isNetworkAvailable(this.context);

        // verify API key
        int conn_timeout = this.socketTimeout;
        // socketTimeout is used as the read timeout and connectionTimeout as the connect timeout,
        // both for the key check and for the upload client.
        int connect_timeout = this.connectionTimeout;
        ScanResult mergedResults;
        verify:
        {
            // Without network the key check is skipped entirely and the code goes on to stored
            // verdicts, posting error 6 later if anything still needs the cloud.
            if (networkAvailable) {
                // The counter allows four attempts (3, 2, 1, 0) when each throws; after that
                // responseCode is 0, which is reported as error 12.
                int retry = 3;
                int responseCode;
                while (true) {
                    if (retry < 0) {
                        responseCode = 0;
                        break;
                    }
                    retry--;
                    try {
                        SharedPreferences info = this.context.getSharedPreferences("trustlook_ralvorio_sdk_shared_pref", Context.MODE_PRIVATE);
                        Long expire = info.getLong("key_expire", 0L);
                        Long current = System.currentTimeMillis() / 1000L;
                        // key_expire is in seconds; the server is called only when the stored
                        // expiry has passed, and 0 after a fresh install always triggers a call.
                        if (current >= expire) {
                            String hostUrl = AppPrefs.getString(this.context, "host_url", "https://scan-intl.example/");
                            URL url = new URL(hostUrl + "verify");
                            url.toString();
                            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                            String apiKey = FragmentState.getApiKey(this.context);
                            urlConnection.setRequestMethod("POST");
                            urlConnection.setDoOutput(true);
                            urlConnection.setRequestProperty("Content-Type", "application/json");
                            urlConnection.setRequestProperty("Accept", "application/json");
                            urlConnection.setRequestProperty("X-TL-APIKEY", apiKey);
                            urlConnection.setConnectTimeout(connect_timeout);
                            urlConnection.setReadTimeout(conn_timeout);
                            JSONObject jobj = new JSONObject();
                            String hostPkgName = this.context.getPackageName();
                            jobj.put("host_pkg_name", hostPkgName);
                            String hcs = this.getSignatureSha1();
                            jobj.put("hcs", hcs);
                            jobj.toString();
                            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8"));
                            writer.write(jobj.toString());
                            writer.close();
                            // Only an exception retries; any completed response, including 403 or
                            // 500, ends the loop with that code.
                            responseCode = urlConnection.getResponseCode();
                            if (responseCode == 200) {
                                String extraData = urlConnection.getHeaderField("Cache-Control");
                                if (extraData != null && extraData.contains("=")) {
                                    // The expiry is the integer after the first "=", for example
                                    // max-age=3600 gives now + 3600 seconds. A value that does not
                                    // parse throws, and that attempt counts as failed. On success
                                    // the stored verdict cache is also cleared.
                                    Integer expireSecond = Integer.valueOf(extraData.split("=")[1]);
                                    Long expireTime = Long.valueOf((long) expireSecond.intValue()) + System.currentTimeMillis() / 1000L;
                                    SharedPreferences infoSetting = this.context.getSharedPreferences("trustlook_ralvorio_sdk_shared_pref", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = infoSetting.edit();
                                    editor.putLong("key_expire", expireTime);
                                    editor.commit();
                                    ((ScanResultDb) AppDataManager.getInstance(this.context).appInfoDb).clearCache();
                                }
                            }
                        } else {
                            // key未过期
                            responseCode = 200;
                        }
                    } catch (Exception e) {
                        // The attempt is counted by the decrement at the top of the loop before
                        // continue goes back to it.
                        e.printStackTrace();
                        Log.w("TL", "Verify API key error:" + e.getMessage());
                        continue;
                    }
                    // Reached after a completed HTTP exchange or a still-valid key; responseCode
                    // is 200 in the latter case.
                    break;
                }

                // A rejected key posts error 8; mergedResults stays null, so the method returns an
                // empty list rather than null.
                if (responseCode == 403) {
                    postResult(4, 8);
                    mergedResults = null;
                    break verify;
                }
                // Any other non-200 status, or 0 after the retries run out, posts error 12 and
                // also ends with an empty list.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    postResult(4, 12);
                    mergedResults = null;
                    break verify;
                }
            }

            // When no target produced a hashed item, nothing is checked and the method returns an
            // empty list.
            if (scannedInfos.size() != 0) {
                mergedResults = new ScanResult();
                // 已有缓存结果的AppInfo
                ArrayList appInfos = new ArrayList();
                // 已有缓存结果的ScanItem
                ArrayList cancelledScanItems = new ArrayList();

                for (ScanItem scanItem : (ArrayList<ScanItem>) scannedInfos) {
                    try {
                        // A stored verdict with a non-negative score is reused and posted at once,
                        // so that item is not uploaded again.
                        AppInfo appInfo = ((ScanResultDb) AppDataManager.getInstance(this.context).appInfoDb).findResult(scanItem);
                        if (appInfo != null && appInfo.score >= 0) {
                            appInfos.add(appInfo);
                            cancelledScanItems.add(scanItem);
                            postResult(3, appInfo);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }

                // Removing the reused items leaves in scannedInfos only the items that still need
                // the cloud.
                if (!cancelledScanItems.isEmpty()) {
                    for (ScanItem scanItem : (ArrayList<ScanItem>) cancelledScanItems) {
                        scannedInfos.remove(scanItem);
                    }
                }

                if (!appInfos.isEmpty()) {
                    mergedResults.results = appInfos;
                    mergedResults.success = true;
                }

                appInfos.size();
                scannedInfos.size();
                // All items answered from storage counts as success without any upload.
                if (scannedInfos.size() == 0) {
                    mergedResults.success = true;
                } else if (!NetworkClient.isNetworkAvailable(this.context)) {
                    // The network is checked again here, because it may have gone away after the
                    // key check; the stored verdicts collected so far are still returned.
                    Log.w("TL", "No network, return without cloud scan");
                    this.postResult(4, 6);
                } else {
                    // Clears any earlier cancel so the upload loop below sees only a cancel made
                    // during this upload.
                    this.cancelled = false;
                    ScanResult scanResult = new ScanResult();
                    List networkResponseInfos = new ArrayList();

                    scan:
                    {
                        try {
                            // The upload still requires a region with a known default URL, even
                            // though the URL actually used comes from the host_url preference
                            // below.
                            if (this.baseUrl == null || this.region == null) {
                                throw new HttpRequestException(1);
                            }

                            JSONArray pks = new JSONArray();
                            for (ScanItem scanItem : (ArrayList<ScanItem>) scannedInfos) {
                                // The pks array holds one JSON object per remaining item, built in
                                // local or package form according to the local flag.
                                pks.put(scanItem.toJson(this.context, local));
                            }

                            JSONObject jobj = new JSONObject();
                            this.putHostInfo(jobj);
                            jobj.put("pks", pks);
                            String testPks = jobj.getString("pks");

                            // The request body combines host identity (sv, hpn, hcs1, ha, hvn,
                            // hvc), pks, device information under info, and optional exif data.
                            this.putDeviceInfo(jobj);
                            NetworkClient netClient = new NetworkClient(this.context, connect_timeout, conn_timeout);
                            String sdkInfoVersion = AppPrefs.getString(this.context, "sdk_info_api_version", "5");
                            this.putExifInfo(jobj);
                            // The configured host_url replaces the region default, so the endpoint
                            // is host_url + "v" + sdk_info_api_version + "/virus/scan", with
                            // version 5 by default.
                            this.baseUrl = AppPrefs.getString(this.context, "host_url", "https://scan-intl.example/");
                            jobj.toString();
                            networkResponseInfos = netClient.postScan(this.baseUrl + "v" + sdkInfoVersion + "/virus/scan", jobj.toString(), scannedInfos);

                            // An empty server answer is recorded as error 13 on both results
                            // objects; it is posted only in the final block, after any stored
                            // verdicts are considered.
                            if (networkResponseInfos.isEmpty()) {
                                scanResult.success = false;
                                scanResult.errorCode = 13;
                                mergedResults.errorCode = scanResult.errorCode;
                                break scan;
                            }

                            networkResponseInfos.size();
                            boolean exifSent = true;
                            // Once exif data has gone out, extra_info_sent is set, and putExifInfo
                            // then only keeps fields named longitude or latitude.
                            if (jobj.has("exif")) {
                                SharedPreferences infoSetting = this.context.getSharedPreferences("trustlook_ralvorio_sdk_shared_pref", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = infoSetting.edit();
                                editor.putBoolean("extra_info_sent", exifSent);
                                editor.commit();
                            }

                            ArrayList gwpAppInfoList = new ArrayList();
                            for (AppInfo appInfo : (List<AppInfo>) networkResponseInfos) {
                                // A cancel during delivery posts what=7 and discards the whole
                                // network batch, including verdicts already posted.
                                if (this.cancelled) {
                                    postResult(7, 0);
                                    scanResult = null;
                                    break scan;
                                }

                                // Entries flagged with interestFlag 1 are saved and trigger
                                // scheduling of the periodic job after the loop.
                                if (appInfo.interestFlag == 1) {
                                    gwpAppInfoList.add(appInfo);
                                }

                                // Each cloud verdict is checked locally for EICAR before it is
                                // posted, so a test file is reported as score 8 even if the cloud
                                // scored it lower.
                                checkEicarFile(appInfo);
                                postResult(3, appInfo);
                            }

                            if (gwpAppInfoList.size() > 0) {
                                AppUtils.saveInterestList(this.context, gwpAppInfoList);
                                scheduleJob(this);
                            }

                            // 限制结果表最多保留500条
                            ScanResultDb resultDb = (ScanResultDb) AppDataManager.getInstance(this.context).appInfoDb;
                            ((SQLiteDatabase) resultDb.database).execSQL("DROP TRIGGER if exists delete_app_info");
                            // The trigger keeps table_appinfo at 500 rows: with 503 rows after an
                            // insert, the 3 rows with the lowest _id are deleted. It is dropped
                            // and recreated after each successful upload.
                            String queue_config = String.format("CREATE TRIGGER if not exists delete_app_info AFTER INSERT ON table_appinfo WHEN (select count(*) from table_appinfo) > %1$s BEGIN DELETE FROM table_appinfo WHERE table_appinfo._id IN  (SELECT table_appinfo._id FROM table_appinfo ORDER BY table_appinfo._id limit (select count(*) -%1$s from table_appinfo )); END", String.valueOf(500L));
                            ((SQLiteDatabase) resultDb.database).execSQL(queue_config);
                            if (TaggedHolder.sharedInstance == null) {
                                TaggedHolder.sharedInstance = new TaggedHolder(this.context);
                            }
                            PkgInfoDbHelper cache_dbHelper = (PkgInfoDbHelper) TaggedHolder.sharedInstance.value;
                            // Opens the metadata database on demand when the helper has not opened
                            // it yet.
                            if ((SQLiteDatabase) cache_dbHelper.database == null) {
                                cache_dbHelper.database = ((LargeAppDbHelper) cache_dbHelper.helper).getWritableDatabase();
                            }
                            DatabaseUtils.queryNumEntries((SQLiteDatabase) cache_dbHelper.database, "simplifiedapp");

                            scanResult.success = true;
                            scanResult.results = networkResponseInfos;
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                            // The error is posted here; mergedResults.errorCode stays 0, so the
                            // final block does not post it a second time and the method returns
                            // null.
                            int errorCode = toErrorCode(e);
                            this.postResult(4, errorCode);
                            scanResult.success = false;
                            scanResult.errorCode = errorCode;
                        }
                    }

                    // A null scanResult (cancel) or null results (error or empty answer) adds
                    // nothing to the merged output.
                    if (scanResult != null && scanResult.results != null) {
                        scanResult.results.size();
                        // Network verdicts are appended to the list of stored verdicts when there
                        // is one; otherwise the network result becomes the merged result.
                        if (mergedResults.results != null) {
                            mergedResults.results.addAll(scanResult.results);
                        } else {
                            mergedResults = scanResult;
                        }
                        mergedResults.success = true;
                    }
                }
            } else {
                mergedResults = null;
            }
        }

        // Any results at all, stored or from the network, are returned even if part of the batch
        // failed.
        if (mergedResults != null && mergedResults.results != null) {
            allAppsResult.addAll(mergedResults.results);
            mergedResults.results.size();
            return allAppsResult;
        }

        // Reached without results: an error recorded but not yet posted, such as 13, is posted
        // now, and a failed batch returns null.
        if (mergedResults != null && !mergedResults.success) {
            if (mergedResults.errorCode != 0) {
                this.postResult(4, mergedResults.errorCode);
            }
            allAppsResult = null;
        }
        return allAppsResult;
    }


    /**
     * 向handler发送消息的方法
     *
     * @param what 代号
     * @param obj  数据
     */
    public final void postResult(int what, Serializable obj) {
        // Every notification uses a fresh Message with the given what and obj and goes through the
        // main-looper handler; scanning code uses 3 for a verdict, 4 for an error code and 7 for
        // cancel.
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        this.handler.sendMessage(msg);
    }

    /**
     * read device envirment info
     *
     * @param infoObj infoObj
     * @throws JSONException
     */
    public final void putDeviceInfo(JSONObject infoObj) throws JSONException {

        // Builds the info object sent with the upload; a JSONException while filling it only stops
        // filling, and the partial object is still attached.
        JSONObject deviceInfo = new JSONObject();
        Context localCtx = this.context;
        try {
            Locale locale = null;
            if (localCtx != null) {
                locale = localCtx.getResources().getConfiguration().locale;
                if (null != locale) {
                    // The locale text is lowercased, for example en_US becomes en_us, and a null
                    // locale falls back to en_us.
                    deviceInfo.put(deviceLocale, locale.toString().toLowerCase());
                } else {
                    deviceInfo.put(deviceLocale, Locale.US.toString().toLowerCase());
                }
            }
            if (Build.MODEL != null) {
                deviceInfo.put(deviceModel, Build.MODEL);
            }
            if (Build.VERSION.RELEASE != null) {
                deviceInfo.put(deviceOSVersion, Build.VERSION.RELEASE);
            }
            if (Build.VERSION.SECURITY_PATCH != null) {
                deviceInfo.put(deviceOSPatchDate, Build.VERSION.SECURITY_PATCH);
            }

            if (FragmentState.getDeviceId() != null) {
                deviceInfo.put(deviceId, FragmentState.getDeviceId());
            }
        } catch (JSONException e) {

        }

        // Always attached under info, even if empty, so the server receives the key on every
        // upload.
        infoObj.put(deviceInfoKey, deviceInfo);

    }

    /**
     * This function will return all installed pkg in current device
     *
     * @return packageNames that is currently installed in device not include system Ap and the host app
     */
    public final ArrayList getInstalledAppPackages() {
        // Lists installed packages other than the host app and the ones flagged as system apps; if
        // the listing fails, it returns an empty list.
        ArrayList packageNames = new ArrayList();
        PackageManager packageManager = this.context.getPackageManager();
        List installedPackages = null;
        try {
            installedPackages = packageManager.getInstalledPackages(PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            LogUtils.logError(e, f_2.a("getInstalledPackages failed:"));
        }

        if (installedPackages != null) {
            installedPackages.size();

            for (PackageInfo pi : (List<PackageInfo>) installedPackages) {
                // The host app is excluded by comparing package names, so the scanner never
                // uploads itself.
                if (!pi.packageName.equals(this.context.getPackageName())) {
                    try {
                        // A package whose flags cannot be read, for example because
                        // applicationInfo is null, is skipped like a system app.
                        boolean systemAp = (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                        if (systemAp) {
                            continue;
                        }
                    } catch (Exception e) {
                        Log.w("TL", "Can not find " + pi.packageName + "installed on device");
                        continue;
                    }

                    packageNames.add(pi.packageName);
                }
            }
        } else {
            Log.w("TL", "Fail to get installed packages");
        }

        return packageNames;
    }

    /**
     * 对大于100M的APK单独扫描
     *
     * @param executor            线程池
     * @param packageNameSpis     扫描目标列表(SimplifiedPkgInfo)
     * @param dbHelper            数据库用
     * @param packageName2SPICach KV：( *.apk, SimplifiedPkgInfo)
     * @return 扫描结果列表
     */
    public final ArrayList scanBySize(ThreadPoolExecutor executor, ArrayList packageNameSpis, PkgInfoDbHelper dbHelper, HashMap packageName2SPICach, boolean b) {
        // Splits the targets at 100 MiB and runs runRalvoRio on each group with the same executor.
        // Both groups go through key verification and any upload, and the method returns the
        // concatenated results, small files first.
        ArrayList small = new ArrayList();
        ArrayList large = new ArrayList();
        SimplifiedPkgInfo spi;
        // 根据大小进行分区
        for (Iterator iterator = packageNameSpis.iterator(); iterator.hasNext(); ) {
            spi = (SimplifiedPkgInfo) iterator.next();
            // 104857600 bytes is 100 MiB; a file of exactly that size counts as small, and a
            // missing file has length 0 and also counts as small.
            if (new File(spi.apkPath).length() <= 104857600L) {
                small.add(spi);
            } else {
                large.add(spi);
            }
        }

        // 先扫小文件
        ArrayList scans = small;

        scans.size();
        System.currentTimeMillis();

        // 输出结果
        ArrayList networkResponseInfos = new ArrayList();

        // Each half is a full runRalvoRio with its own key check and upload. A null from one
        // half, after a cancel or error, drops only that half's results.
        ArrayList temp_scanResult = this.runRalvoRio(executor, scans, dbHelper, packageName2SPICach, b);

        if (temp_scanResult != null) {
            if (temp_scanResult.size() > 0) {
                networkResponseInfos.addAll(temp_scanResult);
            }
        }


        System.currentTimeMillis();

        // 再扫大文件
        scans = large;
        scans.size();
        // If the first half was cancelled, the executor is already shut down, so this call posts
        // what=7 and returns null, contributing nothing.
        temp_scanResult = this.runRalvoRio(executor, scans, dbHelper, packageName2SPICach, b);
        if (temp_scanResult != null) {
            if (temp_scanResult.size() > 0) {
                networkResponseInfos.addAll(temp_scanResult);
            }
        }

        System.currentTimeMillis();

        return networkResponseInfos;
    }

    /**
     * 按extra_info_field配置写入附加信息
     */
    public final void putExifInfo(JSONObject infoObj) throws JSONException {
        // Adds an exif object to the upload body based on the comma-separated extra_info_field
        // preference; with that preference empty nothing is added.
        Context localCtx = this.context;
        String extraInfoField = AppPrefs.getString(localCtx, "extra_info_field", "");
        if (!FragmentState.isEmpty(extraInfoField)) {
            String[] extraInfoArray = extraInfoField.split(",");
            ArrayList locationFields = new ArrayList();
            List extraInfoFields = locationFields;
            SharedPreferences infoSetting = localCtx.getSharedPreferences("trustlook_ralvorio_sdk_shared_pref", Context.MODE_PRIVATE);
            // Before the first exif upload since construction, every listed field is used;
            // afterwards only fields named longitude or latitude are kept.
            if (infoSetting.getBoolean("extra_info_sent", false)) {
                // 已发送过时只取经纬度
                for (String info : extraInfoArray) {
                    if (info.equals("longitude") || info.equals("latitude")) {
                        locationFields.add(info);
                    }
                }
            } else {
                extraInfoFields = Arrays.asList(extraInfoArray);
            }

            ArrayList exifInfoList = new ArrayList();
            for (String info : (List<String>) extraInfoFields) {
                ExifInfo exifInfo1 = null;
                // Only device_id produces an entry, and only when a non-empty device id is
                // available; every other field name yields nothing.
                switch (info) {
                    case "device_id":
                        exifInfo1 = new ExifInfo();
                        exifInfo1.deviceId = FragmentState.getDeviceId();
                        break;
                }

                if (exifInfo1 != null && exifInfo1.deviceId != null && !exifInfo1.deviceId.isEmpty()) {
                    exifInfoList.add(exifInfo1);
                }
            }

            // All entries write the same di key, so the exif object holds at most one device id,
            // the last one in the list.
            if (exifInfoList.size() >= 1) {
                JSONObject exifJsonList = new JSONObject();
                for (ExifInfo info : (ArrayList<ExifInfo>) exifInfoList) {
                    exifJsonList.put("di", info.deviceId);
                }
                infoObj.put("exif", exifJsonList);
                String exifJsonsting = infoObj.getString("exif");
            }
        }
    }

    /**
     * read sdk and host info
     *
     * @param hostObj hostObj
     * @throws JSONException
     */
    public final void putHostInfo(JSONObject hostObj) throws JSONException {

        // Fixed SDK version string sent as sv, followed by the host package name and certificate
        // hash.
        hostObj.put(sdkVer, "5.0.5.20230501");

        Context localCtx = this.context;
        hostObj.put(hostPkgName, localCtx.getPackageName());
        String unused = this.getSignatureSha1();
        // The certificate hash is included only when getSignatureSha1 succeeded; on failure the
        // hcs1 key is absent.
        if (unused != null) {
            hostObj.put(hostCertSHA1new, unused);
        }
        // Sends the static appKey under ha; when appKey is null, JSONObject.put with a null value
        // leaves no ha entry.
        hostObj.put(hostApiKey, appKey);

        String verName = null;
        try {
            verName = localCtx.getPackageManager().getPackageInfo(localCtx.getPackageName(), 0).versionName;
        } catch (Exception e) {

        }
        if (verName != null) {
            hostObj.put(hostVerName, verName);
        }

        Integer verCode = null;
        try {
            // The version name and version code are looked up separately; each is added only if
            // its own lookup succeeded, with the code sent as text.
            verCode = localCtx.getPackageManager().getPackageInfo(localCtx.getPackageName(), 0).versionCode;
        } catch (Exception e) {

        }
        if (verCode != null) {
            hostObj.put(hostVerCode, verCode.toString());
        }

    }

    static {
        // Fills the region map once, at class load, before any constructor reads it; a region not
        // listed here leaves baseUrl null.
        regionUrls.put(Region.INTL, "https://scan-intl.example/");
        regionUrls.put(Region.CHN, "https://scan-cn.example/");
        regionUrls.put(Region.BAIDU, "http://scan-query.example/");
    }
}
