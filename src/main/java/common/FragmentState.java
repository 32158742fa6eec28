package common;

import android.content.Context;
import android.os.Build;

import app.ralvorio.CloudScanner;

import java.security.MessageDigest;

/**
 * Static helpers of the cloud scanner (CloudScanner names them common.FragmentState): the API key,
 * a device id, the EICAR test signature and an empty-text test.
 */
public final class FragmentState {

    /** The EICAR anti-virus test file's 68-byte signature. */
    public static final String EICAR_SIGNATURE = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    private static String deviceId;

    private FragmentState() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * The scan service API key: CloudScanner.appKey when the app set one, otherwise the "api_key"
     * value of the scanner's preferences (empty when neither is set).
     */
    public static String getApiKey(Context context) {
        if (!isEmpty(CloudScanner.appKey)) {
            return CloudScanner.appKey;
        }
        return context.getSharedPreferences("trustlook_ralvorio_sdk_shared_pref", Context.MODE_PRIVATE).getString("api_key", "");
    }

    /**
     * A device id that needs no permission: the MD5 of the build properties, the same for every
     * call on one device. Null if MD5 is unavailable.
     */
    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            String source = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    hex.append(String.format("%02x", b & 0xff));
                }
                deviceId = hex.toString();
            } catch (Exception e) {
                return null;
            }
        }
        return deviceId;
    }

    public static String getEicarSignature() {
        return EICAR_SIGNATURE;
    }
}
