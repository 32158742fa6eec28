/*
 * Turns a dialog cancel into a negative answer for one of two owner kinds, chosen by the integer
 * passed at construction. Type 0 treats the target as a DialogHolder and any other value treats it
 * as a UiRunnable; the cast throws if the target does not match the type.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

import dialogs.DialogHolder;

import kotlin.jvm.functions.Function1;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int type;
    public final Object target;

    public DialogCancelListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.type;
        Object obj = this.target;
        // Case 0 dismisses first and then reports false. The default branch reports an empty
        // string, zero and false before dismissing, so its callback runs while the dialog is still
        // showing.
        switch (i) {
            case 0:
                DialogHolder dialogHolder = (DialogHolder) obj;
                Intrinsics.checkNotNullParameter(dialogHolder, "this$0");
                AppCompatDialog appCompatDialog = (AlertDialog) dialogHolder.dialog;
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                }
                ((Function1) dialogHolder.callback).invoke(Boolean.FALSE);
                return;
            default:
                UiRunnable uiRunnable = (UiRunnable) obj;
                Intrinsics.checkNotNullParameter(uiRunnable, "this$0");
                uiRunnable.callback.invoke("", 0, Boolean.FALSE);
                AppCompatDialog appCompatDialog2 = uiRunnable.dialog;
                if (appCompatDialog2 != null) {
                    appCompatDialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
