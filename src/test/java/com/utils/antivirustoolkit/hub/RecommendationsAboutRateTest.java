/*
 * Checks the recommendation cards on the device info screen, the about screen's privacy link and
 * the rate dialog. It reuses DashboardRoutesTest's loaded dashboard, card lookup and fragment
 * factory, and Hub for waiting. The recommendation test taps a card and reads the hide-until time
 * stored for that section. It then returns to see the card gone and follows another card's route
 * through a navigation listener. The rate test counts dashboard visits through scanProgress and
 * drags the stars with synthetic touch events.
 */
package com.utils.antivirustoolkit.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.saran2020.dragrating.DragRatingView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.Start;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.about.AboutFragment;
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.AppSectionState;

/** Recommendations on a result screen, about's links, the rate dialog. */
@RunWith(RobolectricTestRunner.class)
public class RecommendationsAboutRateTest {

    @After
    public void resetRemoteConfig() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    private static RecommendationView recommendations(View view) {
        // Depth-first search in child order: the first RecommendationView met is returned, and
        // null comes back for a leaf or a subtree without one.
        if (view instanceof RecommendationView) return (RecommendationView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecommendationView found = recommendations(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The device info screen (a result screen) with its recommendation cards on screen. */
    private static RecommendationView deviceInfoRecommendations(MainActivity activity) {
        // The long timeout covers the route from the dashboard to device info. The wait for cards
        // below is not asserted; only the view's presence is checked.
        DashboardRoutesTest.loadedDashboard(activity).binding.bottomSheet.positiveButton.performClick();
        assertTrue(Start.screen(activity), Hub.on(activity, "InfoDeviceFragment", 30000));
        Hub.until(() -> recommendations(Hub.shown(activity).requireView()) != null
                && recommendations(Hub.shown(activity).requireView()).getRecyclerView() != null
                && recommendations(Hub.shown(activity).requireView()).getRecyclerView().getChildCount() > 0, 5000);
        RecommendationView view = recommendations(Hub.shown(activity).requireView());
        assertNotNull(view);
        return view;
    }

    /** The card at that position, scrolled into view and laid out. */
    private static View card(RecommendationView view, int position) {
        RecyclerView list = view.getRecyclerView();
        // scrollToPosition only requests a scroll; the view holder exists after a layout pass,
        // which Hub.until drives by running the looper.
        list.scrollToPosition(position);
        assertTrue(Hub.until(() -> list.findViewHolderForAdapterPosition(position) != null, 5000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aTappedCardIsGoneOnTheNextVisitAndATapOnAnotherOpensItsSection() {
        // Variant "type_b" makes the cards RecommendationBViewHolder rows, as asserted below.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("recommendation_view_type", "type_b"));
        Hub.laterStart(true);
        MainActivity activity = Start.launch(null);
        DashboardRoutesTest.loadedDashboard(activity).getParentFragmentManager()
                .setFragmentFactory(new DashboardRoutesTest.SectionStandIns("InfoDeviceFragment"));
        RecommendationView view = deviceInfoRecommendations(activity);
        List<AppSectionState> offered = new ArrayList<>(view.getRecommendations());
        // Every section but junk, about and the screen's own, on variant B's cards.
        assertTrue(view.getRecyclerView().getChildViewHolder(view.getRecyclerView().getChildAt(0))
                instanceof app.recommendation.RecommendationBViewHolder);
        // Seven sections are offered, and the screen's own section, device info, is not among
        // them.
        assertEquals(7, offered.size());
        assertFalse(offered.contains(AppSectionState.DEVICE_INFO));

        // Takes the first card unless it is battery info, then the second, so battery info is left
        // for the second visit; for example offered [BATTERY_INFO, WIFI_INFO, ...] gives index 1
        // and WIFI_INFO.
        int index = offered.indexOf(AppSectionState.BATTERY_INFO) == 0 ? 1 : 0;
        AppSectionState tapped = offered.get(index);
        // Taken before the click, so the stored time minus this value bounds the hiding period
        // from above.
        long before = System.currentTimeMillis();
        card(view, index).performClick();
        // Waits until both device info and the progress screen are left, i.e. the tapped section
        // has opened.
        Hub.until(() -> !Start.screen(activity).equals("InfoDeviceFragment") && !Start.screen(activity).equals("ProgressFragment"), 20000);
        // Mode 4 is MODE_MULTI_PROCESS; for WIFI_INFO the key is "recommendation_wifi_info_time",
        // and 0 comes back when it is absent.
        long hiddenUntil = RuntimeEnvironment.getApplication().getSharedPreferences("settings_toolkit_av", 4)
                .getLong("recommendation_" + tapped.name().toLowerCase() + "_time", 0);
        // The card is hidden for one day (86,400,000 ms) to three days (259,200,000 ms), with a
        // second of slack for time passing between before and the store.
        assertTrue(hiddenUntil - before >= 86400000L && hiddenUntil - before <= 259200000L + 1000);
        // The screen reached maps back, through featureFromName, to the section that was tapped.
        assertEquals(tapped, MainActivity.featureFromName(Start.screen(activity)));

        // The next visit: that card is gone; a tap on another (battery info) opens its section.
        activity.navigateToDashboard();
        view = deviceInfoRecommendations(activity);
        assertFalse(view.getRecommendations().toString(), view.getRecommendations().contains(tapped));
        // Six is the seven from the first visit minus the tapped section.
        assertEquals(6, view.getRecommendations().size());
        int battery = view.getRecommendations().indexOf(AppSectionState.BATTERY_INFO);
        List<String> shown = new ArrayList<>();
        // Records each destination's label, plus ":type" when its arguments carry a type, so the
        // route through the progress screen shows in one string.
        androidx.navigation.Navigation.findNavController(activity, R.id.hostContainer)
                .addOnDestinationChangedListener((c, d, args) -> shown.add(d.getLabel()
                        + (args != null && args.getString("type") != null ? ":" + args.getString("type") : "")));
        // A newly added Navigation listener is called at once with the current destination, so
        // that entry is dropped before the tap.
        shown.clear();
        card(view, battery).performClick();
        Hub.until(() -> Start.screen(activity).equals("InfoBatteryFragment"), 20000);
        // A card goes through ProgressFragment with its section as the type before the section
        // screen itself.
        assertEquals("[ProgressFragment:BATTERY_INFO, InfoBatteryFragment]", shown.toString());
    }

    @Test
    public void aboutsPrivacyPolicyRowSendsAViewIntentWithItsLink() {
        Hub.laterStart(true);
        MainActivity activity = Start.launch(null);
        DashboardRoutesTest.card(DashboardRoutesTest.loadedDashboard(activity), "ABOUT").performClick();
        assertTrue(Hub.on(activity, "AboutFragment", 2000));
        AboutFragment about = (AboutFragment) Hub.shown(activity);
        // The first row is the privacy policy entry whose link is checked below.
        assertEquals("Privacy Policy", about.binding.firstRow.title.getText().toString());
        Shadows.shadowOf(activity).clearNextStartedActivities();

        about.binding.firstRow.getRoot().performClick();
        Intent link = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The view intent's data is exactly the parsed privacy policy string resource.
        assertEquals(Uri.parse(activity.getString(R.string.link_privacy_policy)), link.getData());

        // The header's back button returns to the dashboard.
        about.binding.headerRow.backBtn.performClick();
        assertTrue(Hub.on(activity, "DashboardFragment", 2000));
    }

    @Test
    public void theRateDialogShowsAtTheSecondDashboardAndItsButtonWaitsForStars() {
        Hub.laterStart(true);
        MainActivity activity = Start.launch(null);
        DashboardFragment dashboard = DashboardRoutesTest.loadedDashboard(activity);
        // scanProgress holds 1 after the first dashboard, and no dialog is showing yet.
        assertEquals(1, activity.getViewModel().scanProgress.getValue());
        assertTrue(activity.getDialog() == null || !activity.getDialog().isShowing());

        // A second dashboard (back from about): rateCounter 2.
        DashboardRoutesTest.card(dashboard, "ABOUT").performClick();
        assertTrue(Hub.on(activity, "AboutFragment", 2000));
        activity.navigateToDashboard();
        DashboardRoutesTest.loadedDashboard(activity);
        // The second dashboard, reached back from about, raises scanProgress to 2 and brings up
        // the rate dialog.
        assertEquals(2, activity.getViewModel().scanProgress.getValue());
        assertNotNull(activity.getDialog());
        assertTrue(activity.getDialog().isShowing());

        View rate = activity.getDialog().findViewById(R.id.rateUsBtn);
        DragRatingView stars = activity.getDialog().findViewById(R.id.ratingBar);
        // The dialog opens with no stars and its rate button disabled.
        assertEquals(0f, stars.getRating(), 0f);
        assertFalse(rate.isEnabled());

        // Four stars dragged: the button works and opens the store page.
        long now = SystemClock.uptimeMillis();
        // The drag ends at three quarters of the bar's width, which the assertion below expects to
        // read as four stars.
        float x = stars.getWidth() * 0.75f;
        // Down, move and up share one down time, 50 ms apart, all on the bar's vertical centre,
        // starting 1 px from its left edge.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, stars.getHeight() / 2f, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, stars.getHeight() / 2f, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, stars.getHeight() / 2f, 0));
        assertEquals(4f, stars.getRating(), 0f);
        assertTrue(rate.isEnabled());
        Shadows.shadowOf(activity).clearNextStartedActivities();
        rate.performClick();
        assertEquals("market://details?id=" + activity.getPackageName(),
                String.valueOf(Shadows.shadowOf(activity).getNextStartedActivity().getData()));
    }
}
