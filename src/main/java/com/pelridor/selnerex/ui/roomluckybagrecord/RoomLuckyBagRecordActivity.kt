/*
 * Shows a paged list of records for one lucky bag, which arrives through the launching Intent.
 * start stores a LuckyBagInfo extra under "LUCKY_BAG_ID", and handleIntent reads it back into
 * luckyBagInfo. The initial load, page requests and reloads each pass that object and currentPage
 * to the presenter. The presenter answers through onGetRoomLuckyDetailListResult, which hands the
 * list to setData. Tapping a row opens that row's user profile.
 */
package com.pelridor.selnerex.ui.roomluckybagrecord

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.selnerex.R
import com.pelridor.selnerex.avroom.adapter.RoomLuckyBagRecordAdapter
import com.pelridor.selnerex.base.activity.BaseMvpListActivity
import com.pelridor.selnerex.ui.homepartyroom.PriteRixPresenter
import com.pelridor.selnerex.ui.user.userinfo.UserInfoActivity
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.room.lucky.LuckyBagInfo
import com.pelridor.xchat_core.room.view.IPriteRixView

@CreatePresenter(PriteRixPresenter::class)
class RoomLuckyBagRecordActivity : BaseMvpListActivity<RoomLuckyBagRecordAdapter, IPriteRixView, PriteRixPresenter>(), IPriteRixView {
    /**
     * Stays null if the Intent is null or lacks the extra, and then every load method does
     * nothing.
     */
    private var luckyBagInfo: LuckyBagInfo? = null

    companion object {

        fun start(context: Context, luckyBagInfo: LuckyBagInfo) {
            val intent = Intent(context, RoomLuckyBagRecordActivity::class.java)
            // This key must match the one handleIntent reads. The whole LuckyBagInfo is stored,
            // not just an id.
            intent.putExtra("LUCKY_BAG_ID", luckyBagInfo)
            context.startActivity(intent)
        }
    }

    override fun createAdapter(): RoomLuckyBagRecordAdapter {
        return RoomLuckyBagRecordAdapter()
    }

    override fun loadInitialData() {
        luckyBagInfo?.run {
            // Only the initial load turns on the refresh spinner. Page requests and reloads call
            // the presenter without it.
            swipeRefreshLayout.isRefreshing = true
            mvpPresenter.loadRoomLuckyDetailList(this, currentPage)
        }
    }

    override fun requestPageData() {
        luckyBagInfo?.run {
            mvpPresenter.loadRoomLuckyDetailList(this, currentPage)
        }
    }

    override fun blackStatusBar() = false

    override fun getTitleResId() = R.string.lucky_bag_detail

    override fun onGetRoomLuckyDetailListResult(list: MutableList<LuckyBagInfo>?) {
        setData(list)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Returns before data[i] is read whenever isAdapterEmpty is true.
        if (isAdapterEmpty) {
            return
        }

        // The row's uid chooses which user profile opens.
        val luckyBag = (this.adapter as RoomLuckyBagRecordAdapter).data[i] as LuckyBagInfo
        UserInfoActivity.start(this, luckyBag.uid)
    }

    override fun onReloadData() {
        luckyBagInfo?.run {
            mvpPresenter.loadRoomLuckyDetailList(this, currentPage)
        }
    }

    override fun onInitViews() {
        // Without this registration, row taps never reach onItemClick.
        adapter.onItemClickListener = this
    }

    override fun onPreSetup() {
        titleBar.run {
            setLeftImageResource(R.drawable.uilib_arrow_left)
            setTitleColor(ContextCompat.getColor(this@RoomLuckyBagRecordActivity, R.color.white))
        }
        titleBar.setCommonBackgroundColor(ContextCompat.getColor(this, R.color.color_ffc8164e))
    }

    override fun handleIntent(intent: Intent?) {
        if (intent != null) {
            this.luckyBagInfo = intent.getParcelableExtra("LUCKY_BAG_ID")
        }
    }
}
