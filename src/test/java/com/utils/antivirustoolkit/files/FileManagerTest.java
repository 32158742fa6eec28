/*
 * Drives the app's file manager under Robolectric against real files written to the emulated
 * external storage. Before each test, the storage and usage app ops are granted. A test then
 * either launches the app and reads the category cards, or calls openSection. That starts the
 * activity through controller, writes the seven files, requests a scan, opens the file manager and
 * taps a category until its rows show. Actions go through the list fragment's binding, its child
 * sheets and the platform dialogs. Most checks wait with waitFor, which keeps pumping the looper
 * and sleeping so background work can finish.
 */
package com.utils.antivirustoolkit.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.Start;
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment;
import com.utils.antivirustoolkit.data.models.AppSectionModel;
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment;
import com.utils.antivirustoolkit.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util2.OnceHolder;

/**
 * The file manager over files on the device's shared storage, with storage access granted.
 * Pictures holds a.jpg (3000 bytes) and b.png (1000), Movies v.mp4 (5000), Music s.mp3 (700),
 * Documents d.pdf (1200) and notes.txt (400), Download x.zip (900).
 */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
    /**
     * Set only by openSection; the first test launches through Start.launch and leaves it null, so
     * turn can follow only an openSection call.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * The storage root the files are written under; createFiles sets it, and every test calls
     * createFiles before reading it.
     */
    private File root;

    @Before
    public void grantStorageAndUsageAccess() {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        // Both ops are recorded as allowed on the shadow AppOpsManager for this process's uid and
        // this package, before any activity starts, so the granted state is already in place when
        // the first screen checks it.
        Shadows.shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Shadows.shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // A later start, after the first calibration (else the dashboard leads on to the calibration).
        app.getSharedPreferences("settings_toolkit_av", 0).edit().putBoolean("FIRST_START", false)
                .putBoolean("FIRST_CALIBRATION", false).commit();
    }

    @Test
    public void theFileManagerCardShowsEachCategorysCountAndSize() throws Exception {
        // The app is launched before the files exist; the counts below rely on the scan running
        // after createFiles has written them.
        activity = Start.launch(null);
        createFiles();
        waitFor(() -> Start.screen(activity).equals("DashboardFragment"), "the dashboard");
        // What the dashboard's file manager card does (its grid is filled from the sections table).
        DashboardFragment dashboard = (DashboardFragment) host().getChildFragmentManager().getFragments().get(0);
        dashboard.onSectionClicked(new AppSectionModel("FILE_MANGER", 0, 0L, 0L));
        // Both conditions are needed, since the screen name can change before the category views
        // are laid out; the message is built lazily, so it names whichever screen was showing when
        // the wait gave up.
        waitFor(() -> Start.screen(activity).equals("FileManagerFragment") && clickableWithText(decor(), "Documents") != null, () -> "the categories, on " + Start.screen(activity));
        // Sizes are shown in units of 1024 with one decimal. Images: 3000 + 1000 = 4000 bytes, and
        // 4000 / 1024 = 3.906 gives 3.9 kB. Videos: 5000 / 1024 = 4.88 gives 4.9 kB. Documents:
        // 1200 + 400 = 1600, and 1600 / 1024 = 1.5625 gives 1.6 kB. Totals under 1024 stay in
        // bytes. The Download folder's file is counted under Downloads.
        assertEquals("1 files · 900 B", countOf("Downloads"));
        assertEquals("2 files · 3.9 kB", countOf("Images"));
        assertEquals("1 files · 4.9 kB", countOf("Videos"));
        assertEquals("1 files · 700 B", countOf("Audio"));
        assertEquals("2 files · 1.6 kB", countOf("Documents"));
    }

    @Test
    public void aCategoryListsItsFiles() throws Exception {
        FileManagerDetailsFragment list = openSection("Documents");
        // The display order is not under check here, so the names are compared sorted; the section
        // argument is the upper-case category the fragment was opened for.
        assertEquals(List.of("d.pdf", "notes.txt"), sorted(shownNames(list)));
        assertEquals("DOCUMENTS", list.requireArguments().getString("section"));
    }

    @Test
    public void aSearchNarrowsTheListAndClosingItBringsTheListBack() throws Exception {
        FileManagerDetailsFragment list = openSection("Documents");
        // setIconified(false) expands the search view first; setQuery with false changes the text
        // without submitting, so the list must filter on the text change alone.
        list.binding.searchView.setIconified(false);
        // An upper-case query against the lower-case notes.txt: the filter must ignore case and
        // leave d.pdf out.
        list.binding.searchView.setQuery("NOTES", false);
        waitFor(() -> shownNames(list).equals(List.of("notes.txt")), "the search result");
        // Clearing the query and collapsing the view must bring both Documents files back.
        list.binding.searchView.setQuery("", false);
        list.binding.searchView.setIconified(true);
        waitFor(() -> shownNames(list).size() == 2, "the whole list again");
    }

    @Test
    public void sortingByNameAndBySizeOrdersTheList() throws Exception {
        FileManagerDetailsFragment list = openSection("Images");
        // With a.jpg at 3000 bytes and b.png at 1000, name order and size order disagree. A to Z
        // and largest first both give a.jpg, b.png, while smallest first and Z to A give b.png,
        // a.jpg. The choices alternate, so each one must visibly change the list.
        chooseSort(list, "Name: A to Z");
        waitFor(() -> shownNames(list).equals(List.of("a.jpg", "b.png")), "A to Z");
        chooseSort(list, "Size: smallest first");
        waitFor(() -> shownNames(list).equals(List.of("b.png", "a.jpg")), "smallest first");
        chooseSort(list, "Size: largest first");
        waitFor(() -> shownNames(list).equals(List.of("a.jpg", "b.png")), "largest first");
        chooseSort(list, "Name: Z to A");
        waitFor(() -> shownNames(list).equals(List.of("b.png", "a.jpg")), "Z to A");
    }

    @Test
    public void deleteAsksThenRemovesTheSelectedFileOnlyOnceConfirmed() throws Exception {
        FileManagerDetailsFragment list = openSection("Images");
        // Only a.jpg is selected; the sheet under the tag TAG is the delete confirmation.
        select(list, "a.jpg");
        list.binding.deleteBtn.performClick();
        View sheet = sheet(list, "TAG");
        assertEquals("Delete files", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        // Cancelling first: after the extra looper time, the file must still be on disk.
        sheet.findViewById(R.id.negativeButton).performClick();
        Start.runFor(500);
        assertTrue(new File(root, "Pictures/a.jpg").exists());

        list.binding.deleteBtn.performClick();
        // This time confirming: the file leaves the disk, then its row leaves the list, and the
        // unselected b.png is untouched.
        sheet(list, "TAG").findViewById(R.id.positiveButton).performClick();
        waitFor(() -> !new File(root, "Pictures/a.jpg").exists(), "a.jpg deleted");
        waitFor(() -> shownNames(list).equals(List.of("b.png")), "the list without a.jpg");
        assertTrue(new File(root, "Pictures/b.png").exists());
    }

    @Test
    public void turningThePhoneWithASheetOpenClosesItAndDeletesNothing() throws Exception {
        FileManagerDetailsFragment list = openSection("Images");
        // The sort sheet is open when the activity is recreated; the rebuilt list fragment must
        // not restore it.
        list.binding.sortAction.performClick();
        sheet(list, "SortByFragment");
        FileManagerDetailsFragment turned = turn(list);
        assertNull(turned.getChildFragmentManager().findFragmentByTag("SortByFragment"));
        // The same holds for the delete confirmation: after recreation no sheet shows and a.jpg is
        // still on disk, so a pending confirmation never deletes.
        select(turned, "a.jpg");
        turned.binding.deleteBtn.performClick();
        sheet(turned, "TAG");
        FileManagerDetailsFragment again = turn(turned);
        assertNull(again.getChildFragmentManager().findFragmentByTag("TAG"));
        assertTrue(new File(root, "Pictures/a.jpg").exists());
    }

    @Test
    public void copyPutsTheSelectedFileInTheChosenFolder() throws Exception {
        FileManagerDetailsFragment list = openSection("Images");
        select(list, "a.jpg");
        // The picker opens in Pictures, and pickFolder climbs to the storage root and enters
        // Movies. Waiting for a length of exactly 3000 catches a partly written copy, and the
        // source must remain.
        list.binding.buttonCopy.performClick();
        pickFolder("Movies");
        waitFor(() -> new File(root, "Movies/a.jpg").length() == 3000, "the copy in Movies");
        assertTrue(new File(root, "Pictures/a.jpg").exists());
    }

    @Test
    public void moveTakesTheSelectedFileToTheChosenFolder() throws Exception {
        FileManagerDetailsFragment list = openSection("Images");
        select(list, "b.png");
        // A move must both create the 1000-byte file in Music and remove it from Pictures.
        list.binding.moveBtn.performClick();
        pickFolder("Music");
        waitFor(() -> new File(root, "Music/b.png").length() == 1000 && !new File(root, "Pictures/b.png").exists(), "b.png moved to Music");
        // Still an image, so the list shows it at its new place.
        waitFor(() -> list.adapter.getItems().stream().anyMatch(item -> item.path.equals(new File(root, "Music/b.png").getPath())), "b.png in Music in the list");
    }

    @Test
    public void renameChangesTheNameButNotOntoAnotherFile() throws Exception {
        FileManagerDetailsFragment list = openSection("Images");
        select(list, "a.jpg");
        list.binding.buttonRename.performClick();
        // Renaming a.jpg to the name b.png already has must be refused: a.jpg stays, and b.png
        // keeps its 1000 bytes instead of being overwritten with 3000.
        answerRename("b.png");
        Start.runFor(500);
        assertTrue(new File(root, "Pictures/a.jpg").exists());
        assertEquals(1000, new File(root, "Pictures/b.png").length());

        // No new selection is made, so the button acts on a.jpg again; c.jpg must then hold its
        // 3000 bytes and a.jpg be gone.
        list.binding.buttonRename.performClick();
        answerRename("c.jpg");
        waitFor(() -> new File(root, "Pictures/c.jpg").length() == 3000 && !new File(root, "Pictures/a.jpg").exists(), "a.jpg renamed");
        waitFor(() -> sorted(shownNames(list)).equals(List.of("b.png", "c.jpg")), "the renamed file in the list");
    }

    @Test
    public void openAndShareSendTheFileAsAFileProviderUri() throws Exception {
        FileManagerDetailsFragment list = openSection("Videos");
        // A plain click on a row opens the file. Both open and share wrap their intent in a
        // chooser, which nextChooser unwraps.
        row(list, "v.mp4").performClick();
        Intent open = nextChooser();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertProviderUri(open.getData());

        select(list, "v.mp4");
        list.binding.shareBtn.performClick();
        Intent share = nextChooser();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared file travels as the EXTRA_STREAM extra, not as the intent's data.
        assertProviderUri(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    // The storage and the way to the file list.

    private void createFiles() throws Exception {
        // Sizes are all different, so each category total and each size order below is distinct.
        root = Environment.getExternalStorageDirectory();
        write("Pictures/a.jpg", 3000);
        write("Pictures/b.png", 1000);
        write("Movies/v.mp4", 5000);
        write("Music/s.mp3", 700);
        write("Documents/d.pdf", 1200);
        write("Documents/notes.txt", 400);
        write("Download/x.zip", 900);
    }

    /**
     * Writes size zero bytes, creating missing parent folders. FileOutputStream truncates an
     * existing file, so a second createFiles restores the original sizes.
     */
    private void write(String path, int size) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    /** Opens the file manager as the dashboard does (a scan request, then the screen) and taps the category. */
    private FileManagerDetailsFragment openSection(String category) throws Exception {
        // Starts MainActivity as the launcher does, keeping the controller so turn can recreate
        // the activity later.
        controller = Start.controller(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        activity = controller.get();
        // The files are written before the scan is requested and the screen opened, so the scan
        // can find all seven.
        createFiles();
        Start.runFor(300);
        // A true OnceHolder in the view model's fileManagerState, then straight navigation to the
        // file manager destination, the two steps the dashboard takes.
        activity.getViewModel().fileManagerState.setValue(new OnceHolder(Boolean.TRUE));
        host().getNavController().navigate(R.id.fileManagerFragment);
        waitFor(() -> clickableWithText(decor(), category) != null, "the " + category + " category");
        clickableWithText(decor(), category).performClick();
        waitFor(() -> current() instanceof FileManagerDetailsFragment, "the file list");
        FileManagerDetailsFragment list = (FileManagerDetailsFragment) current();
        // The list fragment can show before its rows are bound; waiting for at least one row gives
        // every caller a filled list.
        waitFor(() -> !shownNames(list).isEmpty(), "the files of " + category);
        return list;
    }

    /** The phone turned: the activity is made again from its saved state. */
    private FileManagerDetailsFragment turn(FileManagerDetailsFragment before) throws Exception {
        // recreate destroys the activity and rebuilds it from its saved state, so the old fragment
        // and binding must not be used afterwards. The wait requires a different fragment instance
        // that has rows, and the extra looper time lets restored state settle.
        controller.recreate();
        activity = controller.get();
        waitFor(() -> current() instanceof FileManagerDetailsFragment && current() != before
                && !shownNames((FileManagerDetailsFragment) current()).isEmpty(), "the file list again");
        Start.runFor(500);
        return (FileManagerDetailsFragment) current();
    }

    private NavHostFragment host() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer);
    }

    private Fragment current() {
        // The navigation host makes the shown destination its primary navigation fragment, so this
        // is the screen currently on top.
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View decor() {
        return activity.getWindow().getDecorView();
    }

    private String countOf(String category) {
        View card = clickableWithText(decor(), category);
        // The card's count text, such as 2 files · 3.9 kB.
        return ((TextView) card.findViewById(R.id.count)).getText().toString();
    }

    // The list's rows.

    private static List<String> shownNames(FileManagerDetailsFragment list) {
        // Only the RecyclerView's attached children are read, in screen order; rows not laid out
        // would be missing.
        List<String> names = new ArrayList<>();
        RecyclerView recycler = list.binding.filesRecycler;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.list_item_name)).getText().toString());
        }
        return names;
    }

    private static List<String> sorted(List<String> names) {
        List<String> copy = new ArrayList<>(names);
        // Sorting with null uses natural String order; the copy leaves the caller's list as it
        // was.
        copy.sort(null);
        return copy;
    }

    private View row(FileManagerDetailsFragment list, String name) {
        RecyclerView recycler = list.binding.filesRecycler;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (((TextView) row.findViewById(R.id.list_item_name)).getText().toString().equals(name)) return row;
        }
        // The failure names the row sought and the rows on screen, so a wrong category or stale
        // list shows in the message.
        throw new AssertionError(name + " not in " + shownNames(list));
    }

    /** A long press selects the row; the selection's buttons then show. */
    private void select(FileManagerDetailsFragment list, String name) throws Exception {
        row(list, name).performLongClick();
        // The delete button is taken as the sign that selection mode is on.
        waitFor(() -> list.binding.deleteBtn.isShown(), "the selection's buttons");
    }

    // Dialogs.

    private View sheet(FileManagerDetailsFragment list, String tag) throws Exception {
        // Sheets are added to the list's child fragment manager and show later; both the fragment
        // and its view must exist before callers look up buttons in it.
        waitFor(() -> list.getChildFragmentManager().findFragmentByTag(tag) != null
                && list.getChildFragmentManager().findFragmentByTag(tag).getView() != null, "the " + tag + " sheet");
        return list.getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    private void chooseSort(FileManagerDetailsFragment list, String choice) throws Exception {
        list.binding.sortAction.performClick();
        View sheet = sheet(list, "SortByFragment");
        waitFor(() -> clickableWithText(sheet, choice) != null, choice);
        clickableWithText(sheet, choice).performClick();
        // Waits until the sheet has gone, so the next chooseSort opens a fresh one and the order
        // checked afterwards follows this choice.
        waitFor(() -> list.getChildFragmentManager().findFragmentByTag("SortByFragment") == null, "the sort sheet closed");
    }

    /** In the copy or move folder picker (opened on the file's folder): up one level, into folder, OK. */
    private void pickFolder(String folder) throws Exception {
        // The picker counts as ready only once the newest dialog is an AlertDialog whose ListView
        // already has entries.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && listIn(ShadowDialog.getLatestDialog()) != null
                && listIn(ShadowDialog.getLatestDialog()).getCount() > 0, "the folder picker");
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView folders = listIn(picker);
        // Position 0 is the parent entry; clicking it takes the picker from Pictures up to the
        // storage root, where Movies and Music are listed.
        assertEquals("..", folders.getItemAtPosition(0));
        folders.performItemClick(null, 0, 0);
        waitFor(() -> indexOf(folders, folder) >= 0, folder + " in the picker");
        folders.performItemClick(null, indexOf(folders, folder), 0);
        // The title names the folder shown; ending in /Movies, for example, confirms that the
        // picker entered the folder before OK is pressed.
        waitFor(() -> String.valueOf(Shadows.shadowOf(picker).getTitle()).endsWith("/" + folder), "the picker in " + folder);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * A linear search using equals on the adapter items; -1 when absent keeps the wait in
     * pickFolder looping.
     */
    private static int indexOf(ListView list, String item) {
        for (int i = 0; i < list.getCount(); i++) if (item.equals(list.getItemAtPosition(i))) return i;
        return -1;
    }

    private static ListView listIn(Dialog dialog) {
        // The first ListView in the dialog's view tree, or null while there is none, which the
        // picker wait treats as not ready.
        return (ListView) find(dialog.getWindow().getDecorView(), ListView.class);
    }

    private void answerRename(String name) throws Exception {
        // isShowing leaves out the latest dialog if it has already closed, such as one from an
        // earlier step.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), "the rename dialog");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = (EditText) find(dialog.getWindow().getDecorView(), EditText.class);
        assertNotNull(input);
        input.setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * A depth-first search in child order: the view itself if it matches, else the first match
     * from the first subtree that has one, else null.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    // Intents.

    /** The intent inside the next chooser started (the permission requests of the start come before). */
    private Intent nextChooser() throws Exception {
        // A one-element array lets the lambda hand back the intent it found, since a captured
        // local must stay effectively final.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Each getNextStartedActivity call takes an intent off the queue, so non-chooser
            // starts are dropped for good and later calls see only newer starts.
            while (started[0] != null && !Intent.ACTION_CHOOSER.equals(started[0].getAction())) {
                started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return started[0] != null;
        }, "a chooser");
        return started[0].getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static void assertProviderUri(Uri uri) {
        assertNotNull(uri);
        assertEquals("content", uri.getScheme());
        // The authority is the app's package name, and the path must end with the shared file's
        // name.
        assertEquals("com.utils.antivirustoolkit", uri.getAuthority());
        assertTrue(uri.toString(), uri.getPath().endsWith("/v.mp4"));
    }

    // Views and time.

    /** The nearest view with a click listener around a text view showing exactly text. */
    private static View clickableWithText(View view, String text) {
        // A view not shown is skipped with all its children, so a label on a screen behind the
        // current one is never matched.
        if (!view.isShown()) return null;
        // contentEquals compares the whole text, so a label that only contains the text does not
        // match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // From the label up through its parents, the first view with a click listener is
            // returned, such as a whole card around its title. When none has one, null goes back
            // and the search goes on among later siblings.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v;
            }
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper (and gives the scan's and copy's background threads time) until the condition holds. */
    private static void waitFor(BooleanSupplier condition, String what) throws Exception {
        waitFor(condition, () -> what);
    }

    private static void waitFor(BooleanSupplier condition, java.util.function.Supplier<String> what) throws Exception {
        // At most 400 rounds of runFor(50) plus a 5 ms real sleep; the sleep lets background
        // threads run, which pumping the looper alone does not.
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) return;
            Start.runFor(50);
            Thread.sleep(5);
        }
        // The message supplier is called only here, so its text describes the state at the moment
        // of failure.
        fail("waited in vain for " + what.get());
    }
}
