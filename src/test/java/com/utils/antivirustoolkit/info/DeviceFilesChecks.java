/*
 * Checks the device info screen and the CPU widget against file contents that each check writes
 * itself: cpuinfo fills the CPU info file, and cpu fills one core's frequency folder, both at
 * paths passed as system properties. The info screen checks launch the DEVICE_INFO action and read
 * the rows by label through InfoScreens. The widget check creates a CpuAppWidget through the
 * shadowed AppWidgetManager and follows its tap intent back into the app. The fixed screen
 * qualifier makes the expected resolution known in advance.
 */
package com.utils.antivirustoolkit.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.widgets.CpuAppWidget;

import com.utils.antivirustoolkit.Start;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.info_device.InfoDeviceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * The checks of the device info screen and the CPU widget. DeviceFilesTest runs them where the file
 * named by -Dcpuinfo is what the app reads as /proc/cpuinfo and the folder named by -Dcpus is
 * /sys/devices/system/cpu, so each check writes the files it wants there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public class DeviceFilesChecks {
    /**
     * Files.write with no options truncates the file before writing, so each call replaces all
     * earlier content.
     */
    private static void cpuinfo(String text) throws IOException {
        // written in place: the file stays the one bound over /proc/cpuinfo
        Files.write(new File(System.getProperty("cpuinfo")).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Launches the device info screen and returns its rows keyed by label in display order, for
     * checks that only need the list.
     */
    private static Map<String, String> open() {
        MainActivity activity = Start.launch("DEVICE_INFO");
        Start.runFor(3000);
        assertEquals("InfoDeviceFragment", Start.screen(activity));
        return InfoScreens.rows(((InfoDeviceFragment) InfoScreens.shown(activity)).binding.infoRecycler);
    }

    @Test
    public void showsTheBuildValuesScreenSizeAndHardwareAndCopiesThem() throws IOException {
        // The Hardware line comes after the processor block and a blank line, so the reader has to
        // look past the first block to find it.
        cpuinfo("processor\t: 0\nBogoMIPS\t: 38.40\nFeatures\t: fp asimd\n\nHardware\t: Qualcomm Technologies, Inc SM8250\n");
        // The Build values are shadowed before launch so the screen reads them as it builds its
        // rows; the brand is lowercase so its capitalisation can be checked.
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setModel("SM-G991B");
        ShadowBuild.setVersionRelease("14");
        MainActivity activity = Start.launch("DEVICE_INFO");
        Start.runFor(3000);
        assertEquals("InfoDeviceFragment", Start.screen(activity));
        InfoDeviceFragment screen = InfoScreens.shown(activity);
        Map<String, String> rows = InfoScreens.rows(screen.binding.infoRecycler);
        // The key order is the display order, because rows fills a LinkedHashMap in child order.
        assertEquals("[Brand, Model, Android version, CPU, Resolution]", rows.keySet().toString());
        // the brand's first letter is raised
        assertEquals("Samsung", rows.get("Brand"));
        assertEquals("SM-G991B", rows.get("Model"));
        assertEquals("14", rows.get("Android version"));
        // the Hardware line's first word
        assertEquals("Qualcomm", rows.get("CPU"));
        // 360 by 800 dp at xxhdpi, three pixels per dp, gives 1080x2400.
        assertEquals("1080x2400", rows.get("Resolution"));

        // The copy is expected to hold the rows as "label: value" lines, each ending in a newline;
        // contains allows other text around them.
        screen.binding.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("Brand: Samsung\nModel: SM-G991B\nAndroid version: 14\nCPU: Qualcomm\nResolution: 1080x2400\n"));
        // Share is expected to wrap a send intent in a chooser whose text is exactly what was
        // copied.
        screen.binding.shareButton.performClick();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(copied, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aCpuinfoWithoutAHardwareLineLeavesTheCpuOut() throws IOException {
        // A cpuinfo with no Hardware line: the CPU row is expected to be missing, not empty, and
        // the other rows keep their order.
        cpuinfo("processor\t: 0\nvendor_id\t: GenuineIntel\nmodel name\t: Intel(R) Core(TM) i7\n");
        Map<String, String> rows = open();
        assertFalse(rows.toString(), rows.containsKey("CPU"));
        assertEquals("[Brand, Model, Android version, Resolution]", rows.keySet().toString());
    }

    /**
     * Makes cpuN/cpufreq under the cpus folder and writes the current, minimum and maximum
     * frequencies in kHz, one number and a newline per file. mkdirs leaves an existing folder as
     * it is, so a later call for the same core overwrites its values.
     */
    private static void cpu(int core, long currentKHz, long minKHz, long maxKHz) throws IOException {
        File freq = new File(System.getProperty("cpus"), "cpu" + core + "/cpufreq");
        freq.mkdirs();
        Files.write(new File(freq, "scaling_cur_freq").toPath(), (currentKHz + "\n").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(freq, "cpuinfo_min_freq").toPath(), (minKHz + "\n").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(freq, "cpuinfo_max_freq").toPath(), (maxKHz + "\n").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void theCpuWidgetShowsTheCoresLoadAndOpensDeviceInfo() throws IOException {
        // four cores at 50, 60, 70 and 80% of 2.4 GHz: 65% on average
        cpu(0, 1_200_000, 300_000, 2_400_000);
        cpu(1, 1_440_000, 300_000, 2_400_000);
        cpu(2, 1_680_000, 300_000, 2_400_000);
        cpu(3, 1_920_000, 300_000, 2_400_000);
        Context app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        // The shadow creates the widget and lets its provider fill the views; runFor gives any
        // posted update time to land.
        int id = widgets.createWidget(CpuAppWidget.class, R.layout.widget_cpu);
        Start.runFor(100);
        View widget = widgets.getViewFor(id);
        // The mean of 50, 60, 70 and 80 is 65.
        assertEquals("65%", ((TextView) widget.findViewById(R.id.percentage)).getText().toString());
        // A core's load is its current frequency over its maximum, leaving out the minimum: 1 200
        // 000 of 2 400 000 is 50, while measuring from the 300 000 minimum would give about 43.
        assertEquals(50, ((ProgressBar) widget.findViewById(R.id.cpu1)).getProgress());
        assertEquals(80, ((ProgressBar) widget.findViewById(R.id.cpu4)).getProgress());
        // rows for cores 5 to 8 are hidden on a four-core device
        assertEquals(View.GONE, widget.findViewById(R.id.cpuC5).getVisibility());
        // The title tap is expected to start an activity with the DEVICE_INFO action from the
        // application, and opening that intent lands on the device info screen.
        widget.findViewById(R.id.statusTitle).performClick();
        Intent tap = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("DEVICE_INFO", tap.getAction());
        MainActivity activity = Start.open(tap);
        Start.runFor(3000);
        assertEquals("InfoDeviceFragment", Start.screen(activity));
    }
}
