/*
 * Shows the user's recent one-to-one chats under a block of notice entries and a recommended-room
 * strip, and keeps the list current. The IM service's recent-contact observer is registered in
 * initiate and removed in onDestroy, and it reruns loadRecentMessages on each change. loadData,
 * which pull-to-refresh also runs, reloads the contacts and asks the presenter for the
 * friend-application tip, the fans count and the recommended rooms. The presenter answers through
 * the IRecentListView callbacks at the bottom, and each callback pushes its result into one header
 * view. The IN_ROOM argument set by newInstance decides whether the notice block is shown.
 */
package com.pelridor.selnerex.ui.im.recent

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nim.uikit.session.widget.RecommendRoomView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.specialfriends.SpecialApplyListActivity
import com.pelridor.selnerex.base.fragment.BaseMvpFragment
import com.pelridor.selnerex.ui.im.recent.presenter.RecentMsgListPresenter
import com.pelridor.selnerex.ui.im.recent.view.AppRecentNotificationMenuView
import com.pelridor.selnerex.ui.reusable.AppSwipeRefreshLayout
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.msg.IRecentListView
import com.pelridor.xchat_core.nim.cache.NimUserInfoCache
import com.pelridor.xchat_core.nim.uinfo.UserInfoHelper
import com.pelridor.xchat_core.room.bean.RecommendRoomInfo
import com.pelridor.xchat_core.user.bean.FansMsgInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import rankinglayout.AppConfig

/**
 * Recent private chats: the notice rows on top and the P2P sessions of the IM service below, newest
 * first. A tap on a session goes to the OnContactClickListener when one is set, else opens the chat.
 */
@CreatePresenter(RecentMsgListPresenter::class)
class RecentMsgListFragment : BaseMvpFragment<IRecentListView, RecentMsgListPresenter>(), IRecentListView {

    /**
     * Lets a host take over taps on a contact; position is the row index in the current sorted
     * list.
     */
    fun interface OnContactClickListener {
        fun onContactClick(contact: RecentContact, position: Int)
    }

    companion object {
        /** host is the room dialog that shows the list, or null on the messages tab. */
        @JvmStatic
        fun newInstance(host: Fragment?): RecentMsgListFragment = RecentMsgListFragment().apply {
            // Only whether a host was given is stored, as a flag in the arguments, which the
            // fragment keeps across recreation.
            arguments = Bundle().apply { putBoolean("IN_ROOM", host != null) }
        }
    }

    private var onContactClickListener: OnContactClickListener? = null
    private var refreshLayout: AppSwipeRefreshLayout? = null
    private var newFansNoticeView: AppRecentNotificationMenuView? = null
    private var invitationNoticeView: AppRecentNotificationMenuView? = null
    private var recommendRoomView: RecommendRoomView? = null
    private val contactAdapter = RecentContactAdapter()
    /**
     * A single observer object is kept so the same instance is passed to observeRecentContact both
     * to register and to unregister it.
     */
    private val recentContactObserver = Observer<List<RecentContact>> { loadRecentMessages() }

    fun setOnContactClickListener(listener: OnContactClickListener?) {
        onContactClickListener = listener
    }

    override fun getRootLayoutId(): Int = R.layout.fragment_recent_msg_list

    override fun onFindViews() {
        // The root view itself is the refresh layout; if the root is any other view this stays
        // null and the refresh calls below are skipped.
        refreshLayout = mView as? AppSwipeRefreshLayout
        newFansNoticeView = mView.findViewById(R.id.new_fans_notice_view)
        // Inside a room the notice block is hidden; a missing argument counts as not in a room, so
        // the block shows.
        mView.findViewById<View>(R.id.head_container)?.visibility =
            if (arguments?.getBoolean("IN_ROOM") == true) View.GONE else View.VISIBLE
        mView.findViewById<View>(R.id.system_notice_view)?.setOnClickListener {
            NimUIKit.startP2PSession(context, AppConfig.getSessionAccountId())
        }
        // The activity notices are the activity account's chat (ActivityRecentContact).
        mView.findViewById<View>(R.id.activity_notice_view)?.setOnClickListener {
            NimUIKit.startP2PSession(context, AppConfig.getActivityContactId())
        }
        // The new fans and the special-friend applications open their lists, as the room's message list does.
        newFansNoticeView?.setOnClickListener { startActivity(MyFansActivity.intent(requireContext())) }
        invitationNoticeView = mView.findViewById(R.id.invitation_notice_view)
        invitationNoticeView?.setOnClickListener { SpecialApplyListActivity.start(context) }
        recommendRoomView = mView.findViewById(R.id.rv_recommend)
        recommendRoomView?.setOnItemClickListener(object : RecommendRoomView.OnItemClickListener {
            override fun onItemClick(roomInfo: RecommendRoomInfo, position: Int) {
                // A followed owner's room opens; an owner not followed yet is followed first.
                if (roomInfo.followFlag) AVRoomActivity.start(context, roomInfo.roomUid)
                else mvpPresenter.praiseRecommendUser(roomInfo, position)
            }
        })
        // Closing hides both the close button itself and the recommendation strip.
        mView.findViewById<View>(R.id.iv_close_commend_list)?.setOnClickListener {
            it.visibility = View.GONE
            recommendRoomView?.visibility = View.GONE
        }
        mView.findViewById<RecyclerView>(R.id.rv_base_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = contactAdapter
        }
        // The row may be gone by the time the tap is handled, so a null item is ignored. A set
        // listener's call returns Unit, which is not null, so the elvis branch that opens the chat
        // runs only when no listener is set.
        contactAdapter.setOnItemClickListener { _, _, position ->
            val contact = contactAdapter.getItem(position) ?: return@setOnItemClickListener
            onContactClickListener?.onContactClick(contact, position)
                ?: NimUIKit.startP2PSession(context, contact.contactId)
        }
        // Pull-to-refresh reruns the whole loadData; the spinner is cleared when the contact query
        // answers.
        refreshLayout?.setOnRefreshListener { loadData() }
    }

