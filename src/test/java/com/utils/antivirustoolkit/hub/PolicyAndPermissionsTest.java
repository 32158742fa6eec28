/*
 * Drives MainActivity under Robolectric to check the policy agreement dialog, the permission intro
 * and request screens, and the switch-based intro variant. Each test first sets the stored start
 * flags and the app-op grants through Hub, launches with Start.launch and waits for the dashboard.
 * It then clicks views and waits with Hub.on or Start.runFor. Its assertions cover the shown
 * screen's simple name, the stored ALREADY_AGREED_1 flag or the action of the next started
 * activity. Remote config defaults are emptied after each test so a variant chosen by one test
 * does not reach the next.
 */
package com.utils.antivirustoolkit.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.Start;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment;
import com.utils.antivirustoolkit.ui.permissions.PermissionIntroFragment;
import com.utils.antivirustoolkit.ui.permissions.PermissionRequestFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import app.model.AppSectionState;
import app.model.PermissionType;
import kotlin.Pair;

/** The policy agreement, the DEMO flag and the permission onboarding. */
@RunWith(RobolectricTestRunner.class)
public class PolicyAndPermissionsTest {

    @After
    public void resetRemoteConfig() {
        // Replaces whatever defaults a test set, such as the "permission_intro_type" value in the
        // switch test, with an empty map.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    private static DashboardFragment dashboard(MainActivity activity) {
        // Hub.on needs the screen name, the attached fragment's class and its view to agree, so a
        // half-built dashboard does not pass; on timeout the message is the screen actually
        // reached.
        assertTrue(Start.screen(activity), Hub.on(activity, "DashboardFragment", 10000));
        return (DashboardFragment) Hub.shown(activity);
    }

    private static AlertDialog policyDialog() {
        // The shadow keeps the last AlertDialog built even after it closes, so isShowing is
        // asserted separately and callers compare identity when they need a new one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no policy dialog", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void agree(AlertDialog dialog) {
        ((CheckBox) dialog.findViewById(R.id.policy_agreement)).performClick();
        // The box is clicked first because OK stays disabled until it is checked; the following
        // second of looper time lets the agreement's navigation run.
        dialog.findViewById(R.id.okBtn).performClick();
        Start.runFor(1000);
    }

    private static boolean agreed() {
        // Reads the same preferences file that Hub.prefs writes; a missing key counts as not
        // agreed.
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings_toolkit_av", 0)
                .getBoolean("ALREADY_AGREED_1", false);
    }

    @Test
    public void inDemoModeTheJunkAndAntivirusCardsOpenThePermissionIntro() {
        Hub.laterStart(true);
        Hub.grant(false, false);
        MainActivity activity = Start.launch(null);
        DashboardFragment dashboard = dashboard(activity);
        // With neither access granted the view model reports ads enabled; the request test shows
        // this turns false once both are granted.
        assertTrue(activity.getViewModel().isAdEnabled());

        dashboard.binding.scanButtonContainer.performClick();
        assertTrue(Start.screen(activity), Hub.on(activity, "PermissionIntroFragment", 2000));

        // The dashboard is looked up again after navigating rather than reusing the earlier
        // reference, so the click goes to the fragment now shown.
        activity.navigateToDashboard();
        dashboard(activity).binding.bottomSheet.negativeButton.performClick();
        assertTrue(Start.screen(activity), Hub.on(activity, "PermissionIntroFragment", 2000));
    }

