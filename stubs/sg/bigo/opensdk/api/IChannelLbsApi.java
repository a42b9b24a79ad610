// Stand-in for the bigo open SDK's channel LBS api (vendor SDK, not served): members the in-tree code calls.
package sg.bigo.opensdk.api;

import java.util.List;

import sg.bigo.opensdk.api.impl.callback.CommonLbsCallback;

public interface IChannelLbsApi {
    void addPublishStreamUrl(String streamUrl, CommonLbsCallback<k.a.b.h.a.s.a> callback);

    void getSidByChannelName(String cleartext, String channelName, long uid, CommonLbsCallback<k.a.b.h.a.a> callback);

    void joinChannel(String channelName, long uid, String mediaOptionInfo, boolean audienceRole,
                     CommonLbsCallback<k.a.b.h.a.k_2> callback);

    void preConnectLbs();

    void regetMediaServer(long uid, long sid, CommonLbsCallback<k.a.b.h.a.m> callback);

    void removePublishStreamUrl(String streamUrl, CommonLbsCallback<k.a.b.h.a.s.a> callback);

    void setChannelPriorityUserList(String cleartext, String channelName, long uid, List<Long> uids,
                                    CommonLbsCallback<k.a.b.h.a.o> callback);
}
