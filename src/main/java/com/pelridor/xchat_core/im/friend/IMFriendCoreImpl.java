/*
 * Every method fetches its NIM service anew through NIMClient.getService. The three queries return
 * their answer directly. The two blacklist changes return before the server answers and report
 * later through notifyClients. getMyFriends joins two services: FriendService gives the friend
 * account ids, and UserService turns them into user info objects.
 */
package com.pelridor.xchat_core.im.friend;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore;

import java.util.List;

/**
 * The user's IM friends and blacklist, read from and changed on the NIM friend service; a changed
 * blacklist is told to IIMFriendCoreClient.
 */
public class IMFriendCoreImpl extends AbstractBaseCore implements IIMFriendCore {

    @Override
    public boolean isMyFriend(String account) {
        return NIMClient.getService(FriendService.class).isMyFriend(account);
    }

    @Override
    public List<NimUserInfo> getMyFriends() {
        List<String> accounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        return NIMClient.getService(UserService.class).getUserInfoList(accounts);
    }

    @Override
    public boolean isUserInBlackList(String account) {
        return NIMClient.getService(FriendService.class).isInBlackList(account);
    }

    @Override
    public void addToBlackList(final String account) {
        // account is final so that the callback below can pass it on after the server answers.
        NIMClient.getService(FriendService.class).addToBlackList(account).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                // Only a success code notifies clients. onResult also receives failure codes and
                // exceptions, and those end here without any notice.
                if (code == ResponseCode.RES_SUCCESS) {
                    notifyClients(IIMFriendCoreClient.class, "addBlackListSuccess", account);
                }
            }
        });
    }

    @Override
    public void removeFromBlackList(String account) {
        NIMClient.getService(FriendService.class).removeFromBlackList(account).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == ResponseCode.RES_SUCCESS) {
                    // This notice carries no account, which matches the empty parameter list of
                    // removeBlackListSuccess(). notifyClients dispatches by that name and argument
                    // list.
                    notifyClients(IIMFriendCoreClient.class, "removeBlackListSuccess");
                }
            }
        });
    }
}
