package com.bumptech.glide;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

/**
 * Own dialog helpers placed under a library package by the first commit: m makes the builder, D
 * shows the dialog built from it with the given view and title and hands the dialog to callback.
 */
public final class c_2 {
    private c_2() {
    }

    public static AlertDialog.Builder m(Activity activity) {
        return new AlertDialog.Builder(activity);
    }

    /**
     * mask is the Kotlin default-argument mask of the call; every argument is passed here, so it is
     * not read. titleId wins over title when it is not 0.
     */
    public static void D(Activity activity, View view, AlertDialog.Builder builder, int titleId, String title,
                         boolean cancelOnTouchOutside, Function1 callback, int mask) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        if (titleId != 0) {
            dialog.setTitle(titleId);
        } else if (title != null && title.length() > 0) {
            dialog.setTitle(title);
        }
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
        if (callback != null) {
            callback.invoke(dialog);
        }
    }
}
