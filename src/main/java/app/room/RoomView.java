/*
 * Room screen callbacks layered on RecommendView; every method here has an empty default body, so
 * implementers override only the events they handle and ignore the rest.
 */
package app.room;

import app.recommend.RecommendView;

import com.pelridor.xchat_core.home.InitNewUserInfo;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.user.UserLikeItemInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;

import java.util.List;

/**
 * @brief Room View
 */
public interface RoomView extends RecommendView {

    /**
     * Re-declares the inherited onRoomInfoLoaded with an empty default, so implementers are not
     * forced to provide it.
     */
    @Override
    default void onRoomInfoLoaded(RoomInfo info) {
    }

    default void onUserLikeListLoaded(List<UserLikeItemInfo> items, Integer value) {
    }

    default void onRoomEntered(RoomInfo info) {
    }

    default void onUserInfoLoaded(UserInfo info) {
    }

    default void onSeatAvailable(byte state) {
    }

    default void onMuteChanged(boolean muted) {
    }

    default void onSeatClosed(byte state) {
    }

    default void onNewUserInit(InitNewUserInfo info) {
    }

    default void onFollowChanged(boolean followed) {
    }

    default void onRoomLeft() {
    }

    default void onRoomRefresh() {
    }
}
