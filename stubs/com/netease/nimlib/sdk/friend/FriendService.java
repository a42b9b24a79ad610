// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.friend.FriendService): the user's friends and blacklist
// (P2P messages from blacklisted accounts are refused by the stand-in server).
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;

import java.util.List;

public interface FriendService {
    List<String> getFriendAccounts();

    boolean isMyFriend(String account);

    List<String> getBlackList();

    boolean isInBlackList(String account);

    InvocationFuture<Void> addToBlackList(String account);

    InvocationFuture<Void> removeFromBlackList(String account);
}
