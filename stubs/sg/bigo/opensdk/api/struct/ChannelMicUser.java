// Stand-in for the bigo open SDK's mic user struct (vendor SDK, not served).
package sg.bigo.opensdk.api.struct;

public class ChannelMicUser {
    public long uid;

    @Override
    public String toString() {
        return "ChannelMicUser{uid=" + uid + "}";
    }
}
