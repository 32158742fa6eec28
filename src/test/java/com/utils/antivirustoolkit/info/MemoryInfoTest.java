/*
 * Checks the memory screen by shadowing ActivityManager's memory info and StatFs's figures for the
 * data directory, then reading the fragment's binding. RAM values are on screen right after
 * launch. Storage values arrive later from another thread, so each test waits with
 * InfoScreens.await before reading them or before ending. Expected sizes are built with
 * Formatter.formatShortFileSize, so the check does not depend on exact unit text.
 */
package com.utils.antivirustoolkit.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;

import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.Start;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.info_memory.InfoMemoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import app.databinding.MemoryInfoBinding;

/** The memory screen shows the RAM figures of ActivityManager and the storage figures of StatFs. */
@RunWith(RobolectricTestRunner.class)
public class MemoryInfoTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Sets total and available RAM on the shadowed ActivityManager; the low-memory threshold is
     * fixed at 256 MB (256 << 20 bytes).
     */
    private void ram(long total, long available) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = total;
        info.availMem = available;
        info.threshold = 256L << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    private String size(long bytes) {
        return Formatter.formatShortFileSize(app, bytes);
    }

    @Test
    public void theScreenShowsRamAndStorageWithTheirShares() {
        // 8 GB total with 2 GB available means 6 GB used, or 75%.
        ram(8L << 30, 2L << 30);
        // 1000 blocks of 4096 bytes, 400 of them free: 60% used
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 400);
        MainActivity activity = Start.launch("DEVICE_MEMORY");
        Start.runFor(3000);
        assertEquals("InfoMemoryFragment", Start.screen(activity));
        MemoryInfoBinding screen = ((InfoMemoryFragment) InfoScreens.shown(activity)).binding;

        assertEquals("75%", screen.titleView.getText().toString());
        // The binding's items hold RAM figures under other names: ramItem shows used, cpuItem
        // available, storageItem total and networkItem the threshold, and batteryItem is expected
        // to say No for the low-memory state.
        assertEquals(size(6L << 30), screen.ramItem.value.getText().toString());
        assertEquals(size(2L << 30), screen.cpuItem.value.getText().toString());
        assertEquals(size(8L << 30), screen.storageItem.value.getText().toString());
        assertEquals(size(256L << 20), screen.networkItem.value.getText().toString());
        assertEquals("No", screen.batteryItem.value.getText().toString());
        // 75% lies in the 70-90% band
        assertEquals(app.getColor(R.color.colorMemoryRam), screen.titleView.getCurrentTextColor());

        // the storage figures come from the IO thread
        InfoScreens.await(() -> screen.valueView.getText().length() > 0);
        assertEquals("60%", screen.valueView.getText().toString());
        // 600 used blocks of 4096 bytes are shown in sensorItem under the Used title, 400 free
        // blocks in otherItem and all 1000 blocks in extraItem.
        assertEquals(size(600 * 4096L), screen.sensorItem.value.getText().toString());
        assertEquals("Used", screen.sensorItem.title.getText().toString());
        assertEquals(size(400 * 4096L), screen.otherItem.value.getText().toString());
        assertEquals(size(1000 * 4096L), screen.extraItem.value.getText().toString());
        // 60% storage use is expected in the images colour.
        assertEquals(app.getColor(R.color.colorMemoryImages), screen.valueView.getCurrentTextColor());
        // the storage-usage list: apps, images, videos, audio, system, other
        RecyclerView usage = screen.listView;
        // Six entries are expected, in the order listed above.
        assertEquals(6, usage.getAdapter().getItemCount());
        // The apps' figure needs usage access, which the run doesn't give; system and other don't.
        java.util.List<?> items = ((app.storage.UsageAdapter) usage.getAdapter()).items;
        // Positions 4 and 5 are system and other; each item is a kotlin Pair whose second part
        // must not be the Demo text.
        assertNotEquals("Demo", ((kotlin.Pair<?, ?>) items.get(4)).getSecond());
        assertNotEquals("Demo", ((kotlin.Pair<?, ?>) items.get(5)).getSecond());
    }

    @Test
    public void nearlyFullRamIsShownInTheWarningColour() {
        // 200 MB free of 4096 MB leaves 3896 MB used, 95.1%, shown as 95%.
        ram(4L << 30, 200L << 20);
        MainActivity activity = Start.launch("DEVICE_MEMORY");
        Start.runFor(3000);
        MemoryInfoBinding screen = ((InfoMemoryFragment) InfoScreens.shown(activity)).binding;
        assertEquals("95%", screen.titleView.getText().toString());
        assertEquals(app.getColor(R.color.colorMemoryApps), screen.titleView.getCurrentTextColor());
        // Waits until the IO thread's storage result has reached the screen before the test ends.
        InfoScreens.await(() -> screen.valueView.getText().length() > 0);
    }
}
