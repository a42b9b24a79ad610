// Stand-in for the bigo SDK's CPU info helper (vendor SDK internals, renamed package; not served): the
// maximum CPU frequency (kHz) as the kernel reports it.
package lib.core.util.device.info;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public final class CpuInfo {
    private static final String MAX_FREQ = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";

    private CpuInfo() {}

    public static boolean isAvailable() {
        return new File(MAX_FREQ).canRead();
    }

    /** kHz; 0 when it can't be read. */
    public static int getMaxFrequency() {
        try (BufferedReader r = new BufferedReader(new FileReader(MAX_FREQ))) {
            String line = r.readLine();
            return line == null ? 0 : Integer.parseInt(line.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
