/*
 * Debounces writes of a screen string and a section string to AppPrefs, with behaviour chosen by
 * mode. Modes 0 and 2 clear everything pending on the activity's exitScreenHandler or
 * exitSectionHandler, creating it on the main looper if absent. They then post a new DelayedTask
 * with mode 1 or 3, carrying the same string, to run 100 ms later. Mode 1 saves exit_time and
 * exit_screen; mode 3 saves exit_section and a counter stored as exit_counter. A null or empty
 * string removes the stored key instead of writing it.
 */
package app.activity;

import android.os.Handler;
import android.os.Looper;

import app.prompt.AppPrefs;

import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedTask implements Runnable {
    public final int mode;
    public final String section;
    public final MainActivity activity;

    /**
     * Always mode 3, the section-writing step.
     */
    public DelayedTask(MainActivity activity, String section) {
        this.mode = 3;
        this.section = section;
        this.activity = activity;
    }

    public DelayedTask(MainActivity activity, String str, int i) {
        this.mode = i;
        this.activity = activity;
        this.section = str;
    }

    @Override
    public final void run() {
        int i = this.mode;
        String str = this.section;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Handler handler = mainActivity.exitScreenHandler;
                if (handler != null) {
                    // Passing null drops every pending task, so of several calls within 100 ms
                    // only the last string is written: calls with "a" then "b" 50 ms apart save
                    // only "b".
                    handler.removeCallbacksAndMessages((Object) null);
                }
                if (mainActivity.exitScreenHandler == null) {
                    // Created lazily on the main looper, so the delayed write runs on the main
                    // thread.
                    mainActivity.exitScreenHandler = new Handler(Looper.getMainLooper());
                }
                Handler handler2 = mainActivity.exitScreenHandler;
                if (handler2 != null) {
                    handler2.postDelayed(new DelayedTask(mainActivity, str, 1), 100);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Written before the string check, so the time is saved even when exit_screen is
                // removed.
                AppPrefs.putLong(mainActivity, "exit_time", System.currentTimeMillis());
                if (str == null || str.length() == 0) {
                    AppPrefs.remove(mainActivity, "exit_screen");
                    return;
                }
                AppPrefs.remove(mainActivity, "exit_screen");
                AppPrefs.putString(mainActivity, "exit_screen", str);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Handler handler3 = mainActivity.exitSectionHandler;
                if (handler3 != null) {
                    handler3.removeCallbacksAndMessages((Object) null);
                }
                if (mainActivity.exitSectionHandler == null) {
                    mainActivity.exitSectionHandler = new Handler(Looper.getMainLooper());
                }
                Handler handler4 = mainActivity.exitSectionHandler;
                if (handler4 != null) {
                    handler4.postDelayed(new DelayedTask(mainActivity, str), 100);
                    return;
                }
                return;
            // Mode 3 and any unrecognised mode land here.
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (str == null || str.length() == 0) {
                    AppPrefs.remove(mainActivity, "exit_section");
                    return;
                }
                MainViewModel viewModel = mainActivity.getViewModel();
                // Counted only for a non-empty section: a value of 4 becomes 5, and 5 is saved as
                // exit_counter.
                viewModel.lastAdTime = viewModel.lastAdTime + 1;
                AppPrefs.remove(mainActivity, "exit_section");
                AppPrefs.putString(mainActivity, "exit_section", str);
                MainViewModel viewModel2 = mainActivity.getViewModel();
                AppPrefs.putLong(mainActivity, "exit_counter", viewModel2.lastAdTime);
                return;
        }
    }
}
