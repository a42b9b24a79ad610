/*
 * Builds LBS request objects from developer info, media state and client config, sends them
 * through the context's LBS instance cast to e, and passes each response on to a
 * CommonLbsCallback. The callback receives the elapsed time seen by the response handler. A
 * successful joinChannel records the channel-name-to-sid pair, and getSidByChannelName answers
 * from that record without a request. setChannelPriorityUserList needs a sid, so it chains a sid
 * lookup before the priority request.
 */
package sg.bigo.opensdk.api.impl;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k.a.b.h.a.j_2;
import k.a.b.h.a.k_2;
import k.a.b.h.a.l_2;
import k.a.b.h.a.n;
import k.a.b.h.a.o;
import k.a.b.h.a.s.a;
import k.a.b.h.a.t;
import k.a.b.h.b.b;
import k.a.b.h.b.e;
import k.a.b.h.b.f_2;

import sg.bigo.opensdk.api.IAVContext;
import sg.bigo.opensdk.api.IChannelLbsApi;
import sg.bigo.opensdk.api.impl.callback.CommonLbsCallback;
import sg.bigo.opensdk.lbs.proto.ChannelFlag;
import sg.bigo.opensdk.lbs.proto.room.RoomType;
import sg.bigo.opensdk.lbs.proto.room.SdkType;
import sg.bigo.opensdk.utils.Log;

import z.z.z.y.m;

public class ChannelLbsApi implements IChannelLbsApi {

    public static final String TAG = Constants.getLogTag(ChannelLbsApi.class);

    public final f_2 mILbs;
    public final IAVContext mAvContext;

    /**
     * Filled only by successful joinChannel responses; lookups check it before going to the
     * server.
     */
    public final Map<String, Long> mChannelSids = new HashMap<>();

    public ChannelLbsApi(IAVContext avContext) {
        mAvContext = avContext;
        mILbs = avContext.getLbs();
    }

    /**
     * The sid has already been resolved by setChannelPriorityUserList; list is copied into the
     * request with addAll, so a null list throws before anything is sent.
     */
    private void doSetChannelPriorityUserList(final String channelName,
                                              long sid, long uid,
                                              List<Long> list, final CommonLbsCallback<o> callback) {
        final n req = new n();
        req.c = channelName;
        req.b = sid;
        req.d = uid;
        req.e.addAll(list);
        req.f = mAvContext.getDeveloperInfo().getAppIdStr();

        k.a.c.f_2.b(TAG, "setChannelPriorityUserList: " + req.toString());
        ((e) mILbs).a(req, new b<o>() {
            @Override
            public void onRes(o res) {
                k.a.c.f_2.b(TAG, "setChannelPriorityUserList result: " + res.toString());
                callback.onRes(res, getElapsedTime());
            }
        });
    }

    /**
     * Fills the fields shared by the add and remove publish-URL requests; callers then set h and
     * the URL in i.
     */
    private k.a.b.h.a.s.b getCommSetPublishStreamUrl() {
        k.a.b.h.a.s.b req = new k.a.b.h.a.s.b();
        req.b = mAvContext.getDeveloperInfo().getAppIdStr();
        req.c = mAvContext.getMediaSdkState().j;
        req.d = mAvContext.getMediaSdkState().e;
        req.e = mAvContext.getMediaSdkState().d;
        req.g = mAvContext.getMediaSdkState().f;
        req.f = mAvContext.getMediaSdkState().c;
        req.j = SdkType.AV_SDK.val();
        return req;
    }

    @Override
    public void addPublishStreamUrl(final String streamUrl,
                                    final CommonLbsCallback<a> callback) {
        k.a.b.h.a.s.b req = getCommSetPublishStreamUrl();
        // Add and remove send the same request type and differ only in h: 1 here and 2 in
        // removePublishStreamUrl.
        req.h = 1;
        req.i = streamUrl;
        k.a.c.f_2.b(TAG, "addPublishStreamUrl req " + req);

        ((e) mILbs).a(req, new b<a>() {
            @Override
            public void onRes(a res) {
                k.a.c.f_2.b(TAG, "addPublishStreamUrl res " + res);
                callback.onRes(res, getElapsedTime());
            }
        });
    }

    @Override
    public void getSidByChannelName(String cleartext, final String channelName, long uid,
                                    final CommonLbsCallback<k.a.b.h.a.a> callback) {
        // A cached sid short-circuits the lookup. The callback then runs synchronously on the
        // caller's thread with code 200 and an elapsed time of 0.
        Long res = mChannelSids.get(channelName);
        if (res != null) {
            k.a.b.h.a.a result = new k.a.b.h.a.a(200, res);
            callback.onRes(result, 0L);
            return;
        }

        t req = new t();
        req.f = cleartext;
        req.b = channelName;
        req.c = uid;
        req.d = mAvContext.getDeveloperInfo().getAppIdStr();
        req.e = m.b();

        k.a.c.f_2.b(TAG, "getSidByChannelName: " + req.toString());
        ((e) mILbs).a(req, new b<k.a.b.h.a.a>() {
            @Override
            public void onRes(k.a.b.h.a.a res) {
                k.a.c.f_2.b(TAG, "getSidByChannelName result: " + res.toString());
                callback.onRes(res, getElapsedTime());
            }
        });
    }

