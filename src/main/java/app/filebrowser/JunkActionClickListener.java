/*
 * Runs one of five tap actions chosen by kind, reading its inputs from three untyped fields that
 * the creator fills to match. Kind 0 forwards a junk category tap to the category adapter's item
 * callback, but only while that category has files. Every other kind records the agreement
 * setting, reports true to the agreement callback and then dismisses the dialog. They differ only
 * in where the context comes from: the activity itself for kind 1, or a fragment's context for
 * kinds 2, 3 and any other value.
 */
package app.filebrowser;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment;
import com.utils.antivirustoolkit.ui.permissions.PermissionIntroAFragment;
import com.utils.antivirustoolkit.ui.permissions.PermissionRequestFragment;

import java.util.List;

import app.model.JunkType;

import app.prompt.AppUtils;

// Shared click listener; kind selects which action runs.
public final class JunkActionClickListener implements View.OnClickListener {

    /**
     * Any value other than 0 to 3 takes the default branch, which expects a
     * PermissionRequestFragment as source.
     */
    public final int kind;
    /**
     * argument, callback and source carry different types per kind (for kind 0: the JunkType, the
     * JunkCategoryAdapter and the category's file list); the casts in onClick throw
     * ClassCastException on the first tap if they don't match kind.
     */
    public final Object argument;
    public final Object callback;
    public final Object source;

    public JunkActionClickListener(Object source, Object callback, int kind, Object argument) {
        this.kind = kind;
        this.source = source;
        this.callback = callback;
        this.argument = argument;
    }
    @Override
    public final void onClick(View view) {

        AlertDialog dialog;
        kotlin.jvm.functions.Function1 onAgreed;
        Context context;
        MainActivity mainActivityArg;

        switch (kind) {

            case 0:
                final List list = (List) source;
                final JunkCategoryAdapter adapter = (JunkCategoryAdapter) callback;
                final JunkType junkType = (JunkType) argument;

                // An empty category does nothing here; JunkCategoryAdapter also removes the
                // listener from empty rows.
                if (!list.isEmpty())
                    adapter.onItemClick.invoke(junkType);

                break;

            case 1:

                mainActivityArg = (MainActivity) source;
                onAgreed = (kotlin.jvm.functions.Function1) callback;
                dialog = (AlertDialog) argument;

                // The flag is stored before the callback runs, so code started from the callback
                // already sees it as set; the dialog closes last.
                AppUtils.putSettingBoolean(mainActivityArg, "ALREADY_AGREED_1", true);
                onAgreed.invoke(true);
                dialog.dismiss();

                break;

            case 2:

                final DashboardFragment dashboardFragment = (DashboardFragment) source;
                final kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) callback;
                final AlertDialog alertDialog = (AlertDialog) argument;

                // A fragment no longer attached returns a null context; the setting is then not
                // saved, yet the callback and dismissal still happen.
                if ((context = dashboardFragment.getContext()) != null)
                    AppUtils.putSettingBoolean(context, "ALREADY_AGREED_1", true);
                function1.invoke(true);
                alertDialog.dismiss();

                break;

            case 3:

                final PermissionIntroAFragment permissionIntroFragment = (PermissionIntroAFragment) source;
                final kotlin.jvm.functions.Function1 onAgreed3 = (kotlin.jvm.functions.Function1) callback;
                final Dialog dialog3 = (AlertDialog) argument;

                if ((context = permissionIntroFragment.getContext()) != null) {
                    AppUtils.putSettingBoolean(context, "ALREADY_AGREED_1", true);
                }
                onAgreed3.invoke(true);
                dialog3.dismiss();

                break;

            default:

                final PermissionRequestFragment permissionRequestFragment = (PermissionRequestFragment) source;
                onAgreed = (kotlin.jvm.functions.Function1) callback;
                dialog = (AlertDialog) argument;

                if ((context = permissionRequestFragment.getContext()) != null) {
                    AppUtils.putSettingBoolean(context, "ALREADY_AGREED_1", true);
                }
                onAgreed.invoke(true);
                dialog.dismiss();

                break;
        }
    }
}
