/*
 * Declares the callbacks a main-screen view receives when sign-in, banners, country setup,
 * newcomer rewards, room lookups and user refreshes finish. Every method before the last three is
 * abstract, so each implementer must handle them. The last three have empty default bodies, so a
 * view overrides only the ones it needs and the rest are ignored.
 */
package com.pelridor.xchat_core.home.view;

import com.pelridor.xchat_core.bean.SignInResponse;
import com.pelridor.xchat_core.home.InitDialogInfo;
import com.pelridor.xchat_core.home.NewcomerSignGift;
import com.pelridor.xchat_core.home.SignGift;
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.pelridor.xchat_core.user.bean.FansMsgInfo;
import com.pelridor.xchat_core.user.bean.UserInfo;

import java.util.List;

public interface IMainView extends IMvpBaseView {
    void getSignInResponseSuccess(SignInResponse signInResponse, boolean fromDialog);

    void getActivityBannerSuccess(List<Object> adBannerInfos);

    void showCountry(InitDialogInfo initResponse);

    void updateCountryState(String imageUrl);

    void exitRoom();

    void getNewcomerRewardsSuccess(List<SignGift> dataList);

    void newcomerSignInSuccess(NewcomerSignGift newcomerSignGift);

    void getSpecialEffectsSuccess(boolean b);

    /**
     * Room lookup reports through this pair: a failure passes only a message string, a success
     * passes the full RoomInfo.
     */
    void requestRoomInfoFailView(String msg);

    void requestRoomInfoSuccessView(RoomInfo roomInfo);

    void onRefreshUserInfo(UserInfo userInfo);

    /**
     * 获取在线匹配用户回调
     *
     * @param userInfo
     */
    default void onGetOnlineMatchingUserResult(UserInfo userInfo) {
    }

    /**
     * 推荐房间
     *
     * @param roomInfo
     */
    default void onGetHotRecommendRoomInfoResult(RoomInfo roomInfo) {
    }

    /**
     * 新粉丝用来数据
     *
     * @param fansMsgInfo
     */
    default void onGetNewFansDataResult(FansMsgInfo fansMsgInfo) {
    }
}
