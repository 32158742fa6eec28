/*
 * Immutable value holder for one installed app: info, name, icon and package, maps of permissions,
 * usage time and network usage, and storage stats. equals, hashCode and toString use all eight
 * fields. The constructor takes a bitmask that picks defaults: a set bit replaces its argument
 * with null or with a new empty map.
 */
package app.usage;

import android.app.usage.StorageStats;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AppData {
    public final ApplicationInfo appInfo;
    public final String appName;
    public final Drawable appIcon;
    public final String packageName;
    /**
     * The three maps are never null after construction, which is why hashCode calls them without
     * null checks.
     */
    public final Map appPermissionsMap;
    public final Map timeUsage;
    public final Map networkUsage;
    public final StorageStats storageStats;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppData)) {
            return false;
        }
        AppData other = (AppData) obj;
        return Intrinsics.areEqual(this.appInfo, other.appInfo) && Intrinsics.areEqual(this.appName, other.appName) && Intrinsics.areEqual(this.appIcon, other.appIcon) && Intrinsics.areEqual(this.packageName, other.packageName) && Intrinsics.areEqual(this.appPermissionsMap, other.appPermissionsMap) && Intrinsics.areEqual(this.timeUsage, other.timeUsage) && Intrinsics.areEqual(this.networkUsage, other.networkUsage) && Intrinsics.areEqual(this.storageStats, other.storageStats);
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added and the sum multiplied by 31, with null fields counting as 0;
        // for example, null scalar fields with three empty maps hash to 0.
        int hashCode = (this.appInfo == null ? 0 : this.appInfo.hashCode()) * 31;
        String appName = this.appName;
        int hashCode2 = (hashCode + (appName == null ? 0 : appName.hashCode())) * 31;
        Drawable drawable = this.appIcon;
        int hashCode3 = (hashCode2 + (drawable == null ? 0 : drawable.hashCode())) * 31;
        String packageName = this.packageName;
        int hashCode4 = (hashCode3 + (packageName == null ? 0 : packageName.hashCode())) * 31;
        int hashCode5 = (this.appPermissionsMap.hashCode() + hashCode4) * 31;
        int hashCode6 = (this.timeUsage.hashCode() + hashCode5) * 31;
        int hashCode7 = (this.networkUsage.hashCode() + hashCode6) * 31;
        StorageStats storageStats = this.storageStats;
        return hashCode7 + (storageStats == null ? 0 : storageStats.hashCode());
    }

    @Override
    public final String toString() {
        return "AppData(appInfo=" + this.appInfo + ", appName=" + this.appName + ", appIcon=" + this.appIcon + ", packageName=" + this.packageName + ", appPermissionsMap=" + this.appPermissionsMap + ", timeUsage=" + this.timeUsage + ", networkUsage=" + this.networkUsage + ", storageStats=" + this.storageStats + ")";
    }

    /**
     * Bits 1, 2, 4 and 8 null out appInfo, appName, appIcon and packageName; bits 16, 32 and 64
     * swap in empty permission, time and network maps; bit 128 nulls stats. With bit 32 clear, the
     * check below throws. Example: i = 32 keeps every argument and only creates timeUsage, and i =
     * 48 also empties permissions.
     */
    public AppData(ApplicationInfo applicationInfo, String name, Drawable icon, String pkgName, LinkedHashMap permissions, LinkedHashMap network, StorageStats stats, int i) {
        Map appPermissionsMap = (i & 16) != 0 ? new LinkedHashMap() : permissions;
        // timeUsage has no argument; it only exists when its default bit is set
        Map timeUsage = (i & 32) != 0 ? new LinkedHashMap() : null;
        Map networkUsage = (i & 64) != 0 ? new LinkedHashMap() : network;
        // The checks run after defaults are chosen, so a null map argument passes only when its
        // bit swaps in a new map.
        Intrinsics.checkNotNullParameter(appPermissionsMap, "appPermissionsMap");
        Intrinsics.checkNotNullParameter(timeUsage, "timeUsage");
        Intrinsics.checkNotNullParameter(networkUsage, "networkUsage");
        this.appInfo = (i & 1) != 0 ? null : applicationInfo;
        this.appName = (i & 2) != 0 ? null : name;
        this.appIcon = (i & 4) != 0 ? null : icon;
        this.packageName = (i & 8) != 0 ? null : pkgName;
        this.appPermissionsMap = appPermissionsMap;
        this.timeUsage = timeUsage;
        this.networkUsage = networkUsage;
        this.storageStats = (i & 128) != 0 ? null : stats;
    }
}
