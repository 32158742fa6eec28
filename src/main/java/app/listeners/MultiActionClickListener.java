/*
 * Shared dialog button handler whose integer type selects both how the untyped target is cast and
 * what the click does. Types 0 to 4 cover a DialogHolder with a no-argument callback, a conflict
 * dialog that reads and stores the user's choice, opening the app's notification settings,
 * cancelling a UiRunnable, and dismissing an AlertDialogBuilder. Any other value passes the click
 * to NativeAdPresenter. The target must match the class its type expects, or the cast throws.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import alerts.AlertDialogBuilder;

import com.simplemobiletools.commons.views.MyAppCompatCheckbox;
import com.utils.antivirustoolkit.R;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

import app.util.FileHelpers;

import kotlin.jvm.internal.Intrinsics;

import dialogs.ConflictDialogHolder;
import dialogs.DialogHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import app.data.ResourceHolder;

import app.helpers.HelpersKt;

public final class MultiActionClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * Target and type must be built as a matching pair; a mismatched pair fails only when the
     * button is clicked.
     */
    public MultiActionClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int checkedRadioButtonId;
        int resolution;
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                DialogHolder dialogHolder = (DialogHolder) obj;
                Intrinsics.checkNotNullParameter(dialogHolder, "this$0");
                AppCompatDialog appCompatDialog = (AlertDialog) dialogHolder.dialog;
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                }
                ((Function0) dialogHolder.callback).invoke();
                return;
            case 1:
                ConflictDialogHolder conflictDialogHolder = (ConflictDialogHolder) obj;
                Intrinsics.checkNotNullParameter(conflictDialogHolder, "this$0");
                View view = (View) conflictDialogHolder.view;
                checkedRadioButtonId = ((RadioGroup) view.findViewById(R.id.conflict_dialog_radio_group)).getCheckedRadioButtonId();
                // Maps the radio choice to a resolution code: skip gives 1, merge 3 and keep both
                // 4. Any other id gives 2, including the -1 that getCheckedRadioButtonId returns
                // when nothing is selected.
                if (checkedRadioButtonId == R.id.conflict_dialog_radio_skip) {
                    resolution = 1;
                } else if (checkedRadioButtonId == R.id.conflict_dialog_radio_merge) {
                    resolution = 3;
                } else if (checkedRadioButtonId == R.id.conflict_dialog_radio_keep_both) {
                    resolution = 4;
                } else {
                    resolution = 2;
                }
                boolean isChecked = ((MyAppCompatCheckbox) view.findViewById(R.id.conflict_dialog_apply_to_all)).isChecked();
                SharedPreferences sharedPreferences = FileHelpers.getConfig((Activity) conflictDialogHolder.activity).prefs;
                // Persists the apply-to-all flag and the resolution under their two keys; each is
                // committed as a separate asynchronous edit through apply.
                sharedPreferences.edit().putBoolean("last_conflict_apply_to_all", isChecked).apply();
                sharedPreferences.edit().putInt("last_conflict_resolution", resolution).apply();
                ((Function2) conflictDialogHolder.callback).invoke(Integer.valueOf(resolution), Boolean.valueOf(isChecked));
                return;
            case 2:
                ResourceHolder activityHolder = (ResourceHolder) obj;
                Intrinsics.checkNotNullParameter(activityHolder, "this$0");
                Context context = (Activity) activityHolder.value;
                Intrinsics.checkNotNullParameter(context, "<this>");
                ArrayList items = HelpersKt.getAppIconColorStrings();
                // Opens the system notification settings of this app
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                // The standard package extra tells the settings screen which app's notification
                // settings to open.
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                context.startActivity(intent);
                return;
            case 3:
                UiRunnable uiRunnable = (UiRunnable) obj;
                Intrinsics.checkNotNullParameter(uiRunnable, "this$0");
                // Reports an empty string, zero and false, then dismisses the dialog only if one
                // is set.
                uiRunnable.callback.invoke("", 0, Boolean.FALSE);
                AppCompatDialog appCompatDialog2 = uiRunnable.dialog;
                if (appCompatDialog2 != null) {
                    appCompatDialog2.dismiss();
                    return;
                }
                return;
            case 4:
                AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) obj;
                Intrinsics.checkNotNullParameter(alertDialogBuilder, "this$0");
                alertDialogBuilder.dismiss();
                return;
            default:
                // Any type above 4 treats the target as a NativeAdPresenter and forwards the
                // original dialog and button index unchanged.
                NativeAdPresenter.a((NativeAdPresenter) obj, dialogInterface, i);
                return;
        }
    }
}
