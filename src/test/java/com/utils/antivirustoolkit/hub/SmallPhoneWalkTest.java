/*
 * Walks the app on a 360 x 740 dp xxhdpi configuration with native graphics so views have real
 * sizes, tapping and dragging through the root view's touch dispatch. After each arrival, usable
 * handles the topmost dialog, agreeing to the policy or cancelling any other. check then walks the
 * view tree and collects every zero-sized view, every view cut off outside a scrolling container
 * and every covered control. touched mimics touch dispatch by hit-testing children from highest Z
 * down, and inside accepts a hit on the control or any of its descendants. All faults of one tree
 * are reported together in a single assertion.
 */
package com.utils.antivirustoolkit.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.Start;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment;
import com.utils.antivirustoolkit.ui.intro.IntroFragment;
import com.utils.antivirustoolkit.ui.progress.ProgressFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * On a 360 x 740 dp phone, a user goes by touch from the first start through the intro to the dashboard, into
 * each section and back: every control and text on the way shows whole, and a touch at a control's centre
 * reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class SmallPhoneWalkTest {
    @Test
    public void eachScreenWithinThreeTouchesOfTheStartShowsWholeAndTakesTouches() {
        // Both accesses are granted and no start flags are written, so the launch is a first start
        // that shows the intro.
        Hub.grant(true, true);
        MainActivity activity = Start.launch(null);
        Start.runFor(4000);
        // The cast fails with ClassCastException if four seconds of looper time have not brought
        // the intro.
        IntroFragment intro = (IntroFragment) Hub.shown(activity);
        usable(activity);
        // The intro's select-all box is ticked before its positive button, the order a user would
        // tap them.
        touch(intro.binding.selectAllCheckBox);
        touch(intro.binding.positiveButton);
        DashboardFragment dashboard = DashboardRoutesTest.loadedDashboard(activity);
        usable(activity);
        touch(dashboard.binding.scanButtonContainer);
        arrive(activity, "JunkFragment");
        back(activity);

        // LinkedHashMap keeps insertion order, so sections are walked in this order; keys are card
        // names for DashboardRoutesTest.card and values the expected fragment simple names.
        Map<String, String> sections = new LinkedHashMap<>();
        sections.put("DEVICE_INFO", "InfoDeviceFragment");
        sections.put("SENSORS_CALIBRATION", "SensorCalibrationFragment");
        sections.put("APP_MONITORING", "BraroRaFragment");
        sections.put("ANTIVIRUS", "AntivirusFragment");
        sections.put("DEVICE_MEMORY", "InfoMemoryFragment");
        sections.put("FILE_MANGER", "FileManagerFragment");
        sections.put("BATTERY_INFO", "InfoBatteryFragment");
        sections.put("WIFI_INFO", "InfoWifiFragment");
        sections.put("ABOUT", "AboutFragment");
        for (Map.Entry<String, String> section : sections.entrySet()) {
            // The dashboard is looked up afresh each round after coming back, not reused from the
            // previous round.
            dashboard = DashboardRoutesTest.loadedDashboard(activity);
            View sheet = (View) dashboard.binding.extraAction.recyclerView.getParent();
            // The sheet is the section list's parent; dragging up by its full height expands it,
            // which the next line asserts.
            drag(sheet, -sheet.getHeight()); // the section list is a sheet pulled up from the bottom
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
            // The sheet is checked against the whole window as root, so anything drawn over it
            // counts in the hit test.
            check(sheet.getRootView(), sheet); // the sheet now covers the dashboard under it
            touch(DashboardRoutesTest.card(dashboard, section.getKey()));
            arrive(activity, section.getValue());
            // App monitoring also opens the first app's details, then goes back twice: once to the
            // list and once to the dashboard.
            if (section.getKey().equals("APP_MONITORING")) {
                RecyclerView apps = Hub.shown(activity).requireView().findViewById(R.id.recyclerView);
                touch(apps.getChildAt(0));
                arrive(activity, "BraroRaDetailsFragment");
                back(activity);
                assertTrue(Start.screen(activity), Hub.on(activity, "BraroRaFragment", 5000));
            }
            back(activity);
        }
    }

    /** Waits past the policy, if it asks, and the progress screen for the screen, and checks it. */
    private static void arrive(MainActivity activity, String screen) {
        dialogs();
        // The result is not asserted; the Hub.on below fails with the screen name if the target
        // never shows.
        Hub.until(() -> !(Hub.shown(activity) instanceof ProgressFragment) && !(Hub.shown(activity) instanceof DashboardFragment), 30000);
        assertTrue(Start.screen(activity), Hub.on(activity, screen, 10000));
        // Two more seconds let the screen load its content before sizes and touches are checked.
        Start.runFor(2000);
        usable(activity);
    }

    /** The screen's own back button (the first calibration shows Skip in its place). */
    private static void back(MainActivity activity) {
        // Ids are tried in this order and the first one shown is tapped; none shown fails the test
        // with the screen name.
        for (int id : new int[]{R.id.backBtn, R.id.backButton, R.id.skipButton}) {
            View back = Hub.shown(activity).requireView().findViewById(id);
            if (back != null && back.isShown()) {
                touch(back);
                return;
            }
        }
        throw new AssertionError(Start.screen(activity) + " shows no way back");
    }

    /** The screen and any dialog over it; the user agrees to the policy when it asks, and closes any other dialog. */
    private static void usable(MainActivity activity) {
        dialogs();
        // Root and starting view are the same decor view, so the whole activity window is checked.
        check(activity.getWindow().getDecorView(), activity.getWindow().getDecorView());
    }

    private static void dialogs() {
        // Only the most recent dialog is handled per call, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            check(dialog.getWindow().getDecorView(), dialog.getWindow().getDecorView());
            // The policy dialog is told apart by its checkbox; the box is tapped before OK because
            // OK is disabled until then.
            if (dialog.findViewById(R.id.policy_agreement) != null) {
                touch(dialog.findViewById(R.id.policy_agreement));
                touch(dialog.findViewById(R.id.okBtn));
            } else {
                // Other dialogs are cancelled, and half a second of looper time lets the dismissal
                // finish before the screen underneath is checked.
                dialog.cancel();
                Start.runFor(500);
            }
        }
    }

    private static void check(View root, View from) {
        List<String> faults = new ArrayList<>();
        check(root, from, false, faults);
        // Every problem in the tree is gathered first, so one failure lists them all.
        assertTrue(faults.toString(), faults.isEmpty());
    }

    /**
     * A control, a text or a list with content must have a size and, outside a list or scrolling view, show whole;
     * a control that shows whole must be what a touch at its centre reaches.
     */
    private static void check(View root, View view, boolean scrolled, List<String> faults) {
        // An invisible or gone view skips its whole subtree, since its children are not on screen
        // either.
        if (view.getVisibility() != View.VISIBLE) return;
        // && binds tighter than ||: content is a non-empty TextView, or a ScrollView or
        // RecyclerView with at least one child.
        boolean content = view instanceof TextView && ((TextView) view).length() > 0
                || (view instanceof ScrollView || view instanceof RecyclerView) && ((ViewGroup) view).getChildCount() > 0;
        if (view.hasOnClickListeners() || content) {
            Rect seen = new Rect();
            // Whole means the visible rectangle equals the full size; a 300 x 100 px button with
            // 40 px off screen has a 300 x 60 visible rectangle and is not whole.
            boolean whole = view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth() && seen.height() == view.getHeight();
            // Zero size is reported even inside scrolling views, a cut only outside them, and the
            // touch check runs only for whole clickable views.
            if (view.getWidth() == 0 || view.getHeight() == 0) faults.add(name(view) + " is 0 px");
            else if (!whole && !scrolled) faults.add(name(view) + " is cut to " + seen.toShortString());
            else if (whole && view.hasOnClickListeners()) {
                // The touch lands at the centre of the visible rectangle and is hit-tested from
                // the given root.
                View reached = touched(root, seen.exactCenterX(), seen.exactCenterY());
                if (!inside(reached, view)) faults.add(name(view) + " is under " + name(reached));
            }
        }
        if (view instanceof ViewGroup) {
            // Scrolling is inherited by descendants; a bottom sheet that is not expanded counts as
            // scrolling, while an expanded one must show its children whole.
            boolean scrolls = scrolled || view instanceof ScrollView || view instanceof NestedScrollView
                    || view instanceof HorizontalScrollView || view instanceof RecyclerView
                    || view.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior() instanceof BottomSheetBehavior
                    && BottomSheetBehavior.from(view).getState() != BottomSheetBehavior.STATE_EXPANDED;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(root, ((ViewGroup) view).getChildAt(i), scrolls, faults);
        }
    }

    /** The view that a touch at the point goes to: the topmost clickable one, children drawn last first. */
    private static View touched(View view, float x, float y) {
        Rect box = new Rect();
        // A point outside the view's visible rectangle ends the search here; the float coordinates
        // are truncated to int for the containment test.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(box) || !box.contains((int) x, (int) y)) return null;
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) children.add(((ViewGroup) view).getChildAt(i));
            // List.sort is stable, so children with equal Z keep their order, and walking from the
            // end tries the highest-Z, last-drawn child first.
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View child = touched(children.get(i), x, y);
                if (child != null) return child;
            }
        }
        // The deepest clickable view wins; a view that is not clickable returns null so that an
        // ancestor can claim the touch.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean inside(View view, View control) {
        // Walks up the parents until one is not a View, i.e. past the root, and reports whether
        // the control was on that path.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v == control) return true;
        return false;
    }

    private static String name(View view) {
        if (view == null) return "nothing";
        // Views with ids get their resource entry name, for example "#okBtn"; views without one
        // get no suffix.
        String id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + id
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }

    /** A finger's tap at the view's centre, through the window. */
    private static void touch(View view) {
        Rect seen = new Rect();
        // A view with no visible rectangle fails here instead of sending a touch to the wrong
        // point.
        assertTrue(name(view) + " is not on the screen", view.getGlobalVisibleRect(seen));
        long time = SystemClock.uptimeMillis();
        // Down and up go to the same centre point 50 ms apart with the looper run between them,
        // then a second passes for the tap's effects.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0));
        Start.runFor(50);
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY(), 0));
        Start.runFor(1000);
    }

    /** A finger put on the view and moved by dy pixels over a third of a second. */
    private static void drag(View view, int dy) {
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        // The finger is put 20 px below the top of the visible part, near the sheet's upper edge.
        float x = seen.exactCenterX(), y = seen.top + 20;
        long start = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves 16 ms apart move the finger in even steps; with dy -1200, step 10 is at y -
        // 600 and step 20 at y - 1200.
        for (int step = 1; step <= 20; step++) {
            Start.runFor(16);
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * step / 20f, 0));
        }
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        // After the finger lifts, one and a half seconds let the sheet settle into its final
        // state.
        Start.runFor(1500);
    }
}
