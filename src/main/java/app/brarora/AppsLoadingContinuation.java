/*
 * Runs as a coroutine body that fills the shared AppUsageCollector's app list when that list is
 * empty. It reaches the collector through the fragment's view model and asks the package manager
 * for installed applications, keeping only the non-system ones. For each kept app it builds an
 * AppData from the label, icon, permission grants plus two derived entries, storage stats, and
 * network usage when the permission map has an INTERNET entry. After the loop it refreshes usage
 * stats on the collector and tells the collector's listener to update its list.
 */
package app.brarora;

import android.app.usage.StorageStats;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import com.utils.antivirustoolkit.ui.apps_monitoring.BraroRaFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.usage.AppData;
import app.usage.AppUsageCollector;
import app.prompt.AppPrefs;

public final class AppsLoadingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BraroRaFragment fragment;

    public AppsLoadingContinuation(BraroRaFragment braroRaFragment, Continuation $completion) {
        super(2, $completion);
        this.fragment = braroRaFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new AppsLoadingContinuation(this.fragment, $completion);
    }

    @Override
    public final Object invoke(Object $this$CoroutineScope, Object $completion) {
        // Builds a fresh instance bound to the given continuation and runs the body at once. The
        // body has no suspension point, so it finishes before invoke returns Unit.
        AppsLoadingContinuation continuation = (AppsLoadingContinuation) create($this$CoroutineScope, (Continuation) $completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in the resume value before any work starts.
        kotlin.ResultKt.throwOnFailure($result);
        BraroRaViewModel viewModel = this.fragment.viewModel;
        // The fragment's viewModel must be set before this coroutine runs; otherwise Kotlin's
        // uninitialized-property exception is thrown.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        AppUsageCollector appManager = viewModel.getAppManager();
        ArrayList apps = appManager.apps;
        // Load the installed apps only once
        if (apps == null || apps.isEmpty()) {
            apps.clear();
            Context context = appManager.context;
            // Flag 128 is PackageManager.GET_META_DATA, so each returned ApplicationInfo includes
            // its meta-data.
            List<ApplicationInfo> installedApplications = context.getPackageManager().getInstalledApplications(128);
            Intrinsics.checkNotNullExpressionValue(installedApplications, "getInstalledApplications(...)");
            ArrayList userApps = new ArrayList<>();
            for (ApplicationInfo candidate : installedApplications) {
                int flags = candidate.flags;
                // Skip system apps and updated system apps
                if ((flags & 1) == 0 && (flags & 0x80) == 0) {
                    userApps.add(candidate);
                }
            }
            for (ApplicationInfo info : (ArrayList<ApplicationInfo>) userApps) {
                // Each app gets its own try block. If a lookup fails for one package, for example
                // getApplicationIcon throwing NameNotFoundException after the package disappears,
                // that app is dropped and the loop moves on.
                try {
                    String label = info.loadLabel(context.getPackageManager()).toString();
                    String packageName = info.packageName;
                    Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                    Drawable applicationIcon = context.getPackageManager().getApplicationIcon(packageName);
                    Intrinsics.checkNotNullExpressionValue(applicationIcon, "getApplicationIcon(...)");
                    String permissionsPackage = info.packageName;
                    Intrinsics.checkNotNullExpressionValue(permissionsPackage, "packageName");
                    // The returned map is changed in place: the StorageManager and MediaAccess
                    // keys are added next to the real permission names before the map is stored in
                    // AppData.
                    LinkedHashMap permissions = appManager.getPermissionGrants(permissionsPackage);
                    permissions.put("StorageManager", appManager.hasAllFilesAccess(info));
                    // Any of these media or storage permissions set to true counts as media access
                    boolean mediaAccess = Boolean.TRUE.equals((Boolean) permissions.get("android.permission.MEDIA_CONTENT_CONTROL"))
                            || Boolean.TRUE.equals((Boolean) permissions.get("android.permission.MANAGE_MEDIA"))
                            || Boolean.TRUE.equals((Boolean) permissions.get("android.permission.READ_MEDIA_VIDEO"))
                            || Boolean.TRUE.equals((Boolean) permissions.get("android.permission.READ_MEDIA_IMAGES"))
                            || Boolean.TRUE.equals((Boolean) permissions.get("android.permission.READ_EXTERNAL_STORAGE"))
                            || Boolean.TRUE.equals((Boolean) permissions.get("android.permission.WRITE_EXTERNAL_STORAGE"));
                    // A missing or null permission entry counts as false here through
                    // Boolean.TRUE.equals.
                    permissions.put("MediaAccess", mediaAccess);
                    String statsPackage = info.packageName;
                    Intrinsics.checkNotNullExpressionValue(statsPackage, "packageName");
                    // AppsAdapter reads a null stats value as zero bytes.
                    StorageStats stats = appManager.queryStorageStats(statsPackage);
                    LinkedHashMap usage = new LinkedHashMap<>();
                    // The test is whether the key is present, not its value, so an INTERNET entry
                    // set to false still triggers the load. Apps without the key keep an empty
                    // map.
                    if (permissions.containsKey("android.permission.INTERNET")) {
                        usage = appManager.loadNetworkUsage(info);
                    }
                    // Apps are added in the order the package manager returned them, minus any
                    // that failed.
                    apps.add(new AppData(info, label, applicationIcon, info.packageName, permissions, usage, stats, 32));
                } catch (Exception e) {}
            }
            // Both calls run once, after the loop, so they follow the complete list rather than
            // each addition.
            appManager.refreshUsageStats();
            appManager.listener.updateList();
        }
        // When the list already has entries, nothing is reloaded and the listener is not notified.
        return Unit.INSTANCE;
    }
}