    override fun initiate() {
        // true registers the observer; each later change to the recent contacts reloads the full
        // list rather than merging the changed entries.
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentContactObserver, true)
    }

    /**
     * Starts four separate loads; their results arrive independently, through the query callback
     * and the view callbacks below, in no fixed order.
     */
    override fun loadData() {
        loadRecentMessages()
        mvpPresenter.loadSecretaryMsg()
        mvpPresenter.getFansData()
        mvpPresenter.loadRecommendRooms()
    }

    override fun onDestroy() {
        // Unregisters with false before the fragment goes, so later changes no longer reach it.
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentContactObserver, false)
        super.onDestroy()
    }

    fun loadRecentMessages() {
        NIMClient.getService(MsgService::class.java).queryRecentContacts()
            .setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                    // The spinner stops on every answer, failed ones included, so a failed refresh
                    // does not leave it running.
                    refreshLayout?.isRefreshing = false
                    // A result that arrives after the fragment was removed is dropped and the
                    // adapter is left untouched.
                    if (code != ResponseCode.RES_SUCCESS || !isAdded) return
                    // Only one-to-one sessions are kept, newest first: times 100, 300 and 200 show
                    // as 300, 200, 100. A null result gives an empty list.
                    contactAdapter.setNewData(result.orEmpty()
                        .filter { it.sessionType == SessionTypeEnum.P2P }
                        .sortedByDescending { it.time })
                }
            })
    }

    override fun finish() {
        activity?.finish()
    }

    override fun onGetNewFansDataResult(fansMsgInfo: FansMsgInfo?) {
        // A null result shows a count of 0.
        newFansNoticeView?.setUnreadCount(fansMsgInfo?.count ?: 0)
    }

    /** The latest special-friend application, which the presenter put in AppConfig. */
    override fun onGetSecretaryMsgResult() {
        invitationNoticeView?.setTip(AppConfig.friendApplyTip)
    }

    override fun onGetRecommendRoomListResult(recommendRoomInfos: List<RecommendRoomInfo>?) {
        recommendRoomView?.setupRecommendRoomView(recommendRoomInfos)
    }

    override fun onPraiseUserStateResult(recommendRoomInfos: RecommendRoomInfo, position: Int) {
        // Only the item at position is redrawn, with the follow state the presenter returned.
        recommendRoomView?.setupRecommendRoomView(recommendRoomInfos, position)
    }

    private class RecentContactAdapter :
        BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_recent_contact) {
        override fun convert(helper: BaseViewHolder, item: RecentContact) {
            // Unread counts above 99 show as 99+, so 150 reads 99+ and 42 reads 42; the badge is
            // hidden at 0.
            helper.setText(R.id.tv_nickname, UserInfoHelper.getUserTitleName(item.contactId, item.sessionType))
                .setText(R.id.tv_message, item.content)
                .setText(R.id.tv_unread, if (item.unreadCount > 99) "99+" else item.unreadCount.toString())
                .setVisible(R.id.tv_unread, item.unreadCount > 0)
            // The avatar URL comes from the local user cache; for a user not in the cache it is
            // null.
            val avatar = NimUserInfoCache.getInstance().getUserInfo(item.contactId)?.avatar
            ImageLoadUtils.loadAvatar(helper.itemView.context, avatar, helper.getView<ImageView>(R.id.iv_avatar), true)
        }
    }
}
