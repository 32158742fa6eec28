/*
 * View click handler that closes its owning AlertDialogBuilder when the view is tapped.
 */
package app.listeners;

import android.view.View;

import alerts.AlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final AlertDialogBuilder owner;

    public ViewClickListener(AlertDialogBuilder builder, int i) {
        this.type = i;
        this.owner = builder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        AlertDialogBuilder builder = this.owner;
        // Both branches check for null and then dismiss the builder in the same way, so every type
        // value gives the same result.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(builder, "this$0");
                builder.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(builder, "this$0");
                builder.dismiss();
                return;
        }
    }
}