    @Override
    public void joinChannel(String channelName, long uid, final String mediaOptionInfo,
                            final boolean audienceRole,
                            final CommonLbsCallback<k_2> callback) {
        j_2 req = new j_2();
        req.d = uid;
        req.h = 5338;
        req.b = channelName;
        req.f = mAvContext.getDeveloperInfo().getAppIdStr();

        // Option flags: with audienceRole set, or with media state h equal to 0, they are audience
        // plus flag_audience_can_open_room; otherwise they are owner. The iOSAndroidFlag bit is
        // always OR-ed in afterwards.
        short option = 0;
        boolean isAudience = mAvContext.getMediaSdkState().h == 0;
        if (audienceRole) {
            option |= ChannelFlag.audience.getValue();
            option |= ChannelFlag.flag_audience_can_open_room.getValue();
        } else if (!isAudience) {
            // Plain assignment behaves the same as OR here, because option is still 0 on this
            // branch.
            option = ChannelFlag.owner.getValue();
        } else {
            option |= ChannelFlag.audience.getValue();
            option |= ChannelFlag.flag_audience_can_open_room.getValue();
        }
        option |= ChannelFlag.iOSAndroidFlag.getValue();
        req.e = option;

        req.g = m.b();
        req.c = mediaOptionInfo;
        req.j = mAvContext.getClientConfig().getCountryCode();
        req.i = RoomType.COMMOM_ROOM.val();

        String myCountry = mAvContext.getClientConfig().getAppConfig().mChannelCountryCode;
        // Key 1 is sent only when a channel country code is configured; key 2 is always sent.
        if (!TextUtils.isEmpty(myCountry)) {
            req.k.put(1, myCountry);
        } else {
            Log.w(TAG, "you are not set local country code, so joinChannel not take this key");
        }
        req.k.put(2, SdkType.AV_SDK.val() + "");

        k.a.c.f_2.b(TAG, "joinChannel: " + req.toString());
        ((e) mILbs).a(req, new b<k_2>() {
            @Override
            public void onRes(k_2 res) {
                k.a.c.f_2.b(TAG, "joinChannel result: " + res.toString());
                k.a.c.f_2.b(TAG, "joinChannel ms:" + m.a(res.j) + " vs:" + m.a(res.k));
                // Raises a low i value to 31 before anyone sees it: 10 becomes 31, 30 becomes 31,
                // and 45 stays 45.
                if (res.i <= 30) {
                    res.i = 31;
                }
                // Only successful responses are cached, keyed by res.c, so a failed join leaves
                // any earlier sid for that name in place.
                if (res.a()) {
                    mChannelSids.put(res.c, res.f);
                }
                callback.onRes(res, getElapsedTime());
            }
        });
    }

    @Override
    public void preConnectLbs() {
        k.a.b.a.d.h.m lbsClient = (k.a.b.a.d.h.m) (((e) mILbs).a_4);
        lbsClient.b();
        // open a connection only when none is established yet
        if (!lbsClient.b_3.a()) {
            lbsClient.b_3.a(lbsClient.g.a((byte) 19));
        }
    }

    @Override
    public void regetMediaServer(long uid, long sid,
                                 final CommonLbsCallback<k.a.b.h.a.m> callback) {
        l_2 req = new l_2();
        req.b = sid;
        req.c = uid;
        req.f = mAvContext.getDeveloperInfo().getAppIdStr();
        req.d = 3;

        k.a.c.f_2.b(TAG, "regetMediaServer: " + req.toString());
        ((e) mILbs).a(req, new b<k.a.b.h.a.m>() {
            @Override
            public void onRes(k.a.b.h.a.m res) {
                Log.i(TAG, "regetMediaServer result: " + res.toString());
                Log.i(TAG, "regetMediaServer ms:" + m.a(res.g) + " vs:" + m.a(res.h));
                callback.onRes(res, getElapsedTime());
            }
        });
    }

    @Override
    public void removePublishStreamUrl(final String streamUrl,
                                       final CommonLbsCallback<a> callback) {
        k.a.b.h.a.s.b req = getCommSetPublishStreamUrl();
        req.h = 2;
        req.i = streamUrl;
        k.a.c.f_2.b(TAG, "addPublishStreamUrl req " + req);

        ((e) mILbs).a(req, new b<a>() {
            @Override
            public void onRes(a res) {
                k.a.c.f_2.b(TAG, "addPublishStreamUrl res " + res);
                callback.onRes(res, getElapsedTime());
            }
        });
    }

    @Override
    public void setChannelPriorityUserList(final String cleartext,
                                           final String channelName, final long uid, final List<Long> uids,
                                           final CommonLbsCallback<o> callback) {
        // Two requests run in sequence: the sid lookup first, then the priority request if that
        // succeeds. On failure, the lookup's a field and its time cost are passed on in a new o,
        // and no priority request is sent.
        getSidByChannelName(cleartext, channelName, uid, new CommonLbsCallback<k.a.b.h.a.a>() {
            @Override
            public void onRes(k.a.b.h.a.a res, long timecost) {
                if (res.a()) {
                    doSetChannelPriorityUserList(channelName, res.d, uid, uids, callback);
                } else {
                    callback.onRes(new o(res.a), timecost);
                }
            }
        });
    }
}
