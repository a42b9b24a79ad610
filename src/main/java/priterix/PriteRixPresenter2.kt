/*
 * Presenter for a room's member lists. It fetches online members with RoomRepository and caches
 * them in AvRoomDataManager.roomOnlineMembers. It turns AvRoomDataManager.welcomeRoomMemberList
 * into RoomOnlineMember rows that are still online. It also sends chat text to the current room.
 * Both load calls add their subscriptions to compositeDisposable and report to the optional
 * mvpView.
 */
package priterix

import android.text.TextUtils
import android.util.LongSparseArray
import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.pelridor.xchat_core.im.avroom.IAVRoomCoreClient
import com.pelridor.xchat_core.libcommon.base.AbstractMvpPresenter
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.result.RoomOnlineMember
import com.pelridor.xchat_core.room.view.IHomeOnlineView
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.subscribeAndObserve
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import app.rank.RoomRepository

class PriteRixPresenter2 : AbstractMvpPresenter<IHomeOnlineView>() {

    /**
     * Returns null when there is no current room or the message is empty. Otherwise it returns the
     * send subscription, which is not added to compositeDisposable, so the caller owns it.
     */
    fun sendRoomMessage(message: String): Disposable? {
        val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
        return if (currentRoomInfo != null && !TextUtils.isEmpty(message))
            IMNetEaseManager.get()
                .sendTextMsg(currentRoomInfo.roomId, message)
                .subscribe { chatRoomMessage, throwable ->
                    throwable?.let {
                        LogUtil.d("PriteRixPresenter", "发送房间信息失败:${throwable.message}")
                    } ?: kotlin.run {
                        // A sent message is added to the local message list immediately.
                        IMNetEaseManager.get().addMessagesImmediately(chatRoomMessage)
                        LogUtil.d("PriteRixPresenter", "发送房间信息成功:$chatRoomMessage")
                    }
                }
        else null
    }

    /**
     * On success, the view gets a mutable copy first. Then the shared online cache is cleared and
     * refilled with the same list. Clients are notified through onRefOnlineMember only after the
     * cache holds the new list.
     */
    fun loadOnlineMembers(roomId: Long) {
        RoomRepository.getInstance().getRoomOnlineMembers(0, roomId)
            .map(::identityList)
            .subscribeAndObserve(
                onSuccess = {
                    mvpView?.onRequestChatMemberSuccess(it!!.toMutableList())
                    AvRoomDataManager.get().roomOnlineMembers.clear()
                    AvRoomDataManager.get().roomOnlineMembers.addAll(it!!)
                    CoreManager.notifyClients(
                        IAVRoomCoreClient::class.java,
                        "onRefOnlineMember"
                    )
                },
                onError = {
                    mvpView?.onRequestChatMemberFail(it.localizedMessage)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Failure is reported with an empty message, both on a request error and when the welcome list
     * is empty.
     */
    fun loadWelcomeMembers(roomId: Long, roomUid: Long) {
        // Who is inside now (the room's online list, which the filter below reads), then the welcome list.
        RoomRepository.getInstance().getRoomOnlineMembers(0, roomUid).map {
            AvRoomDataManager.get().roomOnlineMembers.clear()
            AvRoomDataManager.get().roomOnlineMembers.addAll(it)
            // The fetched list is only cached here, and the stream continues with the welcome list
            // instead. If that list is null, RxJava's map rejects the null value and the onError
            // branch runs.
            AvRoomDataManager.get().welcomeRoomMemberList
        }.map(::buildOnlineMembers)
            .subscribeAndObserve(
                onSuccess = {
                    if (AvRoomDataManager.get().welcomeRoomMemberList != null
                        && AvRoomDataManager.get().welcomeRoomMemberList.size() != 0
                    ) {
                        mvpView?.onRequestChatMemberSuccess(it!!.toMutableList())
                    } else {
                        mvpView?.onRequestChatMemberFail("")
                    }
                },
                onError = {
                    LogUtil.e("jdoe", it.localizedMessage.toString())
                    mvpView?.onRequestChatMemberFail("")
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Converts each welcome entry to a RoomOnlineMember, skipping the current user's key. It then
     * keeps only uids present in the online cache. Example: keys {self, 5, 7} and online uids {5,
     * 9} give the single member 5.
     */
    private fun buildOnlineMembers(memberArray: LongSparseArray<*>): List<RoomOnlineMember> {
        val onlineMemberList = ArrayList<RoomOnlineMember>()
        for (i in 0 until memberArray.size()) {
            val key = memberArray.keyAt(i)
            val chatRoomMember: ChatRoomMember = memberArray.valueAt(i) as ChatRoomMember
            if (!AvRoomDataManager.get().isMySelf(key)) {
                val roomOnlineMember = RoomOnlineMember().apply {
                    avatar = chatRoomMember.avatar
                    // The account string must parse as a Long, or a NumberFormatException is
                    // thrown.
                    uid = chatRoomMember.account.toLong()
                    nick = chatRoomMember.nick
                    // A missing extension or key gives gender 1 and experLevel 0. A value that is
                    // not an Int makes the cast throw.
                    gender = (chatRoomMember.extension?.get("gender") ?: 1) as Int
                    experLevel = (chatRoomMember.extension?.get("experLevel") ?: 0) as Int
                    // A missing value becomes "0". Any value whose string form is not a byte
                    // number throws NumberFormatException.
                    enableIntoRoomStealth(
                        (chatRoomMember.extension?.get("intoRoomStealth") ?: 0).toString()
                            .toByte()
                    )
                }
                onlineMemberList.add(roomOnlineMember)
            }
        }

        // Building the uid set once makes each membership check in the filter a set lookup.
        val onlineUids = AvRoomDataManager.get()
            .roomOnlineMembers
            .map { it.uid }
            .toSet()
        return onlineMemberList.filter { item ->
            onlineUids.contains(item.uid)
        }
    }

    /**
     * Returns its input unchanged. loadOnlineMembers uses it as a pass-through map step.
     */
    private fun identityList(list: List<RoomOnlineMember>) = list
}
