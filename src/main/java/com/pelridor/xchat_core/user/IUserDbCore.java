/*
 * Declares reading and saving detailed UserInfo records keyed by uid, including a separate query
 * variant for worker threads.
 */
package com.pelridor.xchat_core.user;

import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.BaseDbCore;

public interface IUserDbCore extends BaseDbCore {
    UserInfo queryDetailUserInfo(long uid);

    void saveDetailUserInfo(UserInfo userInfo);

    UserInfo queryDetailUserInfoInWorkThread(long uid);
}
