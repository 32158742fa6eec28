package app.data;

import android.content.Context;

import app.storage2.ScanResultDb;

/**
 * The one instance of the cloud scanner's data: appInfoDb, its verdict cache. CloudScanner and the
 * upload job reach it through getInstance.
 */
public final class AppDataManager {

    private static volatile AppDataManager instance;

    public final Object appInfoDb;

    private AppDataManager(Context context) {
        this.appInfoDb = new ScanResultDb(context);
    }

    public static AppDataManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDataManager.class) {
                if (instance == null) {
                    instance = new AppDataManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
