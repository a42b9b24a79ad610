/*
 * Sends follow and unfollow requests for the signed-in user and reports each outcome to
 * IPraiseClient listeners. Every follow and unfollow goes through like, which builds one POST from
 * the default parameters plus the auth ticket, current uid, type and target uid. praise and
 * recommendFriends send the same follow request and differ only in which callbacks they fire.
 * isPraised is a separate GET asking whether one user follows another. Nothing is kept between
 * calls.
 */
package com.pelridor.xchat_core.praise;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.Map;

/**
 * Following (praising) users on the server: type 1 of /fans/like follows, type 2 takes it back;
 * the results go to IPraiseClient.
 */
public class PraiseCoreImpl extends AbstractBaseCore implements IPraiseCore {
    private static final int TYPE_PRAISE = 1;
    private static final int TYPE_CANCEL = 2;

    /**
     * The ticket and uid are read from IAuthCore on each call, so they follow whichever account is
     * signed in at that moment.
     */
    private void like(long likedUid, int type, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("type", String.valueOf(type));
        params.put("likedUid", String.valueOf(likedUid));
        OkHttpManager.getInstance().doPostRequest(UriProvider.praise(), params, callBack);
    }

    @Override
    public void praise(final long userID) {
        like(userID, TYPE_PRAISE, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                // userID goes back with the callback so a listener can tell which follow
                // succeeded.
                notifyClients(IPraiseClient.class, "onPraise", userID);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Both failure callbacks get the same message from the request.
                notifyClients(IPraiseClient.class, "onPraiseFail", msg);
                notifyClients(IPraiseClient.class, "onPraiseFaith", msg);
            }
        });
    }

    @Override
    public void praise(long userID, int zanIndex) {
        praise(userID);
    }

    @Override
    public void cancelPraise(final long userID) {
        like(userID, TYPE_CANCEL, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                // The unfollowed uid goes back so a listener can update that user's entry.
                notifyClients(IPraiseClient.class, "onCanceledPraise", userID);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only this one failure callback fires for an unfollow, unlike the two sent for a
                // follow.
                notifyClients(IPraiseClient.class, "onCanceledPraiseFaith", msg);
            }
        });
    }

    @Override
    public void isPraised(long userID, final long praisedUid) {
        // Unlike like, this request carries no ticket, and the asking uid comes from the caller,
        // not IAuthCore.
        Map<String, String> params = CommonParamUtil.getDefaultParam();
        params.put("uid", String.valueOf(userID));
        params.put("isLikeUid", String.valueOf(praisedUid));
        OkHttpManager.getInstance().getRequest(UriProvider.isLike(), params, new HttpRequestCallBack<Boolean>() {
            @Override
            public void onSuccess(String message, Boolean response) {
                // A null reply counts as not liked, so onIsLiked always gets a plain boolean.
                // praisedUid goes back with it, which lets a listener tell answers about different
                // users apart.
                notifyClients(IPraiseClient.class, "onIsLiked", response != null && response, praisedUid);
            }

            @Override
            public void onFailure(int code, String msg) {
                notifyClients(IPraiseClient.class, "onIsLikedFail", msg);
            }
        });
    }

    @Override
    public void recommendFriends(final long uid) {
        // The same type 1 request as praise. Only the callback names differ, so the recommend
        // module's listeners hear only their own follows.
        like(uid, TYPE_PRAISE, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                notifyClients(IPraiseClient.class, "onRecommendModulePraise", uid);
            }

            @Override
            public void onFailure(int code, String msg) {
                notifyClients(IPraiseClient.class, "onRecommendModulePraiseFail", msg);
            }
        });
    }
}
