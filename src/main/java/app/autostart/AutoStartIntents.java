/*
 * Builds a fixed list of Intents that point at device makers' settings screens for auto-start and
 * background power control, one entry per package and activity name pair. The list is created
 * once, when the class is first loaded, and is shared through one public static field. The class
 * is abstract, so it cannot be instantiated directly, and it carries only that field. Nothing here
 * launches the Intents or checks whether a target activity exists on the running device; that is
 * left to whoever reads the list.
 */
package app.autostart;

import android.content.Intent;
import android.net.Uri;

import app.util.AppUtils;

import com.explorestack.protobuf.adcom.a_2;

import java.util.ArrayList;

/**
 * Vendor-specific settings screens where the user can allow auto-start or background work.
 */
public abstract class AutoStartIntents {
    /**
     * Each element is the result of a_2.d, called with a package name, a class name and a fresh
     * Intent. The mobilemanager FunctionActivity entry is the only one that gets more: setData is
     * called on its result to attach a mobilemanager URI naming the AutoStart function. The field
     * is final, but ArrayList is mutable, so any code can add or remove entries at runtime, and
     * every reader sees that same instance. The raw (ArrayList) cast throws ClassCastException at
     * class load if listOfVarargs returns some other List type.
     */
    public static final ArrayList<Intent> autoStartIntents = (ArrayList) AppUtils.listOfVarargs(
            a_2.d("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity", new Intent()),
            a_2.d("com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.AutobootManageActivity", new Intent()),
            a_2.d("com.huawei.systemmanager",
                    "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity", new Intent()),
            a_2.d("com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.safecenter/.startupapp.StartupAppListActivity", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.StartupAppListActivity", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.safecenter.startupapp.StartupAppListActivity", new Intent()),
            a_2.d("com.oppo.safe",
                    "com.oppo.safe.permission.StartupAppListActivity", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.FakeActivity", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startupapp.StartupAppListActivity", new Intent()),
            a_2.d("com.coloros.safe",
                    "com.coloros.safe.permission.startup.StartupAppListActivity", new Intent()),
            a_2.d("com.coloros.safe",
                    "com.coloros.safe.permission.startupapp.StartupAppListActivity", new Intent()),
            a_2.d("com.coloros.safe",
                    "com.coloros.safe.permission.startupmanager.StartupAppListActivity", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startsettings", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startupapp.startupmanager", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.startupapp.startupmanager", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.privacypermissionsentry.PermissionTopActivity.Startupmanager", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.safecenter.startup.StartupAppListActivity", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.privacypermissionsentry.PermissionTopActivity", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.safecenter.FakeActivity", new Intent()),
            a_2.d("com.iqoo.secure",
                    "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity", new Intent()),
            a_2.d("com.iqoo.secure",
                    "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager", new Intent()),
            a_2.d("com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity", new Intent()),
            a_2.d("com.asus.mobilemanager",
                    "com.asus.mobilemanager.entry.FunctionActivity", new Intent())
                    .setData(Uri.parse("mobilemanager://function/entry/AutoStart")),
            a_2.d("com.oppo.safe",
                    "com.oppo.safe.permission.startup.StartupAppListActivity", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.StartupAppListActivity", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startupapp.StartupAppListActivity", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startupmanager.StartupAppListActivity", new Intent()),
            a_2.d("com.coloros.safe",
                    "com.coloros.safe.permission.startup.StartupAppListActivity", new Intent()),
            a_2.d("com.coloros.safe",
                    "com.coloros.safe.permission.startupapp.StartupAppListActivity", new Intent()),
            a_2.d("com.coloros.safe",
                    "com.coloros.safe.permission.startupmanager.StartupAppListActivity", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startsettings", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startupapp.startupmanager", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startupmanager.startupActivity", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.startupapp.startupmanager", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.safecenter.startupapp.StartupAppListActivity", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.safecenter.StartupAppListActivity", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.privacypermissionsentry.PermissionTopActivity.Startupmanager", new Intent()),
            a_2.d("com.coloros.safecenter",
                    "com.coloros.privacypermissionsentry.PermissionTopActivity", new Intent()),
            a_2.d("com.coloros.oppoguardelf",
                    "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity", new Intent()),
            a_2.d("com.coloros.oppoguardelf",
                    "com.coloros.powermanager.fuelgaue.PowerAppsBgSetting", new Intent()),
            a_2.d("com.coloros.powermanager",
                    "com.coloros.powermanager.fuelgaue.PowerSaveSecondActivity", new Intent()),
            a_2.d("com.coloros.oppoguardelf",
                    "com.coloros.powermanager.fuelgaue.PowerSaverModeActivity", new Intent()),
            a_2.d("com.coloros.oppoguardelf",
                    "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity", new Intent()),
            a_2.d("com.coloros.oppoguardelf",
                    "com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerSaveSecondActivity", new Intent()),
            a_2.d("com.coloros.oppoguardelf",
                    "com.coloros.powermanager.fuelgaue.PowerControlActivity ", new Intent()),
            a_2.d("com.coloros.powermanager",
                    "com.coloros.powermanager.fuelgaue.PowerConsumptionOptimizationActivity", new Intent()),
            a_2.d("com.coloros.powermanager",
                    "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity", new Intent()),
            a_2.d("com.coloros.powermanager",
                    "com.coloros.powermanager.fuelgaue.PowerControlActivity", new Intent()),
            a_2.d("com.coloros.powermanager",
                    "com.coloros.powermanager.fuelgaue.PowerControlDetailActivity", new Intent()),
            a_2.d("com.coloros.powermanager",
                    "com.coloros.powermanager.fuelgaue.PowerControlDetailActivity", new Intent())
    );
}
