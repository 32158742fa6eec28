package com.android.volley.toolbox;

/** Volley's disk cache in the folder a supplier gives (own name used by AppUtils.newRequestQueue). */
public class e_2 extends DiskBasedCache {
    public e_2(DiskBasedCache.FileSupplier rootDirectorySupplier) {
        super(rootDirectorySupplier);
    }
}
