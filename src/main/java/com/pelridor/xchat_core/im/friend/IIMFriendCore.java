/*
 * Declares the friend and blacklist queries and changes. Every method takes the IM account as a
 * string.
 */
package com.pelridor.xchat_core.im.friend;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.xchat_framework.coremanager.Core;

import java.util.List;

/**
 * <p> The user's IM friends</p>
 */
public interface IIMFriendCore extends Core {

    boolean isMyFriend(String account);

    List<NimUserInfo> getMyFriends();

    boolean isUserInBlackList(String account);

    /**
     * In IMFriendCoreImpl this returns before the server answers, and a success is reported later
     * through IIMFriendCoreClient.
     */
    void addToBlackList(String account);

    void removeFromBlackList(String account);
}
