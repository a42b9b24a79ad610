// Stand-in for the bigo open SDK's user account manager (vendor SDK, not served): members the in-tree code calls.
package sg.bigo.opensdk.api;

import java.util.List;

import sg.bigo.opensdk.api.callback.OnUserInfoListNotifyCallback;
import sg.bigo.opensdk.api.callback.OnUserInfoNotifyCallback;
import sg.bigo.opensdk.api.struct.UserInfo;

public interface IUserAccountManagerEx {
    void getUserInfoByUid(long uid, OnUserInfoNotifyCallback callback);

    void getUserInfoByUserAccount(String account, OnUserInfoNotifyCallback callback);

    void getUserInfoListByUids(long uid, List<Long> uidList, OnUserInfoListNotifyCallback callback);

    void queryUserInfoByAccount(String account, OnUserInfoNotifyCallback callback);

    void queryUserInfoByUid(long uid, OnUserInfoNotifyCallback callback);

    void registerLocalUserAccount(String account, OnUserInfoNotifyCallback callback);

    void setLocalUserInfo(UserInfo userInfo);
}
