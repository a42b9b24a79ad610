// Stand-in for the bigo SDK's per-device audio profile (vendor SDK internals, renamed package; not
// served): the defaults for a device with no profile of its own.
package lib.core.util.device.info;

public final class DeviceAudioProfile {
    private static final DeviceAudioProfile sInstance = new DeviceAudioProfile();

    public boolean lowVoiceSuppressionEnabled = false;
    public int volumeRatioCount = 0;

    private DeviceAudioProfile() {}

    public static DeviceAudioProfile getInstance() {
        return sInstance;
    }
}
