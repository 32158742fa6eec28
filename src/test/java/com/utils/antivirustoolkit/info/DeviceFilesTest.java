package com.utils.antivirustoolkit.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * The device info screen and the CPU widget read the device's own files, /proc/cpuinfo and
 * /sys/devices/system/cpu, paths the app names with no setting; so their checks (DeviceFilesChecks)
 * run in a JVM of their own inside a private mount namespace where the test's own file and folder
 * are bound over those paths (the machine's are untouched).
 */
public class DeviceFilesTest {
    @Test
    public void theDeviceInfoScreenAndTheCpuWidgetReadTheHostsFiles() throws Exception {
        File cpuinfo = File.createTempFile("cpuinfo", null);
        cpuinfo.deleteOnExit();
        File cpus = Files.createTempDirectory("cpu").toFile();
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        List<String> command = new ArrayList<>();
        command.add("unshare");
        // root may make a mount namespace; anyone else does it in a user namespace of their own
        if (!Integer.valueOf(0).equals(Files.getAttribute(Path.of("/proc/self"), "unix:uid"))) command.add("--map-root-user");
        command.add("--mount");
        command.add("sh");
        command.add("-c");
        command.add("mount --bind \"$0\" /proc/cpuinfo && mount --bind \"$1\" /sys/devices/system/cpu && shift && exec \"$@\"");
        command.add(cpuinfo.getPath());
        command.add(cpus.getPath());
        command.add(System.getProperty("java.home") + "/bin/java");
        command.add("-Dcpuinfo=" + cpuinfo.getPath());
        command.add("-Dcpus=" + cpus.getPath());
        command.add("-Drobolectric.usePreinstrumentedJars=false");
        command.add("-cp");
        command.add(classPath);
        command.add("org.junit.runner.JUnitCore");
        command.add(DeviceFilesChecks.class.getName());
        Process run = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(run.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(output, 0, run.waitFor());
        assertTrue(output, output.contains("OK (3 tests)"));
    }
}
