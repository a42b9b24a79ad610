package app.room;

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.user.bean.SpecialApplyInfo;
import com.pelridor.xchat_core.user.bean.SpecialFriendInfo;

import java.util.List;

/**
 * @brief Special Friend View
 */
public interface SpecialFriendView extends IMvpBaseView {

	/**
	 * @brief On Friends Refreshed
	 */
	default void onFriendsRefreshed(List<SpecialFriendInfo> friends) {
	}

	/**
	 * @brief On Apply Handled
	 */
	default void onApplyHandled(SpecialApplyInfo info, int status) {
	}

	/**
	 * @brief On Friend Handled
	 */
	default void onFriendHandled(SpecialFriendInfo info, int status) {
	}

	/**
	 * @brief On Apply Loaded
	 */
	default void onApplyLoaded(SpecialApplyInfo info) {
	}

	/**
	 * @brief On Friend List Loaded
	 */
	default void onFriendListLoaded(List<SpecialFriendInfo> friends) {
	}

	/**
	 * @brief On Apply List Loaded
	 */
	default void onApplyListLoaded(List<SpecialApplyInfo> applies) {
	}
}
