package com.android.volley.toolbox;

import java.util.Comparator;

import app.model.FileItem;
import app.scan.AppInfo;

/**
 * Comparators by kind. Kinds 4 to 9 order the file list's FileItems (DeviceInfo's sorts, for the
 * file manager's sort choices): 4 name A to Z, 5 name Z to A (case-insensitive), 6 newest first,
 * 7 oldest first, 8 largest first, 9 smallest first. Kind 10 orders queued scan packages (AppInfo)
 * by size, smallest first.
 */
public class a_2 implements Comparator<Object> {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object left, Object right) {
        if (kind >= 4 && kind <= 9) {
            FileItem a = (FileItem) left;
            FileItem b = (FileItem) right;
            switch (kind) {
                case 4:
                    return a.name.compareToIgnoreCase(b.name);
                case 5:
                    return b.name.compareToIgnoreCase(a.name);
                case 6:
                    return Long.compare(b.lastModified, a.lastModified);
                case 7:
                    return Long.compare(a.lastModified, b.lastModified);
                case 8:
                    return Long.compare(b.size, a.size);
                default:
                    return Long.compare(a.size, b.size);
            }
        }
        AppInfo a = (AppInfo) left;
        AppInfo b = (AppInfo) right;
        return Long.compare(a.size, b.size);
    }
}
