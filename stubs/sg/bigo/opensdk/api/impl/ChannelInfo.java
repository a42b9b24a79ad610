// Stand-in for the bigo open SDK's joined-channel description (vendor SDK, not served).
package sg.bigo.opensdk.api.impl;

import java.util.Arrays;

public class ChannelInfo {
    public final String channelName;
    public final long uid;
    public final long sid;
    /** Milliseconds the join took. */
    public final int elapsed;
    public final long[] members;

    public ChannelInfo(String channelName, long uid, long sid, int elapsed, long[] members) {
        this.channelName = channelName;
        this.uid = uid;
        this.sid = sid;
        this.elapsed = elapsed;
        this.members = members;
    }

    @Override
    public String toString() {
        return "ChannelInfo{channelName='" + channelName + "', uid=" + uid + ", sid=" + sid
                + ", elapsed=" + elapsed + ", members=" + Arrays.toString(members) + "}";
    }
}
