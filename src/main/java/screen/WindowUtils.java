package screen;

import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;

/**
 * Window look of the antivirus screens, which draw edge to edge and pad their root by the system
 * bar heights.
 */
public final class WindowUtils {

    private WindowUtils() {
    }

    /** Antivirus screen: light background, so dark status bar icons over a transparent bar. */
    public static void applyWindowStyle(FragmentActivity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(activity, android.R.color.transparent));
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Scanning screen: coloured background, so light status bar icons over a transparent bar. */
    public static void applyScanWindowStyle(FragmentActivity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(activity, android.R.color.transparent));
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static int getStatusBarHeight(FragmentActivity activity) {
        return AppUtils.getStatusBarHeight(activity);
    }

    public static int getNavigationBarHeight(FragmentActivity activity) {
        return AppUtils.getNavigationBarHeight(activity);
    }
}
