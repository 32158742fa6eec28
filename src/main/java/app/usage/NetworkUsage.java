/*
 * Value holder for one package's Wi-Fi and mobile byte counts, sent and received, with equality
 * and hashing over all five fields.
 */
package app.usage;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkUsage {
    public final String packageName;
    public final long bytesSentWifi;
    public final long bytesReceivedWifi;
    public final long bytesSentMobile;
    public final long bytesReceivedMobile;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkUsage)) {
            return false;
        }
        NetworkUsage other = (NetworkUsage) obj;
        // Two instances are equal only when the package names match, both possibly null, and all
        // four counters are identical.
        return Intrinsics.areEqual(this.packageName, other.packageName) && this.bytesSentWifi == other.bytesSentWifi && this.bytesReceivedWifi == other.bytesReceivedWifi && this.bytesSentMobile == other.bytesSentMobile && this.bytesReceivedMobile == other.bytesReceivedMobile;
    }

    @Override
    public final int hashCode() {
        String packageName = this.packageName;
        int hashCode = packageName == null ? 0 : packageName.hashCode();
        // The seed is the package name's hash (0 for null) times 31. The nested calls take
        // bytesSentWifi innermost, then bytesReceivedWifi and bytesSentMobile, and Long.hashCode
        // of bytesReceivedMobile is added to their result last.
        return Long.hashCode(this.bytesReceivedMobile) + androidx.media3.extractor.text.cea.a_2.e(this.bytesSentMobile, androidx.media3.extractor.text.cea.a_2.e(this.bytesReceivedWifi, androidx.media3.extractor.text.cea.a_2.e(this.bytesSentWifi, hashCode * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "NetworkUsage(packageName=" + this.packageName + ", bytesSentWifi=" + this.bytesSentWifi + ", bytesReceivedWifi=" + this.bytesReceivedWifi + ", bytesSentMobile=" + this.bytesSentMobile + ", bytesReceivedMobile=" + this.bytesReceivedMobile + ")";
    }

    /**
     * The counters are stored as given, with no range checks, so zero or negative values are kept.
     */
    public NetworkUsage(String packageName, long bytesSentWifi, long bytesReceivedWifi, long bytesSentMobile, long bytesReceivedMobile) {
        this.packageName = packageName;
        this.bytesSentWifi = bytesSentWifi;
        this.bytesReceivedWifi = bytesReceivedWifi;
        this.bytesSentMobile = bytesSentMobile;
        this.bytesReceivedMobile = bytesReceivedMobile;
    }
}
