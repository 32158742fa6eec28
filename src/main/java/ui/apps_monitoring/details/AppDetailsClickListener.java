/*
 * Click handler for the app details screen that dispatches on an action code fixed at
 * construction. Codes 0 and 1 both open the system settings page for the shown app through the
 * fragment's AppUsageCollector. Code 2 starts the system uninstall flow for that package, and any
 * other code pops the navigation back stack. Codes 0 to 2 need the fragment's appManager and
 * appData set and throw UninitializedPropertyAccessException otherwise.
 */
package ui.apps_monitoring.details;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.navigation.fragment.FragmentKt;

import com.utils.antivirustoolkit.ui.apps_monitoring.details.BraroRaDetailsFragment;

import kotlin.jvm.internal.Intrinsics;
import app.usage.AppData;
import app.usage.AppUsageCollector;

public final class AppDetailsClickListener implements View.OnClickListener {
   public final int action;
   public final BraroRaDetailsFragment fragment;

   public AppDetailsClickListener(BraroRaDetailsFragment braroRaDetailsFragment, int i) {
      this.action = i;
      this.fragment = braroRaDetailsFragment;
   }

   @Override
   public final void onClick(View view) {
      BraroRaDetailsFragment fragment = this.fragment;
      switch (this.action) {
         case 0: {
            AppUsageCollector appManager = fragment.appManager;
            if (appManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("appManager");
               throw null;
            }
            AppData appData = fragment.appData;
            if (appData == null) {
               Intrinsics.throwUninitializedPropertyAccessException("appData");
               throw null;
            }
            String packageName = appData.packageName;
            // A null package name is passed on as an empty string.
            appManager.openAppSettings(packageName != null ? packageName : "");
            return;
         }
         // Same steps and checks as code 0.
         case 1: {
            AppUsageCollector appManager = fragment.appManager;
            if (appManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("appManager");
               throw null;
            }
            AppData appData = fragment.appData;
            if (appData == null) {
               Intrinsics.throwUninitializedPropertyAccessException("appData");
               throw null;
            }
            String packageName = appData.packageName;
            appManager.openAppSettings(packageName != null ? packageName : "");
            return;
         }
         case 2: {
            // Only verifies appManager is set; this branch never uses it.
            if (fragment.appManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("appManager");
               throw null;
            }
            AppData appData = fragment.appData;
            if (appData == null) {
               Intrinsics.throwUninitializedPropertyAccessException("appData");
               throw null;
            }
            String packageName = appData.packageName;
            String target = packageName != null ? packageName : "";
            ComponentActivity activity = fragment.requireActivity();
            // asks the system to uninstall the app
            Intent intent = new Intent("android.intent.action.DELETE");
            // With a null package name the data URI becomes just "package:".
            intent.setData(Uri.parse("package:".concat(target)));
            intent.addFlags(268435456);
            // The result goes to the activity's onActivityResult with request code 123, not to
            // this fragment.
            activity.startActivityForResult(intent, 123);
            return;
         }
         // Any code outside 0 to 2, including negative ones, just goes back.
         default:
            FragmentKt.findNavController(fragment).popBackStack();
            return;
      }
   }
}
