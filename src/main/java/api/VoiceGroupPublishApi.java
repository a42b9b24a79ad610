package api;

import com.pelridor.xchat_core.BaseMvpModel;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.voice.PublishVoiceGroupInfo;
import com.pelridor.xchat_core.voice.VoiceGroupTopic;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;

import java.util.List;
import java.util.Map;

/**
 * Requests of the publish screen: the topics a post can go under, and the post itself.
 */
public class VoiceGroupPublishApi extends BaseMvpModel {

    public void loadTopics(HttpRequestCallBack<List<VoiceGroupTopic>> callBack) {
        postRequest(UriProvider.getVoiceGroupTopicList(), getDefaultParams(), callBack);
    }

    /**
     * imageUrls is the joined list of uploaded pictures; a topicId of -1 means no topic.
     */
    public void publish(String content, String imageUrls, String imageOrientation, long topicId,
                        OkHttpManager.MyCallBack<ServiceResult<PublishVoiceGroupInfo>> callBack) {
        Map<String, String> params = getDefaultParams();
        params.put("content", content);
        params.put("picUrls", imageUrls);
        params.put("orientation", imageOrientation);
        params.put("topicId", String.valueOf(topicId));
        postRequest(UriProvider.getPublicVoiceGroup(), params, callBack);
    }
}
