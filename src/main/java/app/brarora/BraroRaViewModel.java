package app.brarora;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.model.AppsSortOrder;
import app.usage.AppData;
import app.usage.AppUsageCollector;

/**
 * Holds the selected permission filters (apps) and sort mode for the apps screen; the sort mode starts as AZ.
 */
public final class BraroRaViewModel extends ViewModel {
    public final MutableLiveData<java.util.List<z7.AppInfo>> apps = new MutableLiveData<>();
    public AppUsageCollector appManager;
    public final MutableLiveData<AppsSortOrder> sortMode = new MutableLiveData<>(AppsSortOrder.AZ);

    public BraroRaViewModel() {
        new ArrayList();
    }

    /**
     * appManager must be assigned before first use; reading it earlier goes through
     * throwUninitializedPropertyAccessException instead of returning null.
     */
    public final AppUsageCollector getAppManager() {
        AppUsageCollector appUsageCollector = this.appManager;
        if (appUsageCollector != null) {
            return appUsageCollector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appManager");
        return null;
    }
}
