package app.recommend;

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.room.bean.RoomInfo;

/**
 * MVP view of the screens that show the user's own room; the room info arrives here.
 */
public interface RecommendView extends IMvpBaseView {

    void onRoomInfoLoaded(RoomInfo info);
}
