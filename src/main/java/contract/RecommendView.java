package contract;

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.voice.FindVoiceMessageBean;
import com.pelridor.xchat_core.voice.VoiceGroupInfo;
import com.pelridor.xchat_core.voice.VoiceGroupTopic;

import java.util.List;

/**
 * View of RecommendPresenter: the voice group post lists, their header users and topics, and the
 * voice message list. Each screen overrides only the callbacks it shows.
 */
public interface RecommendView extends IMvpBaseView {

    /**
     * The list fragments have no screen of their own to close; activities keep Activity.finish.
     */
    @Override
    default void finish() {
    }

    default void onDataLoaded(List<VoiceGroupInfo> infoList, boolean isRefresh) {
    }

    default void onGetVoiceGroupListFail(boolean isRefresh) {
    }

    default void onOpenRoom(RoomInfo roomInfo) {
    }

    default void showRecommendUsers(List<UserInfo> userInfos) {
    }

    default void showTopics(List<VoiceGroupTopic> voiceGroupTopicList) {
    }

    default void onLikeSuccess(int voiceGroupId) {
    }

    default void showList(List<FindVoiceMessageBean> list) {
    }

    /**
     * The voice message list was emptied on the server.
     */
    default void onRetryLoad() {
    }
}
