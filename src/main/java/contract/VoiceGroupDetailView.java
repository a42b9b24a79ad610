package contract;

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.voice.VoiceGroupDetailInfo;

import java.util.List;

/**
 * View of VoiceGroupDetailPresenter: one voice group post with its replies.
 */
public interface VoiceGroupDetailView extends IMvpBaseView {

    void onDetailLoaded(int loadState, VoiceGroupDetailInfo detailInfo);

    void onDeleteSuccess();

    void onLikeSuccess(int id);

    void onLoadError(boolean needRefreshing, int errorCode, String errorMsg);

    void onPlayerListLoaded(List<VoiceGroupDetailInfo.PlayerListBean> list, boolean needRefresh);

    void onEnterRoom(RoomInfo roomInfo);

    void onPlayerLikeSuccess(int playerId);

    /**
     * A reply was deleted; the detail is loaded again.
     */
    void onRetry();

    void onReplySent();
}
