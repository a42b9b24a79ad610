/*
 * Caches the user info of the current room owner and fills it from the user service.
 * requestRoomOwnerInfo fetches it asynchronously; on success it stores the result and passes it on
 * to the user core. setRoomOwnerInfo and removeRoomOwnerInfo write the cache directly, and
 * getRoomOwner reads it.
 */
package com.pelridor.xchat_core.im.avroom

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.AbstractBaseCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class AVRoomCoreImpl : AbstractBaseCore(), IAVRoomCore {

    /**
     * Shared by all the methods here; it stays null until a fetch succeeds or setRoomOwnerInfo is
     * called.
     */
    private var roomOwnerInfo: UserInfo? = null

    companion object {
        const val TAG = "AVRoomCoreImpl"
    }

    override fun getRoomOwner(): UserInfo? = roomOwnerInfo

    override fun removeRoomOwnerInfo() {
        roomOwnerInfo = null
    }

    override fun requestRoomOwnerInfo(uid: String) {

        val currentUid = CoreManager.getCore(IAuthCore::class.java).currentUid

        // A uid that is not a number, such as "abc", is sent as 0L.
        UserService.shared.fetchUserInfoByUID(uid.toLongOrNull() ?: 0L, currentUid)
                .mapServiceResult(true).subscribeAndObserve(
            onSuccess = {
                LogUtil.d(TAG, "requestRoomOwnerInfo: $it")
                roomOwnerInfo = it
                CoreManager.getCore(IUserCore::class.java).updateNimUserInfo(it)
            },
            {
                // On failure the error is only logged, and the cached owner keeps its old value.
                LogUtil.d(TAG, "requestRoomOwnerInfo: ${it.localizedMessage}")
            }
        ).addTo(CompositeDisposable())
    }

    override fun setRoomOwnerInfo(roomOwnerInfo: UserInfo) {
        this.roomOwnerInfo = roomOwnerInfo
    }
}
