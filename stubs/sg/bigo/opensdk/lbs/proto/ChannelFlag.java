// Stand-in for the bigo open SDK's join option flags (vendor SDK, not served): one bit per flag.
package sg.bigo.opensdk.lbs.proto;

public enum ChannelFlag {
    owner(1),
    audience(1 << 1),
    flag_audience_can_open_room(1 << 2),
    iOSAndroidFlag(1 << 3);

    private final short value;

    ChannelFlag(int value) {
        this.value = (short) value;
    }

    public short getValue() {
        return value;
    }
}
