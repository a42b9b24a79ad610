/*
 * Shows the room backgrounds for one horn type in a two-column grid and handles buying them. The
 * presenter loads the list for the hornType taken from the arguments and returns it through
 * onBackgroundsLoaded, and refresh and reload repeat the same load. Tapping an item or its
 * background opens a preview. The purchase button goes through PurchaseService's relay, then a
 * confirm dialog, then local grade checks, then the presenter's renew call. After a successful buy
 * the user is offered to apply the background at once.
 */
package com.pelridor.selnerex.ui.shopmall

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration
import com.pelridor.selnerex.R
import com.pelridor.selnerex.avroom.adapter.ShopRoomBackgroundAdapter
import com.pelridor.selnerex.base.fragment.BaseMvpListFragment
import com.pelridor.selnerex.ui.roombackground.RoomBackgroundPreviewDialog
import com.pelridor.selnerex.ui.user.presenter.ShopPresenter
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.ui.widget.CustomGridLayoutManager
import com.pelridor.xchat_core.data.service.PurchaseDetails
import com.pelridor.xchat_core.data.service.PurchaseEvent
import com.pelridor.xchat_core.data.service.PurchaseService
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.user.bean.RoomBackground
import com.pelridor.xchat_core.user.bean.UserInfo

import shop.ShopView

@CreatePresenter(ShopPresenter::class)
class ShopRoomBgSortFragment : BaseMvpListFragment<ShopRoomBackgroundAdapter, ShopView, ShopPresenter>(), ShopView {

    companion object {
        /**
         * Stores the key and horn type in a fresh Bundle; readArguments reads hornType back under
         * the same string.
         */
        fun createWithArgs(key: Long, hornType: Int) = ShopRoomBgSortFragment().apply {
            val args = Bundle()
            args.putLong("key", key)
            args.putInt("hornType", hornType)
            arguments = args
        }
    }

    /**
     * Paging is off, so only the first load, refresh and reload ask for data.
     */
    override fun isLoadMoreEnabled() = false

    private var hornType = 0
    private var userInfo: UserInfo? = null

    override fun readArguments(arguments: Bundle?) {
        // Reads the user from the presenter before looking at arguments, so the presenter must
        // already exist or the !! throws. If userInfo ends up null, later purchase clicks are
        // ignored.
        userInfo = mvpPresenter!!.currentUserInfo
        if (arguments == null) return
        // A missing key leaves hornType at 0, and every load then sends 0.
        hornType = arguments.getInt("hornType", 0)
    }

    override fun createAdapter(): ShopRoomBackgroundAdapter {
        val adapter = ShopRoomBackgroundAdapter()
        // A tap on the background area previews its videoUrl as an animation, while onItemClick
        // previews the plain url instead.
        adapter.setOnBackgroundClickListener { showPreviewDialog(it) }
        return adapter
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return CustomGridLayoutManager(mContext, 2)
    }

    override fun initData() {
        // Shows the refresh indicator before the first load, and onBackgroundsLoaded delivers the
        // result.
        showRefreshing()
        mvpPresenter!!.loadRoomBackgrounds(hornType)
    }

    override fun onBackgroundsLoaded(backgrounds: List<RoomBackground>?) {
        showData(backgrounds)
    }

    override fun onFindViews() {
        val space = mContext.resources.getDimensionPixelOffset(R.dimen.common_space)
        recyclerView.addItemDecoration(SpacingDecoration(space, space, true))
    }

    override fun beforeBindListeners() {
        // Sends item and child clicks to this fragment's onItemClick and onItemChildClick
        // overrides.
        adapter!!.setOnItemClickListener(this)
        adapter!!.setOnItemChildClickListener(this)
    }

    override fun onReloadData() {
        mvpPresenter!!.loadRoomBackgrounds(hornType)
    }

    override fun requestData() {
        mvpPresenter!!.loadRoomBackgrounds(hornType)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Guards against a click while the list is empty, where data[position] has no entry.
        if (isAdapterEmpty) return
        val roomBackground = this.adapter!!.data[position]
        val previewDialog = RoomBackgroundPreviewDialog()
        previewDialog.backgroundUrl = roomBackground.url
        previewDialog.show(childFragmentManager, "RoomBackgroundPreviewDialog")
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Requires userInfo because performTransaction dereferences it with !! for its grade
        // checks.
        if (isAdapterEmpty || userInfo == null) return
        val background = this.adapter!!.data[position] as RoomBackground?
        if (view.id == R.id.purchase_button && background != null) {
            // Publishes a startup event carrying the gold price and a flag that is true only for
            // hornType 3. Whoever handles the relay calls the lambda with a result code, which is
            // passed on to confirmPurchase.
            PurchaseService.shared.shoppingEventRelay.accept(Triple(
                    PurchaseEvent.STARTUP,
                    PurchaseDetails.init(background.goldPrice, background.hornType == 3),
                    { result: Int -> confirmPurchase(background, result) }))
        }
    }

    private fun confirmPurchase(background: RoomBackground, result: Int) {
        // Only result 0 continues, to a confirm dialog showing the price and day count; any other
        // code does nothing.
        when (result) {
            0 -> {
                val dm = dialogManager
                dm?.showOkCancelDialog(mContext.getString(R.string.room_background_buy_tips,
                        background.price.toString(), background.day.toString()), true) {
                    performTransaction(background)
                }
            }
        }
    }

    // The shop pages close together with the shop screen.
    override fun finish() {
        activity?.finish()
    }

    override fun showNoMoneyDialog() {
        val dialogManager = dialogManager
        // OK on this prompt opens the wallet screen so the user can top up.
        dialogManager?.showOkCancelDialog(getString(R.string.no_money_tip), true) {
            val context = mContext
            MyWalletNewActivity.start(context)
        }
    }

    private fun performTransaction(background: RoomBackground) {
        // These checks run after the user confirms. A VIP background needs realVipGrade of at
        // least grade, so grade 3 against VIP grade 2 shows a toast and stops. hornType 4 compares
        // experLevel with grade instead.
        if (background.isVip && userInfo!!.realVipGrade < background.grade) {
            toast(R.string.room_background_buy_vip_error)
            return
        } else if (background.hornType == 4 && userInfo!!.experLevel < background.grade) {
            toast(R.string.room_background_buy_level_error)
            return
        }
        dialogManager?.showProgressDialog()
        mvpPresenter!!.renewRoomBackground(background)
    }

    override fun onBuySuccess(background: RoomBackground) {
        val dialogManager = dialogManager
        // Confirming applies the bought background by its id, again behind a progress dialog.
        dialogManager?.showOkCancelDialog(getString(R.string.room_background_buy_success), true) {
            this.dialogManager?.showProgressDialog()
            mvpPresenter!!.applyRoomBackground(background.id)
        }
    }

    private fun showPreviewDialog(background: RoomBackground) {
        val dialog = RoomBackgroundPreviewDialog()
        // Passes videoUrl as animationPath, whereas onItemClick passes url as backgroundUrl.
        dialog.animationPath = background.videoUrl
        dialog.show(childFragmentManager, "RoomBackgroundPreviewDialog")
    }
}
