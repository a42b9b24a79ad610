/*
 * Declares the user core contract. It covers checking account-based user info through a Boolean
 * callback, fetching and caching UserInfo by uid, updating profile data and photos, and matching
 * requests and settings. It also covers batch lookups that take a uid list together with a
 * LinkedHashMap keyed by uid, and a customer message request. Only the three cache getters return
 * a UserInfo directly; every other method returns void.
 */
package com.pelridor.xchat_core.user;

import com.pelridor.xchat_core.auth.AccountInfo;
import com.pelridor.xchat_core.libcommon.listener.CallBack;
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.Core;

import java.util.LinkedHashMap;
import java.util.List;

public interface IUserCore extends Core {

    void checkUserInfoValid(AccountInfo data, CallBack<Boolean> callBack);

    void requestUserInfo(long uid);

    /**
     * Overload of the uid request that also takes an HttpRequestCallBack typed to UserInfo.
     */
    void requestUserInfo(long uid, HttpRequestCallBack<UserInfo> callBack);

    UserInfo getCacheLoginUserInfo();

    void updateNimUserInfo(UserInfo userInfo);

    void requestUpdateUserInfo(UserInfo userInfo);

    void requestAddPhoto(String url);

    void requestCompleteUserInfo(UserInfo userInfo);

    UserInfo getCacheUserInfoByUid(long uid);

    UserInfo getCacheUserInfoByUid(long uid, boolean remainRequest);

    void updateCacheUserInfo(long uid, UserInfo userInfo);

    void requestDeletePhoto(long photoId);

    void requestMatchingConfig(long matchingConfigUid);

    void requestMatchingLove(long matchingLoveUid, long targetUid, int type);

    void requestMatchingUnLove(long matchingLoveUid, long targetUid, int type);

    void getMatchingUser(String sex, String ageArea, long uid, int page);

    void getMatchingData(long uid);

    void saveMatchingConfig(long uid, String preferSex, String preferAge, String city);

    void requestUserInfoMapByUidList(List<Long> uids, LinkedHashMap<Long, UserInfo> userInfoLinkedHashMap);

    /**
     * Overload of the batch lookup that adds an int countryId.
     */
    void requestUserInfoMapByUidList(List<Long> uids, LinkedHashMap<Long, UserInfo> userInfoLinkedHashMap, int countryId);

    void requestCustomerMsg(long customerUid);
}
