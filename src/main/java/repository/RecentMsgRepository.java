/*
 * Each request starts from BaseMvpModel's default parameters, adds its own fields and hands the
 * caller's callback on unchanged; only the fans summary goes out as a GET, the rest are POSTs.
 */
package repository;

import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.room.bean.RecommendRoomInfo;
import com.pelridor.xchat_core.user.bean.FansMsgInfo;
import com.pelridor.xchat_core.user.bean.SpecialApplyInfo;

import java.util.List;
import java.util.Map;

/**
 * The requests of the recent messages page: the recommended room, the latest friend application
 * (shown as the secretary's message), liking a recommended user and the new fans summary.
 */
public class RecentMsgRepository extends BaseMvpModel {

    public void getRecommendRoomInfo(HttpRequestCallBack<List<RecommendRoomInfo>> callBack) {
        Map<String, String> params = getDefaultParams();
        // Asks for a single room (size 1) of type 2.
        params.put("type", String.valueOf(2));
        params.put("size", String.valueOf(1));
        postRequest(UriProvider.getRecommendRoomInfo(), params, callBack);
    }

    public void getSecretaryMsg(HttpRequestCallBack<List<SpecialApplyInfo>> callBack) {
        Map<String, String> params = getDefaultParams();
        // Page 1 with a page size of 1 limits the reply to one application.
        params.put("pageNum", String.valueOf(1));
        params.put("pageSize", String.valueOf(1));
        postRequest(UriProvider.getBosonFriendApplys(), params, callBack);
    }

    public void praiseUser(long uid, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        // likedUid names the user being liked.
        params.put("likedUid", String.valueOf(uid));
        params.put("type", String.valueOf(1));
        postRequest(UriProvider.praise(), params, callBack);
    }

    public void getFansData(HttpRequestCallBack<FansMsgInfo> callBack) {
        // Sends only the default parameters.
        getRequest(UriProvider.getNewFans(), getDefaultParams(), callBack);
    }
}
