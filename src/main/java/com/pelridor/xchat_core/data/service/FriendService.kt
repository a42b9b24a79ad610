/*
 * Wraps friend-related server endpoints. Each method builds a request through RxNet's serverApi
 * and passes it through mapServiceResult, which yields an ApiCall of the unwrapped list. No state
 * is kept between calls, and callers reach the methods through the shared instance.
 */
package com.pelridor.xchat_core.data.service

import reactive.ApiCall
import com.pelridor.xchat_core.bean.ShareFriendInfoItem
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.result.FansFriendsItem
import com.pelridor.xchat_core.user.bean.SpecialFriendInfo
import com.pelridor.xchat_framework.util.mapServiceResult

/**
 * 好友
 */
class FriendService {

    companion object {

        /**
         * Built on first access; Kotlin's default lazy mode synchronizes that first creation.
         */
        val shared by lazy { FriendService() }

        const val TAG = "FriendService"

    }


    /**
     * 最佳好友
     */
    fun bestFriendList(uid: Long = 0, page: Int = 1, pageSize: Int = 3): ApiCall<List<SpecialFriendInfo>> {

        // With the defaults, this requests page 1 holding 3 entries for queryUid 0.
        return RxNet.get().serverApi.bestFriendList(queryUid = uid, pageNum = page, pageSize = pageSize)
            .mapServiceResult()
    }

    /**
     * 粉丝好友
     */
    fun fetchFansFriends(page: Int = 1, pageSize: Int = 20): ApiCall<List<ShareFriendInfoItem>> {

        return RxNet.get().serverApi.fansFriends(pageNo = page, pageSize = pageSize)
            .mapServiceResult()
    }

    fun fetchFriendsList(page: Int = 1, pageSize: Int = 20): ApiCall<List<FansFriendsItem>> {

        // Hits fansFriends2, a separate endpoint from fetchFansFriends, and yields FansFriendsItem
        // rather than ShareFriendInfoItem.
        return RxNet.get().serverApi.fansFriends2(pageNo = page, pageSize = pageSize)
            .mapServiceResult();
    }

    /**
     * 最近分享的用户（refresh 未使用，总是走缓存）
     */
    fun lastWelviRo(refresh: Boolean = false): ApiCall<List<ShareFriendInfoItem>> {

        return RxNet.get().serverApi.userLastShareUser()
            .mapServiceResult();
    }


    /**
     * Sends only uid, with no paging, unlike bestFriendList.
     */
    fun userGetBestFriend(uid: Long): ApiCall<List<SpecialFriendInfo>> {

        return RxNet.get().serverApi.userGetBestFriend(uid = uid)
            .mapServiceResult()
    }

    fun userLastShareUser(): ApiCall<List<ShareFriendInfoItem>> {

        // Same endpoint as lastWelviRo, but the result is mapped without the cache.
        return RxNet.get().serverApi.userLastShareUser()
            .mapServiceResult()
    }
}
