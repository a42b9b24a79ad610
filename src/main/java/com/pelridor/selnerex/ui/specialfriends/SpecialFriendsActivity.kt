/*
 * Shows a paged, two-column grid of special friends for the user whose uid comes in the "uid"
 * extra. handleIntent stores the uid. The presenter's isMySelf check on that uid decides whether
 * an empty view is added and how the adapter is built. Both loadInitialData and requestPageData
 * ask the presenter for the current page, which answers through onFriendListLoaded and
 * onFriendHandled. Item taps open a user profile, and child taps either remove a friend or open
 * the rule page.
 */
package com.pelridor.selnerex.ui.specialfriends

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.activity.BaseMvpListActivity
import com.pelridor.selnerex.ui.me.presenter.SpecialFriendPresenter
import com.pelridor.selnerex.ui.user.adapter.SpecialFriendsListAdapter
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.ui.widget.CustomGridLayoutManager
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.user.bean.SpecialFriendInfo
import com.pelridor.xchat_framework.util.ScreenUtil
import app.room.SpecialFriendView

@CreatePresenter(SpecialFriendPresenter::class)
class SpecialFriendsActivity :
    BaseMvpListActivity<SpecialFriendsListAdapter, SpecialFriendView, SpecialFriendPresenter>(),
    SpecialFriendView {

    /**
     * Stays 0 when the intent has no "uid" extra.
     */
    private var fUid = 0L

    override fun handleIntent(intent: Intent) {
        fUid = intent.getLongExtra("uid", 0L)
    }

    override fun onPreSetup() {
        // With a null presenter the comparison is false, so no empty view is added.
        if (mvpPresenter?.isMySelf(fUid) == true) {
            addEmptyView()
        }
    }

    override fun onBeforeListSetup() {
        val dp5Px: Int = ScreenUtil.getDp5Px()
        // Pads the grid 5 dp on the left and right only.
        recyclerView.setPadding(dp5Px, 0, dp5Px, 0)
    }

    override fun onInitViews() {
        adapter!!.setOnItemClickListener(this)
        adapter!!.setOnItemChildClickListener(this)
    }

    /**
     * Retry opens the history screen instead of reloading this list.
     */
    override fun onRetry() {
        SpecialFriendsHistoryActivity.start(this)
    }

    /**
     * Same request as loadInitialData; getCurrentPage supplies which page to fetch.
     */
    override fun requestPageData() {
        mvpPresenter!!.loadSpecialFriendsByUid(fUid, getCurrentPage())
    }

    override fun loadInitialData() {
        mvpPresenter!!.loadSpecialFriendsByUid(fUid, getCurrentPage())
    }

    override fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // The empty guard avoids indexing into the data when only the empty layout is shown.
        // tv_lock opens a progress dialog and asks the presenter to remove the friend at this
        // position; the outcome returns through onFriendHandled.
        if (!isAdapterEmpty()) {
            val info: SpecialFriendInfo = adapter!!.getData().get(position) as SpecialFriendInfo

            when (view.id) {
                R.id.tv_lock -> {
                    dialogManager?.showProgressDialog()
                    mvpPresenter!!.removeSpecialFriend(info, position)
                }

                R.id.tv_invite_more -> {
                    openRuleWebPage()
                }
            }
        }
    }

    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (isAdapterEmpty()) return
        val info: SpecialFriendInfo = adapter!!.getData().get(position) as SpecialFriendInfo
        UserInfoActivity.start(this, info.getfUid())
    }

    override fun onFriendHandled(friendInfo: SpecialFriendInfo, index: Int) {
        if (isAdapterEmpty()) return
        // Passes both the item and its index, so the adapter receives the row recorded when the
        // removal began.
        adapter!!.removeFriendItem(friendInfo, index)
    }

    override fun onFriendListLoaded(list: List<SpecialFriendInfo>) {
        setData(list)
    }

    override fun getTitleResId() = R.string.special_friends

    /**
     * Reads fUid, so it gives the owner flag for the right user only after handleIntent has stored
     * the uid.
     */
    override fun createAdapter() = SpecialFriendsListAdapter(mvpPresenter!!.isMySelf(fUid))

    override fun getEmptyLayoutId() = R.layout.special_friend_history

    override fun onStop() {
        // Finishing in onStop closes this screen whenever it leaves the foreground, so going back
        // never returns to it.
        super.onStop()
        finish()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager? =
        CustomGridLayoutManager(this, 2)

    private fun openRuleWebPage() =
        CommonWebViewActivity.start(this, BaseUrl.SPECIAL_FRIEND_RULE)

    companion object {
        fun start(context: Context, fUid: Long) {
            val intent = Intent(context, SpecialFriendsActivity::class.java)
            intent.putExtra("uid", fUid)
            context.startActivity(intent)
        }
    }
}
