/*
 * Wraps one AppInfo scan result, with equality decided by the wrapped item's equals applied to the
 * object passed in.
 */
package app.scan2;

import app.scan.AppInfo;

public final class ScanItemWrapper {
    public final AppInfo item;

    public ScanItemWrapper(AppInfo appInfo) {
        this.item = appInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        return this.item.equals(obj);
    }
}
