/*
 * Feeds the apps screen's RecyclerView from a list of AppData. Entries whose appName is "native"
 * become ad rows (view type 1), and all other entries become app rows (type 0). onCreateViewHolder
 * inflates item_app_ads into an AdViewHolder, or item_app into an AppViewHolder that carries the
 * fragment and the total byte count. onBindViewHolder then either fills an app row with storage,
 * permission and weekly-time text, or starts an AppLovin native ad load for an ad row. The list,
 * fragment, total bytes and demo flag are fixed at construction and shared by every bind.
 */
package app.brarora;

import android.app.usage.StorageStats;
import android.app.usage.UsageStats;
import android.content.Context;
import android.os.Build;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.apps_monitoring.BraroRaFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import z2.ForwardingCallback;
import app.databinding.NativeAdBinding;
import app.databinding.StorageItemBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import app.usage.AppData;
import app.usage.UsagePeriod;

public final class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<AppData> apps;
    public final BraroRaFragment callback;
    public final boolean demoMode;
    public final long totalBytes;

    /**
     * The caller's list is stored by reference, so later changes to it show in getItemCount and
     * binds once the RecyclerView is notified. When demoMode is true, every figure on an app row
     * is replaced by the literal "Demo".
     */
    public AppsAdapter(ArrayList<AppData> arrayList, BraroRaFragment braroRaFragment, long j, boolean z) {
        Intrinsics.checkNotNullParameter((Object) arrayList, "dataSet");
        this.callback = braroRaFragment;
        this.totalBytes = j;
        this.demoMode = z;
        this.apps = arrayList;
    }

    @Override
    public int getItemViewType(int i) {
        // Entries named "native" are ad slots
        return Intrinsics.areEqual((Object) this.apps.get(i).appName, (Object) "native") ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter((Object) viewHolder, "viewHolder");
        // App rows are bound here and ad rows in the else branch. A holder of any other type is
        // left untouched.
        if (viewHolder instanceof AppViewHolder) {
            AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
            AppData app = this.apps.get(i);
            Intrinsics.checkNotNullParameter((Object) app, "app");
            StorageItemBaseBinding binding = appViewHolder.binding;
            binding.setItem(app);
            binding.icon.setImageDrawable(app.appIcon);
            // extraBytes stays 0 when storageStats is null, so an app without stats shows zero
            // bytes and the minimum bar.
            long extraBytes = 0L;
            StorageStats storageStats = app.storageStats;
            long usedBytes;
            // Both branches add data and app bytes, data already including cache. On API 31+ the external cache is added
            // on top. On older releases the app bytes arrive as extraBytes instead. Missing stats
            // count as zero.
            if (Build.VERSION.SDK_INT >= 31) {
                usedBytes = (storageStats != null ? storageStats.getDataBytes() : 0L)
                        + (storageStats != null ? storageStats.getAppBytes() : 0L);
                if (storageStats != null) {
                    extraBytes = storageStats.getExternalCacheBytes();
                }
            } else {
                usedBytes = (storageStats != null ? storageStats.getDataBytes() : 0L);
                if (storageStats != null) {
                    extraBytes = storageStats.getAppBytes();
                }
            }
            // Example: on API 31+, 40 MB data, 10 MB app and 5 MB external cache give a totalUsed
            // of 55 MB. Before API 31 the same stats give 40 + 10 = 50 MB, because external cache
            // is not counted there.
            long totalUsed = usedBytes + extraBytes;
            // The division runs in float and the int cast truncates. For example, 55 MB of a 1,000
            // MB total gives 5.5 and then 5, which the check below raises to 10. A zero totalBytes
            // with zero usage yields NaN, which casts to 0.
            int percent = (int) ((float) totalUsed / appViewHolder.totalBytes * 100);
            LinearProgressIndicator progress = binding.progress;
            progress.setProgress(percent);
            // Keep a minimal visible bar for small apps
            if (progress.getProgress() < 10) {
                progress.setProgress(10);
            }
            String sizeText = com.bumptech.glide.e_2.sizeText(totalUsed);
            Context context = appViewHolder.context;
            Spanned storageSpanned = HtmlCompat.fromHtml(
                    context.getString(R.string.apps_storage_usage, new Object[]{this.demoMode ? "Demo" : sizeText}), 0);
            binding.storageUsage.setText(storageSpanned);
            StringBuilder builder = new StringBuilder();
            // Copies only entries whose value is true, in insertion order. The cast unboxes each
            // value, so a null value in appPermissionsMap would throw here.
            Map grantedPermissions = new LinkedHashMap<>();
            Map permissions = app.appPermissionsMap;
            for (Map.Entry entry : (Set<Map.Entry>) permissions.entrySet()) {
                if ((Boolean) entry.getValue()) {
                    grantedPermissions.put(entry.getKey(), entry.getValue());
                }
            }
            // Builds "granted/total": for example, 3 true entries out of 8 gives "3/8". The total
            // counts every key in the map, granted or not.
            String permissionsCount = builder.append(grantedPermissions.size()).append('/').append(permissions.size()).toString();
            Spanned permissionsSpanned = HtmlCompat.fromHtml(
                    context.getString(R.string.apps_permissions, this.demoMode ? "Demo" : permissionsCount), 0);
            binding.permissions.setText(permissionsSpanned);
            // Foreground time comes from the weekly interval only. weekStats is null for apps the
            // weekly usage query did not report.
            UsageStats weekStats = (UsageStats) app.timeUsage.get(UsagePeriod.WEEK);
            // A missing weekly entry is shown as the formatted zero duration rather than left
            // blank.
            String timeText = weekStats != null ? com.bumptech.glide.e_2.durationText(weekStats.getTotalTimeInForeground()) : com.bumptech.glide.e_2.durationText(0L);
            Spanned timeSpanned = HtmlCompat.fromHtml(
                    context.getString(R.string.apps_time_usage, this.demoMode ? "Demo" : timeText), 0);
            binding.timeUsage.setText(timeSpanned);
            // A new click listener is set on every bind, replacing the one from the row's previous
            // use, and receives this holder and the app just bound.
            binding.getRoot().setOnClickListener(new com.google.android.material.snackbar.a_2(8, appViewHolder, app));
        } else if (viewHolder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
            // Only this null check touches the list entry. The ad content comes entirely from the
            // loader.
            Intrinsics.checkNotNullParameter((Object) this.apps.get(i), "app");
            Context context = adViewHolder.context;
            // A new loader is created and loadAd is called on every bind of an ad row, so bringing
            // an ad row back into view requests a fresh ad. The ad unit id comes from the
            // applovin_native string resource.
            MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(context.getString(R.string.applovin_native), context);
            maxNativeAdLoader.setRevenueListener(new ForwardingCallback(adViewHolder, 4));
            // The listener also gets the loader, so it can reload on expiry, and the holder, so a
            // loaded ad lands in this row's adView.
            maxNativeAdLoader.setNativeAdListener(new BigNativeAdListener(maxNativeAdLoader, adViewHolder));
            maxNativeAdLoader.loadAd();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter((Object) viewGroup, "parent");
        // Type 1 matches the ad slots chosen in getItemViewType. Any other value, including 0,
        // falls through to an app row.
        if (i == 1) {
            int adStable = AdViewHolder.$stable;
            LayoutInflater adInflater = LayoutInflater.from(viewGroup.getContext());
            int adBindingInit = NativeAdBinding.DEFAULT_INDEX;
            // attachToRoot is false because the RecyclerView attaches each row itself.
            NativeAdBinding nativeAdBinding = (NativeAdBinding) ViewDataBinding.inflateInternal(adInflater, R.layout.item_app_ads, viewGroup, false, DataBindingUtil.getDefaultComponent());
            Intrinsics.checkNotNullExpressionValue((Object) nativeAdBinding, "inflate(...)");
            Context adContext = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue((Object) adContext, "getContext(...)");
            return new AdViewHolder(adContext, nativeAdBinding);
        }
        // The fragment and totalBytes go into every app holder, and onBindViewHolder reads the
        // divisor from the holder rather than from the adapter.
        int appStable = AppViewHolder.$stable;
        long j = this.totalBytes;
        BraroRaFragment animationState = this.callback;
        Intrinsics.checkNotNullParameter((Object) animationState, "callback");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i2 = StorageItemBaseBinding.DEFAULT_VALUE;
        StorageItemBaseBinding storageItemBaseBinding = (StorageItemBaseBinding) ViewDataBinding.inflateInternal(from, R.layout.item_app, viewGroup, false, DataBindingUtil.getDefaultComponent());
        Intrinsics.checkNotNullExpressionValue((Object) storageItemBaseBinding, "inflate(...)");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue((Object) context, "getContext(...)");
        return new AppViewHolder(context, storageItemBaseBinding, animationState, j);
    }

    @Override
    public int getItemCount() {
        // Ad entries and app entries are counted together, since both live in the same list.
        return this.apps.size();
    }
}
