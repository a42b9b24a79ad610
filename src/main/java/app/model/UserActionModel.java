/*
 * Issues user action requests: liking a user, reading the like ranking, toggling guidance,
 * fetching a guild invite, official blocking and unblocking, searching for a banned user and
 * reordering photos. Each method builds on the inherited default parameter map, sends one request
 * and passes the reply to the caller's callback. The ranking reply is split into its list and its
 * total before it reaches the caller. refreshUserInfo instead hands the uid to the user core and
 * returns nothing.
 */
package app.model;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.guild.GuildInfo;
import com.pelridor.xchat_core.libcommon.listener.MultiCallBack;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.room.model.RoomHistoryModel;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.UserLikeInfo;
import com.pelridor.xchat_core.user.UserLikeItemInfo;
import com.pelridor.xchat_core.user.bean.BanInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.List;
import java.util.Map;

public class UserActionModel extends RoomHistoryModel {
    public void refreshUserInfo(long uid) {
        CoreManager.getCore(IUserCore.class).requestUserInfo(uid);
    }

    public void likeUser(long uid, HttpRequestCallBack<Object> back) {
        Map<String, String> map = getDefaultParams();
        map.put("likedUid", String.valueOf(uid));
        postRequest(UriProvider.userLike(), map, back);
    }

    /**
     * Sent as a GET, unlike the other requests here, with 20 entries per page.
     */
    public void getUserLikeRank(int pageNum, MultiCallBack<List<UserLikeItemInfo>, Integer> callBack) {
        Map<String, String> map = getDefaultParams();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(20));
        getRequest(UriProvider.userLikeSnapshotRank(), map, new HttpRequestCallBack<UserLikeInfo>() {
            @Override
            public void onSuccess(String message, UserLikeInfo response) {
                // For example, a reply with ten ranked items and a total of 300 reaches the caller
                // as onSuccess(list of ten, 300).
                callBack.onSuccess(response.getRankList(), response.getTotalLike());
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg);
            }
        });
    }

    public void openGuidance(int isOpen, HttpRequestCallBack<Object> back) {
        Map<String, String> map = getDefaultParams();
        // The isOpen value is sent unchanged under the key type.
        map.put("type", String.valueOf(isOpen));
        postRequest(UriProvider.guidanceOpen(), map, back);
    }

    public void fetchGuildInvite(long uid, HttpRequestCallBack<GuildInfo> back) {
        Map<String, String> map = getDefaultParams();
        map.put("inviteUid", String.valueOf(uid));
        postRequest(UriProvider.getGuildInvite(), map, back);
    }

    /**
     * Each byte is sent as its signed decimal text, so 5 is sent as 5 and -1 as -1.
     */
    public void blockUser(long uid, byte type, byte timeType, byte reasonType, HttpRequestCallBack<Object> back) {
        Map<String, String> map = getDefaultParams();
        map.put("targetUid", String.valueOf(uid));
        map.put("type", String.valueOf(type));
        map.put("timeType", String.valueOf(timeType));
        map.put("reasonType", String.valueOf(reasonType));
        postRequest(UriProvider.officialBlock(), map, back);
    }

    /**
     * Sends the same fields as blockUser to the behavior block endpoint instead.
     */
    public void blockUserBehavior(long uid, byte type, byte timeType, byte reasonType, HttpRequestCallBack<Object> back) {
        Map<String, String> map = getDefaultParams();
        map.put("targetUid", String.valueOf(uid));
        map.put("type", String.valueOf(type));
        map.put("timeType", String.valueOf(timeType));
        map.put("reasonType", String.valueOf(reasonType));
        postRequest(UriProvider.officialBlockBehavior(), map, back);
    }

    /**
     * Unblocking needs only the target and the type, with no time or reason.
     */
    public void unblockUser(long uid, byte type, HttpRequestCallBack<Object> back) {
        Map<String, String> map = getDefaultParams();
        map.put("targetUid", String.valueOf(uid));
        map.put("type", String.valueOf(type));
        postRequest(UriProvider.officialUnBlock(), map, back);
    }

    /**
     * The behavior counterpart of unblockUser, with the same two fields.
     */
    public void unblockUserBehavior(long uid, byte type, HttpRequestCallBack<Object> back) {
        Map<String, String> map = getDefaultParams();
        map.put("targetUid", String.valueOf(uid));
        map.put("type", String.valueOf(type));
        postRequest(UriProvider.officialUnBlockBehavior(), map, back);
    }

    public void searchBannedUser(long uid, HttpRequestCallBack<BanInfo> back) {
        Map<String, String> map = getDefaultParams();
        // The uid is sent under the key no.
        map.put("no", String.valueOf(uid));
        postRequest(UriProvider.officialSearch(), map, back);
    }

    public void sortPhotos(String photoIds, HttpRequestCallBack<Object> back) {
        Map<String, String> map = getDefaultParams();
        // photoIds is sent as one string, so the caller builds the ordered list in whatever format
        // the server expects.
        map.put("pids", photoIds);
        postRequest(UriProvider.userSortPhoto(), map, back);
    }
}
