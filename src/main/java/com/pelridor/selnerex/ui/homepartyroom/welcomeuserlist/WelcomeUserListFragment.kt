/*
 * Shows room members to welcome, loading them through the presenter with the room id and uid from
 * a preload model that onAttach reads from the arguments. The presenter reports back through
 * onRequestChatMemberSuccess or onRequestChatMemberFail, and both feed showPageDataWithNoData.
 * Tapping a row's welcome button sends a room message and drops that member from the adapter and
 * from AvRoomDataManager's welcome list. Tapping the row itself opens an introduction bottom
 * sheet. welcomeAll repeats the single send on the first row, and the welcomeAllRunning flag
 * blocks reloads and single sends while it runs.
 */
package com.pelridor.selnerex.ui.homepartyroom.welcomeuserlist

import android.content.Context
import android.os.Bundle
import android.view.View
import app.jalbetec.showUserListGuide
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.UserIntroductionBottomSheetDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qualerix.library_utils.log.LogUtil
import com.qw.curtain.lib.CurtainFlow
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpListFragment
import com.pelridor.selnerex.ui.homepartyroom.onlineuserlist.OnlineMemberAdapter
import com.pelridor.selnerex.utils.ViewHelper
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.result.RoomOnlineMember
import com.pelridor.xchat_core.room.view.IHomeOnlineView
import com.pelridor.xchat_framework.util.util.LanguageUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2
import rankinglayout.AppConfig
import priterix.PriteRixPresenter2
import priterix.WelcomeUserListPreloadModel
import io.reactivex.rxkotlin.addTo

/**
 * 欢迎用户
 */
