// Stand-in for the bigo SDK's session statistics holder (vendor SDK internals, not served): the values of
// one channel session that the statistics manager keeps up to date and reports, plus this device's details.
package kit.av.core.stat;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kit.av.core.util.Utils;
import sg.bigo.opensdk.api.IAVContext;

public class StatManager {
    public final IAVContext avContext;

    // device
    public String model = Build.MODEL;
    public String vendor = Build.MANUFACTURER;
    public String osVersion = Build.VERSION.RELEASE;
    public String timeZone = TimeZone.getDefault().getID();
    public String countryCode = Locale.getDefault().getCountry();
    public String isp = "";
    public String mediaSdkVersion = "";
    public byte platform = 1;
    public short debug;
    public short net;

    // session
    public String appIdStr = "";
    public int appId;
    public long uid;
    public long sid;
    public String userAccount = "";
    public String channelName = "";
    public String channelCountryCode = "";
    public int configFlag = -1;
    public int role;
    public byte roomType;
    public boolean isPk;
    public int errCode;
    public int serverTs;
    public int joinServerTs;
    public int joinResCode;
    public int joinChannelUseTime;
    public long joinStartTs;
    public long joinChannelCallTs;
    public long joinSysTs;
    public long joinChannelTs;
    public long createChannelTs;
    public long leaveChannelTs;
    public int channelDuration;
    public int reportInterval;
    public int tokenRemainSeconds;
    public int regCode;
    public int regTime;
    public long lbsTime;
    public List<Integer> msIp = new ArrayList<>();
    public List<Integer> vsIp = new ArrayList<>();
    public int audioStreamType;
    public byte audioPlayType;
    public int viewHashCode;
    public boolean customVideoCaptureEnabled;

    // first-frame timings (ms after the join start)
    public int netConnectedTime;
    public int firstAudioDecodeTime;
    public int firstAudioFrameTime;
    public int firstVideoPkgTime;
    public int firstVideoDecodeTime;
    public int firstVideoFrameTime;
    public int localFirstFrameElapsed;

    public StatManager(IAVContext avContext) {
        this.avContext = avContext;
        Context context = avContext == null ? null : avContext.getContext();
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && tm.getSimOperator() != null) isp = tm.getSimOperator();
            net = Utils.getNetworkType(context);
        }
    }

    /** The network type now (as Utils.getNetworkType gives it). */
    public int currentNetworkType() {
        Context context = avContext == null ? null : avContext.getContext();
        return context == null ? net : Utils.getNetworkType(context);
    }

    /** The room type as reported: the PK type (2) while in a PK, else the room type set. */
    public byte reportRoomType() {
        return isPk ? (byte) 2 : roomType;
    }
}
