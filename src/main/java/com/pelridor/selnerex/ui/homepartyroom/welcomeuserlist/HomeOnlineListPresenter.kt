/*
 * Loads room online-member lists for a view and sends text messages into the current chat room.
 * loadRoomOnlineList fetches the server list, hands it to the view and replaces the shared
 * roomOnlineMembers in AvRoomDataManager. loadWelcomeRoomOnlineList keeps only the shared welcome
 * list's members found in that shared online list, so its result depends on the last online
 * refresh. Both loaders add their subscriptions to compositeDisposable.
 */
package com.pelridor.selnerex.ui.homepartyroom.welcomeuserlist

import android.text.TextUtils
import android.util.LongSparseArray
import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import app.rank.RoomRepository
import com.pelridor.xchat_core.im.avroom.IAVRoomCoreClient
import com.pelridor.xchat_core.libcommon.base.AbstractMvpPresenter
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.result.RoomOnlineMember
import com.pelridor.xchat_core.room.view.IHomeOnlineView
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.subscribeSingle
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.Single as RxSingle
import io.reactivex.SingleEmitter as RxSingleEmitter

// 房间在线列表的Presenter
class HomeOnlineListPresenter : AbstractMvpPresenter<IHomeOnlineView>() {

    // 询问服务器最新在线列表
    fun loadRoomOnlineList(roomUid: Long) {
        // The request result passes through unchanged as a mutable list, and the leading 0
        // argument is forwarded as is.
        val fetchOnlineReq = RoomRepository.getInstance().getRoomOnlineMembers(0, roomUid)
            .map { passThrough(it.toMutableList()) }
        subscribeSingle(fetchOnlineReq, {
            // The view gets its own copy, so later changes to the shared list do not alter what it
            // shows.
            mvpView?.onRequestChatMemberSuccess(it.toMutableList())

            //保存最新的在线人数
            AvRoomDataManager.get().roomOnlineMembers.clear()
            AvRoomDataManager.get().roomOnlineMembers.addAll(it)
            // Listeners are told to re-read the shared online list only after it has been fully
            // replaced.
            CoreManager.notifyClients(IAVRoomCoreClient::class.java, "onRefOnlineMember")
        }, {
            mvpView?.onRequestChatMemberFail(it.localizedMessage)
        }).addTo(compositeDisposable)
    }

    private fun passThrough(list: MutableList<RoomOnlineMember>): MutableList<RoomOnlineMember> {
        return list
    }

    // 读取当前的欢迎列表，只保留仍在线的成员
    fun loadWelcomeRoomOnlineList(roomId: Long, roomUid: Long) {
        // The shared welcome list is read inside the Single when it is subscribed to, then
        // filtered against the online list.
        val welcomeMembersSingle = RxSingle
            .create(::emitWelcomeMembers)
            .map(::filterOnlineMembers)

        subscribeSingle(welcomeMembersSingle, {
            // Emptiness is judged on the shared welcome list itself, not on the filtered result. A
            // non-empty welcome list whose members are all offline still reaches the view as a
            // success with an empty list.
            if (AvRoomDataManager.get().welcomeRoomMemberList == null ||
                    0 == AvRoomDataManager.get().welcomeRoomMemberList?.size()) {
                mvpView?.onRequestChatMemberFail("")
            } else {
                mvpView?.onRequestChatMemberSuccess(it.toMutableList())
            }
        }, {
            // Errors are logged and reported to the view with an empty message, the same as the
            // empty-list case.
            LogUtil.e("devuser", it.localizedMessage.toString())
            mvpView?.onRequestChatMemberFail("")
        }).addTo(compositeDisposable)
    }

    /**
     * 1、拉在线成员
     * 2、与房间中整个成员账号匹配，过滤掉离线成员，顺便补填昵称头像信息
     */
    private fun filterOnlineMembers(members: LongSparseArray<ChatRoomMember>): List<RoomOnlineMember> {
        // Example: welcome entries 5, 7 and 9, where 7 is the current user, and online uids {5,
        // 8}. The loop skips 7, the final filter drops 9, and only 5 is returned.
        val roomMembers = ArrayList<RoomOnlineMember>()
        for (i in 0 until members.size()) {
            // Keys are used only for the self check, while the stored uid is parsed from the
            // member account.
            val uid = members.keyAt(i)
            val member = members.valueAt(i)
            if (!AvRoomDataManager.get().isMySelf(uid)) {
                val roomMember = RoomOnlineMember()
                roomMember.avatar = member.avatar
                roomMember.uid = member.account.toLong()
                roomMember.nick = member.nick
                // Missing extension values fall back to gender 1 and experLevel 0.
                roomMember.gender = (member.extension["gender"] ?: 1) as Int
                roomMember.experLevel = (member.extension["experLevel"] ?: 0) as Int
                // The stealth flag is converted through its string form, so a stored number
                // becomes a Byte.
                roomMember.enableIntoRoomStealth((member.extension?.get("intoRoomStealth") ?: 0).toString().toByte())
                roomMembers.add(roomMember)
            }
        }

        // 拉在线成员
        val uids = AvRoomDataManager.get().roomOnlineMembers.map { it.uid }.toSet()
        // 与房间中整个成员账号匹配，过滤掉离线成员，顺便补填昵称头像信息
        return roomMembers.filter { it.uid in uids }
    }

    // 获取当前的欢迎列表
    private fun emitWelcomeMembers(emitter: RxSingleEmitter<LongSparseArray<ChatRoomMember>>) {
        // The live shared object is emitted, so the filter sees whatever it holds at subscription
        // time.
        emitter.onSuccess(AvRoomDataManager.get().welcomeRoomMemberList)
    }

    fun sendMessage(message: String): Disposable? {
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
        // Nothing is sent without a current room or with an empty message, and the caller then
        // gets null.
        if (currentRoomInfo != null && !TextUtils.isEmpty(message)) {
            // The Disposable is returned to the caller instead of being added to
            // compositeDisposable, so disposing it is the caller's job.
            return IMNetEaseManager.get()
                .sendTextMsg(currentRoomInfo.roomId, message)
                .subscribe { chatRoomMessage: ChatRoomMessage, throwable: Throwable? ->
                    onSendMessageResult(chatRoomMessage, throwable) }
        }
        return null
    }

    private fun onSendMessageResult(chatRoomMessage: ChatRoomMessage, e: Throwable?) {
        val tag = "PriteRixPresenter"
        if (e != null) {
            LogUtil.d(tag, "发送房间信息失败:" + e.message)
        } else {
            // On success, the sent message is added to the local message list right away.
            IMNetEaseManager.get().addMessagesImmediately(chatRoomMessage)
            LogUtil.d(tag, "发送房间信息成功:$chatRoomMessage")
        }
    }
}
