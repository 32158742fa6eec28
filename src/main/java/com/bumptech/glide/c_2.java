package com.bumptech.glide;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * Own helpers that the first commit names com.bumptech.glide.c_2 (not a Glide class): colour
 * helpers, a lenient "%s" formatter, dialog and file-Uri helpers, and the mobile-data widget's
 * counters between runs.
 */
public final class c_2 {
    /** Hex digit characters, lower case. */
    public static final char[] f = "0123456789abcdef".toCharArray();

    /**
     * Mobile-data widget state: last tx bytes, last rx bytes and when they were read (elapsed
     * realtime), download and upload speed (megabits per second), total GB used.
     */
    public static long lastTxBytes;
    public static long lastRxBytes;
    public static long lastSampleTime;
    public static double downloadSpeed;
    public static double uploadSpeed;
    public static float totalGigabytes;

    private c_2() {
    }

    /** color with its alpha scaled by factor (0.5f halves the opacity). */
    public static int b(float factor, int color) {
        int alpha = Math.round(Color.alpha(color) * factor);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * A text colour readable on background: dark grey (0xFF333333) on white and on light colours,
     * white (-1) otherwise.
     */
    public static int o(int background) {
        if (background == -1) {
            return 0xFF333333;
        }
        double luminance = (0.299 * Color.red(background) + 0.587 * Color.green(background)
                + 0.114 * Color.blue(background)) / 255.0;
        return luminance > 0.5 ? 0xFF333333 : -1;
    }

    /**
     * Replaces each "%s" of template by the next argument (String.valueOf); arguments left over are
     * appended in square brackets. A null template reads as "null".
     */
    public static String A(String template, Object... args) {
        String text = String.valueOf(template);
        if (args == null) {
            args = new Object[] {"(Object[])null"};
        }
        StringBuilder builder = new StringBuilder(text.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = text.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            builder.append(text, start, at).append(String.valueOf(args[i++]));
            start = at + 2;
        }
        builder.append(text, start, text.length());
        if (i < args.length) {
            builder.append(" [").append(String.valueOf(args[i++]));
            while (i < args.length) {
                builder.append(", ").append(String.valueOf(args[i++]));
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /** A dialog builder themed by the activity. */
    public static AlertDialog.Builder m(Activity activity) {
        return new AlertDialog.Builder(activity);
    }

    /** A content Uri from the FileProvider of authority for the file at path, or null when it cannot be shared. */
    public static Uri q(Activity activity, String path, String authority) {
        try {
            return FileProvider.getUriForFile(activity, authority, new File(path));
        } catch (IllegalArgumentException e) {
            return null;
        }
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

    /** Hides the soft keyboard from the activity's focused view (or its window when none has focus). */
    public static void x(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        View view = focused != null ? focused : activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
