/*
 * Button handler for a DialogHolder: type 0 reports true and any other type reports false, each
 * after dismissing the holder's dialog when one exists.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

import dialogs.DialogHolder;

import kotlin.jvm.functions.Function1;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final DialogHolder owner;

    /**
     * Any type other than 0 behaves the same as the default branch, so only the split between zero
     * and nonzero matters.
     */
    public DialogClickListener(DialogHolder dialogHolder, int i) {
        this.type = i;
        this.owner = dialogHolder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.type;
        DialogHolder dialogHolder = this.owner;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(dialogHolder, "this$0");
                // The dialog field can be null. The callback is still invoked with true in that
                // case, so the caller always gets an answer.
                AppCompatDialog appCompatDialog = (AlertDialog) dialogHolder.dialog;
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                }
                ((Function1) dialogHolder.callback).invoke(Boolean.TRUE);
                return;
            default:
                Intrinsics.checkNotNullParameter(dialogHolder, "this$0");
                AppCompatDialog appCompatDialog2 = (AlertDialog) dialogHolder.dialog;
                if (appCompatDialog2 != null) {
                    appCompatDialog2.dismiss();
                }
                ((Function1) dialogHolder.callback).invoke(Boolean.FALSE);
                return;
        }
    }
}
