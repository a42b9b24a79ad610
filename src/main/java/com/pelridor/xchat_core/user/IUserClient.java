/*
 * Declares the callbacks the user core sends to its registered clients. Because each one is called
 * by its method name, renaming a method means changing every notifyClients call that names it.
 * Most requests come in pairs: a success callback with the data and a failure callback with a
 * message.
 */
package com.pelridor.xchat_core.user;

import com.pelridor.xchat_core.user.bean.MatchingResult;
import com.pelridor.xchat_core.user.bean.MateConfig;
import com.pelridor.xchat_core.user.bean.MateUserInfo;
import com.pelridor.xchat_core.user.bean.Medal;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.user.bean.UserPhoto;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import java.util.List;

/**
 * Callbacks of the core, dispatched by name through CoreManager.notifyClients.
 */
public interface IUserClient extends CoreClient {

    void onAddUserInfoCompleteFaith(String errorStr);

    void onCurrentUserInfoComplete(UserInfo info);

    void onCurrentUserInfoCompleteFaith(String msg);

    void onCurrentUserInfoUpdate(UserInfo userInfo);

    void onCurrentUserInfoUpdateFail(String msg);

    void onCurrentUserPrivatePhotoUpdate(List<UserPhoto> photoList);

    /**
     * Carries the new state of the global banner setting rather than a toggle request.
     */
    void onGlobalBannerToggle(boolean isGlobalBannerEnabled);

    void onNeedCompleteInfo();

    void onRequestAccBlock();

    void onRequestAccBlockFail();

    void onRequestAddPhoto();

    void onRequestAddPhotoFaith(String message);

    void onRequestDeletePhoto();

    void onRequestDeletePhotoFaith(String message);

    void onRequestMatchConfig(MateConfig mateConfig);

    void onRequestMatchConfigFail(String error);

    void onRequestMatchUser(List<MateUserInfo> mateUserInfoList);

    /**
     * Unlike the other failure callbacks, this one carries a numeric code as well as the message.
     */
    void onRequestMatchUserFail(int code, String message);

    void onRequestMatchingMessage(MatchingResult result);

    void onRequestMatchingMessageFail(String error);

    /**
     * The type tells receivers which medal list the result belongs to.
     */
    void onRequestMedalList(List<Medal> medalList, int type);

    /**
     * Carries the same type as the success call, so the receiver knows which list failed.
     */
    void onRequestMedalListFail(String error, int type);

    void onRequestMedalWear(List<Medal> medalList);

    void onRequestMedalWearFail(String error);

    void onRequestUserInfo(UserInfo userInfo);

    void onRequestUserInfoUpdate(UserInfo userInfo);

    void onRequestUserInfoUpdateError(String error);

    void onSaveMatchConfig(MateConfig mateConfig);

    void onSaveMatchConfigFail(String error);

    void onUpdateInitDialogInfo();

    void showSign();
}