@CreatePresenter(PriteRixPresenter2::class)
class WelcomeUserListFragment : BaseMvpListFragment<WelcomeUserListAdapter, IHomeOnlineView,
        PriteRixPresenter2>(), IHomeOnlineView, OnlineMemberAdapter.OnlineMemberListener {

    /**
     * Set by the host; onDismiss fires on every row click, before any bounds or stealth check.
     */
    private var onLineUserCallback: OnLineUserCallback? = null

    private var userIntroductionDelegate: UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate? = null

    /**
     * Assigned in readArguments, which onAttach calls, so any load before attach would throw on
     * access.
     */
    private lateinit var preloadModel: WelcomeUserListPreloadModel

    internal var curtainDialog: CurtainFlow? = null

    /**
     * True only inside welcomeAll; reloadData and the welcome button do nothing while it is set.
     */
    private var welcomeAllRunning = false

    interface OnLineUserCallback {
        fun onDismiss()
    }

    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        // A null bundle or a missing "keyOfPreloadModel" entry throws here because of the non-null
        // assertion.
        preloadModel = bundle?.getParcelable<WelcomeUserListPreloadModel>("keyOfPreloadModel")!!
    }

    override fun reloadData() {
        if (!welcomeAllRunning) {
            mvpPresenter.loadWelcomeMembers(preloadModel.roomId, preloadModel.roomUid)
        }
    }

    /**
     * The member list is fetched in one request, so paging is off.
     */
    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun beforeBindListeners() {
        adapter.onItemClickListener = this
    }

    override fun initData() {
        // The spinner stays on until one of the onRequestChatMember callbacks delivers data.
        swipeRefreshLayout.isRefreshing = true
        mvpPresenter.loadWelcomeMembers(preloadModel.roomId, preloadModel.roomUid)
        // A fromType of 1 also shows the user-list guide over the host activity.
        if (preloadModel.fromType.toInt() == 1) {
            activity?.let { showUserListGuide(true, it) }
        }
    }

    override fun requestData() {
        mvpPresenter.loadWelcomeMembers(preloadModel.roomId, preloadModel.roomUid)
    }

    override fun createAdapter(): WelcomeUserListAdapter {
        return WelcomeUserListAdapter().also {
            it.setListener(this@WelcomeUserListFragment)
            it.onItemChildClickListener = this@WelcomeUserListFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        readArguments(arguments)
    }

    override fun onDestroy() {
        (adapter as? WelcomeUserListAdapter)?.cancelDisposable()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The curtain flow reference is dropped along with the view.
        curtainDialog = null
        (adapter as? WelcomeUserListAdapter)?.cancelDisposable()
        super.onDestroyView()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        when (view?.id) {
            R.id.welcome_button -> {
                // Single welcomes are ignored while welcomeAll is draining the list.
                if (welcomeAllRunning) {
                    return
                }
                val data = adapter?.getItem(position)
                if (data is RoomOnlineMember) {
                    // 发送欢迎语
                    sendWelcomeToMember(data, position)
                }
            }
        }
    }

    private fun sendWelcomeToMember(data: RoomOnlineMember, position: Int) {
        LogUtil.d("position: $position")
        if (preloadModel.isOpenScreen) { // if Is OpenScreen， at user And send room msg
            val textFormat = "@%s "
            var text = String.format(textFormat, data.nick)
            if (LanguageUtils.isRightToLeft()) {
                text = String.format(" %s@ ", data.nick)
            }
            // Both values are set before sendRoomMessage. welcomeNick is reset to "" right after
            // the call returns, but welcomeText stays set.
            AppConfig.welcomeNick = data.nick
            AppConfig.welcomeText = text

            val welcomeText = getString(R.string.welcome_to_the_room)
            val disposable = mvpPresenter!!.sendRoomMessage(welcomeText)
            // The send is tied to the fragment's composite disposable only when one exists.
            getCompositeDisposable()?.let { compositeDisposable ->
                disposable?.addTo(compositeDisposable)
            }
            AppConfig.welcomeNick = ""
            // 直接删除控制List中保存的数据
            AvRoomDataManager.get().welcomeRoomMemberList.remove(data.uid)
            // Removal shifts later rows up by one, which welcomeAll depends on by always sending
            // index 0.
            this.adapter.remove(position)
        } else {
            ToastUtils2.showLong(this.getString(R.string.at_user_send_error))
        }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        onLineUserCallback?.onDismiss()
        if (!isAdapterEmpty() && position >= 0 && position < this.adapter.data.size) {
            val data = this.adapter.data[position]
            // A stealth member who is not on the mic gets a highlight and a toast instead of the
            // dialog; on-mic stealth members open normally.
            if (data?.isIntoRoomStealth == true && !AvRoomDataManager.get().isOnMic(data.uid)) {
                view?.let { ViewHelper.highlight(it) } // 高亮显示
                ToastUtils2.showShortRes(R.string.s_1790_this_user_has_hidden_his_profile)
                // 处理隐身数据
                return
            }
            // The introduction dialog is opened only while a current room is set.
            if (AvRoomDataManager.get().getCurrentRoomInfo() != null) {
                val member = this.adapter.data[position]
                if (member != null) {
                    val dialog = UserIntroductionBottomSheetDialog(mContext, member.uid)
                    userIntroductionDelegate?.let { listener ->
                        dialog.setUiDelegate(listener)
                    }
                    dialog.show()
                    dialog.updateForAccount(member.uid.toString())
                }
            }
        }
    }

    override fun onRequestChatMemberFail(s: String) {
        // The error text is not used; failure shows an empty list on a transparent background.
        showPageDataWithNoData(emptyList<RoomOnlineMember>(), "", 0, com.pelridor.selnerex.R.color.transparent)
    }

    override fun finish() {
        activity?.finish()
    }

    override fun onRequestChatMemberSuccess(memberList: List<RoomOnlineMember>) {
        showPageDataWithNoData(memberList, "", 0, com.pelridor.selnerex.R.color.transparent)
    }

    /**
     * Each pass sends to row 0, which is then removed. For example, three rows take three passes
     * and leave the list empty. When isOpenScreen is false, nothing is removed, so the loop stops
     * after one toast instead of spinning.
     */
    fun welcomeAll() {
        if (welcomeAllRunning) return
        StatisticManager.get().onEvent("welcome_all_click_2200")
        welcomeAllRunning = true
        while (adapter.data.isNotEmpty()) {
            val data: RoomOnlineMember = adapter.getItem(0) ?: break
            sendWelcomeToMember(data, 0)
            // nothing is removed when sending is not possible
            if (!preloadModel.isOpenScreen) break
        }
        welcomeAllRunning = false
    }

    companion object {
        /**
         * Sets no arguments, so the caller must add the keyOfPreloadModel bundle before attach, as
         * readArguments requires.
         */
        fun newInstance(): WelcomeUserListFragment {
            return WelcomeUserListFragment()
        }
    }


    /**
     * curtainDialog is also reachable as an internal property; onDestroyView clears it either way.
     */
    fun setCurtainDialog(curtainDialog: CurtainFlow?) {
        this.curtainDialog = curtainDialog
    }

    fun getCurtainDialog(): CurtainFlow? {
        return curtainDialog
    }


    fun setOnLineUserCallback(onLineUserCallback: OnLineUserCallback) {
        this.onLineUserCallback = onLineUserCallback
    }


    /**
     * The delegate is passed to each introduction dialog opened from a row click.
     */
    fun setUserIntroductionDelegate(userIntroductionDialogDelegate: UserIntroductionBottomSheetDialog.UserIntroductionDialogDelegate) {
        this.userIntroductionDelegate = userIntroductionDialogDelegate
    }


}
