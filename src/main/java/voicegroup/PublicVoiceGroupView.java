package voicegroup;

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.voice.PublishVoiceGroupInfo;
import com.pelridor.xchat_core.voice.VoiceGroupTopic;

import java.util.List;

/**
 * View of PublicVoiceGroupPresenter: the topics to pick from and the outcome of a publish.
 */
public interface PublicVoiceGroupView extends IMvpBaseView {

    void onPublishMessage(String msgHint);

    void onPublishSuccess(PublishVoiceGroupInfo publishVoiceGroupInfo);

    void onPublishFailure(String errorStr);

    void onContainSensitiveWords();

    void onTopicsLoaded(List<VoiceGroupTopic> topics);

    void onImageSensitive(PublishVoiceGroupInfo publishVoiceGroupInfo);
}
