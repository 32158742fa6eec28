package app.activity;

import android.app.usage.StorageStatsManager;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.format.Formatter;

import app.coroutines.internal.FunctionLambda;
import app.prompt.AppPrefs;
import app.dispatch.DispatchRunnable;
import app.util.CollectionUtils;

import kotlin.jvm.functions.Function2;

import com.utils.antivirustoolkit.ui.MainActivity;

import java.util.EnumMap;
import java.util.List;
import java.util.UUID;

import kotlinx.coroutines.CoroutineScope;

import app.storage.ListItem;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine body that reads free, total and used space plus a used percentage, then hands them to
 * the activity on the UI thread.
 */
public final class StorageStatsLoader extends FunctionLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public StorageStatsLoader(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance bound to the same activity, so no state is shared
        // between runs.
        return new StorageStatsLoader(this.activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StorageStatsLoader)this.create(((CoroutineScope)p1), ((Continuation)p2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPrefs.throwOnFailure(result);
        Intrinsics.checkNotNullParameter(this.activity, "context");
        // Every volume writes the same four keys, so the last volume that succeeds decides what is
        // shown.
        EnumMap stats = new EnumMap(ListItem.class);
        StorageStatsManager storageStatsManager = (StorageStatsManager)this.activity.getSystemService("storagestats");
        StorageManager storageManager = (StorageManager)this.activity.getSystemService("storage");
        Intrinsics.checkNotNull(storageManager);
        List<StorageVolume> storageVolumes = storageManager.getStorageVolumes();
        Intrinsics.checkNotNullExpressionValue(storageVolumes, "getStorageVolumes(...)");
        // A failure on one volume is printed and the loop moves on; if it fails partway, that
        // volume's earlier keys stay mixed with values from earlier volumes.
        for (StorageVolume volume : storageVolumes) {
            try {
                String uuidString = volume.getUuid();
                UUID uuid = StorageManager.UUID_DEFAULT;
                // Volumes without a parsable UUID fall back to the default storage
                if (uuidString != null) {
                    try {
                        uuid = UUID.fromString(uuidString);
                    } catch (Exception e) {
                        uuid = StorageManager.UUID_DEFAULT;
                    }
                }
                ListItem freeItem = ListItem.FREE;
                // Throws if the storage stats service is absent; the catch below turns that into a
                // skipped volume.
                Intrinsics.checkNotNull(storageStatsManager);
                String freeText = Formatter.formatShortFileSize(this.activity, storageStatsManager.getFreeBytes(uuid));
                Intrinsics.checkNotNullExpressionValue(freeText, "formatShortFileSize(...)");
                stats.put(freeItem, freeText);
                ListItem totalItem = ListItem.TOTAL;
                String totalText = Formatter.formatShortFileSize(this.activity, storageStatsManager.getTotalBytes(uuid));
                Intrinsics.checkNotNullExpressionValue(totalText, "formatShortFileSize(...)");
                stats.put(totalItem, totalText);
                ListItem usedItem = ListItem.USED;
                // Used space is total minus free; both values are queried again here rather than
                // reused from the lines above.
                String usedText = Formatter.formatShortFileSize(this.activity, storageStatsManager.getTotalBytes(uuid) - storageStatsManager.getFreeBytes(uuid));
                Intrinsics.checkNotNullExpressionValue(usedText, "formatShortFileSize(...)");
                stats.put(usedItem, usedText);
                // Used share of total, rounded. Example: 64 GB total and 16 GB free give 48 / 64 *
                // 100 = 75.0, shown as "75%".
                double percentage = ((double)(storageStatsManager.getTotalBytes(uuid) - storageStatsManager.getFreeBytes(uuid))) / ((double)storageStatsManager.getTotalBytes(uuid)) * 100.0;
                stats.put(ListItem.PERCENTAGE, CollectionUtils.roundToInt(percentage) + "%");
            }
            catch(Exception exception) {
                exception.printStackTrace();
            }
        }
        // DispatchRunnable with code 14 receives the map on the UI thread; the map may be empty if
        // every volume failed.
        this.activity.runOnUiThread(new DispatchRunnable(14, this.activity, stats));
        return Unit.INSTANCE;
    }
}