    @Test
    public void theRequestScreenListsBothAndMovesOnOnceTheyAreGranted() {
        Hub.laterStart(true);
        Hub.grant(false, false);
        MainActivity activity = Start.launch(null);
        dashboard(activity).binding.contentLayout.performClick();
        assertTrue(Hub.on(activity, "PermissionIntroFragment", 2000));
        ((PermissionIntroFragment) Hub.shown(activity)).binding.permissionBlock.performClick();
        assertTrue(Start.screen(activity), Hub.on(activity, "PermissionRequestFragment", 2000));

        PermissionRequestFragment request = (PermissionRequestFragment) Hub.shown(activity);
        // Storage comes first and usage second, both ungranted; the rows below are addressed by
        // index in that same order.
        assertEquals("2 permissions missing", request.binding.titleText.getText().toString());
        assertEquals(2, request.getPermissionItems().size());
        assertEquals(new Pair<>(PermissionType.STORAGE, false), request.getPermissionItems().get(0));
        assertEquals(new Pair<>(PermissionType.USAGE, false), request.getPermissionItems().get(1));

        // Drops intents queued during launch so each getNextStartedActivity returns the one the
        // preceding click started.
        Shadows.shadowOf(activity).clearNextStartedActivities();
        RecyclerView rows = request.binding.recyclerView;
        // Rows are attached only after layout, which running the looper drives; the getChildAt
        // calls below depend on both being there.
        Hub.until(() -> rows.getChildCount() == 2, 2000);
        rows.getChildAt(0).findViewById(R.id.openSettings).performClick();
        Intent storage = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, storage.getAction());
        rows.getChildAt(1).findViewById(R.id.openSettings).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, Shadows.shadowOf(activity).getNextStartedActivity().getAction());

        // The user grants both in the system settings and comes back.
        Hub.grant(true, true);
        // The grants change while the activity is away; on resume the expected screen is the intro
        // again, not the request list.
        Hub.leaveAndComeBack(activity);
        assertTrue(Start.screen(activity), Hub.on(activity, "PermissionIntroFragment", 2000));
        Start.runFor(500);
        assertFalse(activity.getViewModel().isAdEnabled());
        ((PermissionIntroFragment) Hub.shown(activity)).binding.actionBlock.performClick();
        assertTrue(Start.screen(activity), Hub.on(activity, "DashboardFragment", 2000));
    }

    @Test
    public void thePolicyOkStaysDisabledUntilTheBoxIsCheckedAndOpensTheAntivirus() {
        // Not agreed yet, so the start shows the policy dialog over the dashboard.
        Hub.laterStart(false);
        MainActivity activity = Start.launch(null);
        DashboardFragment dashboard = dashboard(activity);
        Start.runFor(500);
        // The start brings the dashboard with its showPolicy argument: the dialog shows; closing it
        // agrees to nothing.
        AlertDialog first = policyDialog();
        first.findViewById(R.id.closeBtn).performClick();
        assertFalse(first.isShowing());
        assertFalse(agreed());

        dashboard.binding.bottomSheet.negativeButton.performClick();
        Start.runFor(500);
        AlertDialog dialog = policyDialog();
        // Each request builds a new dialog instead of reshowing the closed one.
        assertTrue(dialog != first);
        assertEquals("DashboardFragment", Start.screen(activity));

        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.policy_text)).getText();
        // The policy text carries exactly two link spans.
        assertEquals(2, text.getSpans(0, text.length(), URLSpan.class).length);
        CheckBox box = dialog.findViewById(R.id.policy_agreement);
        // OK follows the box both ways: checked enables it, unchecked disables it again, and
        // toggling alone stores nothing.
        assertFalse(dialog.findViewById(R.id.okBtn).isEnabled());
        box.performClick();
        assertTrue(dialog.findViewById(R.id.okBtn).isEnabled());
        box.performClick();
        assertFalse(dialog.findViewById(R.id.okBtn).isEnabled());
        assertFalse(agreed());

        agree(dialog);
        assertTrue(agreed());
        assertFalse(dialog.isShowing());
        // Agreeing from the dashboard's negative button lands on the antivirus section.
        assertEquals("AntivirusFragment", Start.screen(activity));
    }

    @Test
    public void theActivitysPolicyDialogStoresTheAgreementAndRunsItsAction() {
        Hub.laterStart(false);
        MainActivity activity = Start.launch(null);
        dashboard(activity);
        // Calling the activity's recommendation handler directly, without a dashboard click, still
        // asks for the policy before opening the section.
        activity.onRecommendationClick(AppSectionState.ANTIVIRUS);
        Start.runFor(500);
        agree(policyDialog());
        assertTrue(agreed());
        assertEquals("AntivirusFragment", Start.screen(activity));
    }

    @Test
    public void theSwitchScreenAsksForThePolicyBeforeRequestingStorage() {
        // The "type_a" default selects PermissionIntroAFragment, whose rows carry switches instead
        // of settings buttons.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("permission_intro_type", "type_a"));
        Hub.laterStart(false);
        Hub.grant(false, false);
        MainActivity activity = Start.launch(null);
        dashboard(activity).binding.contentLayout.performClick();
        assertTrue(Start.screen(activity), Hub.on(activity, "PermissionIntroAFragment", 2000));
        RecyclerView list = Hub.shown(activity).requireView().findViewById(R.id.permissionList);
        assertTrue(Hub.until(() -> list.getChildCount() == 2, 2000));
        Shadows.shadowOf(activity).clearNextStartedActivities();

        ((SwitchCompat) list.getChildAt(1).findViewById(R.id.switchCompat)).setChecked(true);
        // The usage switch starts its settings page at once, with no policy step.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, Shadows.shadowOf(activity).getNextStartedActivity().getAction());

        ((SwitchCompat) list.getChildAt(0).findViewById(R.id.switchCompat)).setChecked(true);
        Start.runFor(500);
        // The storage switch first asks for the policy: no intent is started until the dialog is
        // agreed to, and then the all-files settings page follows.
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
        agree(policyDialog());
        assertTrue(agreed());
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Shadows.shadowOf(activity).getNextStartedActivity().getAction());
    }
}
