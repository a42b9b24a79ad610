package api;

import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.voice.VoiceGroupDetailInfo;

import java.util.Map;

/**
 * Requests of the voice group detail screen: the post with a page of its replies, and the actions
 * on the post and its replies. Every request starts from the default params (uid, ticket).
 */
public class VoiceGroupDetailApi extends BaseMvpModel {

    /**
     * Replies come ten to a page; a shorter page is the last one.
     */
    public void loadDetail(int pageNum, String momentId, HttpRequestCallBack<VoiceGroupDetailInfo> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("momentId", momentId);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(10));
        getRequest(UriProvider.getVoiceGroupDetailList(), params, callBack);
    }

    /**
     * Likes (or unlikes) one reply.
     */
    public void follow(String playerId, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("playerId", playerId);
        postRequest(UriProvider.getPublicVoiceGroupCommentLike(), params, callBack);
    }

    /**
     * Deletes one reply of a post.
     */
    public void quit(String momentId, String playerId, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("momentId", momentId);
        params.put("playerId", playerId);
        postRequest(UriProvider.getDeleteMySelfReview(), params, callBack);
    }

    public void delete(String momentId, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("momentId", momentId);
        postRequest(UriProvider.getDeleteVoiceGroup(), params, callBack);
    }

    /**
     * Posts a reply; an empty tuid replies to the post itself rather than to a user.
     */
    public void report(String content, String momentId, String tuid, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("content", content);
        params.put("momentId", momentId);
        params.put("tuid", tuid);
        postRequest(UriProvider.getPublicComment(), params, callBack);
    }

    public void hideMoment(String momentId, HttpRequestCallBack<Object> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("momentId", momentId);
        postRequest(UriProvider.hideMoment(), params, callBack);
    }
}
