/*
 * Loads one page of chat room members through RoomInviteModel, drops anyone who holds a mic slot
 * or is the room owner, and passes the rest to the attached view on the main thread. Both success
 * and failure report the page number back, so the view can tell which request a result belongs to.
 */
package com.pelridor.xchat_core.room.presenter

import android.annotation.SuppressLint
import io.reactivex.android.schedulers.AndroidSchedulers
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.model.RoomInviteModel
import com.pelridor.xchat_core.room.view.IRoomInviteView

class RoomInvitePresenter : BaseMvpPresenter<IRoomInviteView>() {

    private val mRoomInviteModel = RoomInviteModel()

    /**
     * 分页请求房间成员
     * 注：过滤掉在麦上的人和房主
     */
    @SuppressLint("CheckResult")
    fun requestChatMemberByPage(page: Int, roomUid: Long) {
        // The filtering in map runs on whatever thread getPageMembers emits on; only delivery to
        // the view is moved to the main thread.
        mRoomInviteModel.getPageMembers(page, roomUid)
            .map { list: MutableList<ChatRoomMember> ->
                val micQueueMemberMap = AvRoomDataManager.get().micQueueMemberMap
                val size = micQueueMemberMap.size()
                // With an empty mic queue the page is returned as is, and the owner check below
                // does not run either.
                if (size <= 0) {
                    return@map list
                }
                // Removal goes through the iterator so the list can shrink while it is walked;
                // calling list.remove inside this loop would throw
                // ConcurrentModificationException.
                val listIterator = list.listIterator()
                while (listIterator.hasNext()) {
                    val next = listIterator.next()
                    var isRemove = false
                    for (i in 0 until size) {
                        val valueAt: RoomQueueInfo = micQueueMemberMap.valueAt(i)
                        // Members are matched to mic slots by account; a slot with no
                        // chatRoomMember never matches.
                        if (valueAt.chatRoomMember != null && next?.account == valueAt.chatRoomMember!!.account) {
                            isRemove = true
                            break
                        }
                    }
                    if (!isRemove && AvRoomDataManager.get().isRoomOwner(next?.account)) {
                        isRemove = true
                    }
                    if (isRemove) {
                        listIterator.remove()
                    }
                }
                list
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.onRequestMemberByPageSuccess(it, page)
            }, {
                it.printStackTrace()
                // A null error message is passed on as an empty string.
                mvpView?.onRequestChatMemberByPageFail(it.message.orEmpty(), page)
            })

    }
}
