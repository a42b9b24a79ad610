/*
 * Shows one shop tab as a two-column grid of float-view items, which the presenter loads for the
 * hornType taken from the arguments. Tapping an item's type label posts an EndpointConfig event
 * that the hosting fragment turns into a picture or SVGA preview. The purchase button sends a
 * STARTUP triple to the PurchaseService relay, and choice 0 in its callback opens a popup with two
 * options: buy for yourself, or send the item to someone else. Buying for yourself passes a
 * confirm dialog and a grade check, then calls renewFloatView. onBuySuccess offers a second
 * confirm that calls useFloatView. currentUser is read in readArguments, and child clicks do
 * nothing while it is null.
 */
package com.pelridor.selnerex.ui.shopmall

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpListFragment
import com.pelridor.selnerex.ui.user.GiveGoodsActivity
import com.pelridor.selnerex.ui.user.adapter.FloatViewAdapter
import com.pelridor.selnerex.ui.user.presenter.ShopPresenter
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.ui.widget.CustomGridLayoutManager
import com.pelridor.selnerex.ui.widget.RoomModeration
import com.pelridor.xchat_core.data.service.PurchaseDetails
import com.pelridor.xchat_core.data.service.PurchaseEvent
import com.pelridor.xchat_core.data.service.PurchaseService
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.widget.ButtonItem
import com.pelridor.xchat_core.user.FloatViewBean
import com.pelridor.xchat_core.user.bean.UserInfo
import net.talribex.EndpointConfig
import org.greenrobot.eventbus.EventBus
import shop.ShopView

@CreatePresenter(ShopPresenter::class)
class ShopFloatViewSortFragment : BaseMvpListFragment<FloatViewAdapter, ShopView, ShopPresenter>(),
    ShopView {

    companion object {
        /**
         * Both key and hornType are stored, but readArguments reads back only hornType.
         */
        fun newInstance(key: Long, hornType: Int): ShopFloatViewSortFragment {
            val arguments = Bundle().apply {
                putLong("key", key)
                putInt("hornType", hornType)
            }
            val fragment = ShopFloatViewSortFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    private var hornType = 0
    private var currentUser: UserInfo? = null

    /**
     * Opens GiveGoodsActivity for the item, passing its name, its id as a string and a fixed type
     * of 4.
     */
    private fun openGiveGoods(fragment: ShopFloatViewSortFragment, floatViewBean: FloatViewBean) {
        val intent = Intent(fragment.mContext, GiveGoodsActivity::class.java).apply {
            putExtra("carName", floatViewBean.name)
            putExtra("goodsId", floatViewBean.id.toString())
            putExtra("type", 4)
        }
        fragment.mContext.startActivity(intent)
    }

    private fun openWallet(fragment: ShopFloatViewSortFragment) {
        MyWalletNewActivity.start(fragment.mContext)
    }

    private fun buildBuyForSelfButton(floatViewBean: FloatViewBean) =
        RoomModeration.createSecondaryActionButton(getString(R.string.buy_for_myself)) {
            showBuyConfirm(this, floatViewBean)
        }

    /**
     * The dialog text is filled with the item's name and effectiveTime. Confirming it runs
     * buyForSelf.
     */
    private fun showBuyConfirm(fragment: ShopFloatViewSortFragment, floatViewBean: FloatViewBean) {
        fragment.getDialogManager()?.showOkCancelDialog(
            fragment.getString(
                R.string.ensure_buy_new,
                floatViewBean.name,
                floatViewBean.effectiveTime.toString()
            ),
            true
        ) { buyForSelf(floatViewBean, fragment) }
    }

    /**
     * hornType 3 requires realVipGrade ≥ grade, and hornType 4 requires experLevel ≥ grade.
     * Example: grade 5 with realVipGrade 3 shows the VIP error and stops. Other hornTypes skip
     * both checks. currentUser is non-null here because onItemChildClick returns early when it is
     * null.
     */
    private fun buyForSelf(floatViewBean: FloatViewBean, fragment: ShopFloatViewSortFragment) {
        if (floatViewBean.hornType == 3 && fragment.currentUser!!.realVipGrade < floatViewBean.grade) {
            return fragment.toast(R.string.room_background_buy_vip_error)
        }
        if (floatViewBean.hornType == 4 && fragment.currentUser!!.experLevel < floatViewBean.grade) {
            return fragment.toast(R.string.room_background_buy_level_error)
        }
        // The progress dialog opens before the request. The presenter's result comes back through
        // ShopView callbacks such as onBuySuccess.
        fragment.getDialogManager()?.showProgressDialog()
        fragment.getMvpPresenter()!!.renewFloatView(floatViewBean)
    }

    private fun purchaseAfterConfirm(
        fragment: ShopFloatViewSortFragment,
        floatViewBean: FloatViewBean
    ) {
        fragment.getDialogManager()?.showProgressDialog()
        fragment.getMvpPresenter()!!.useFloatView(floatViewBean.id)
    }

    /**
     * Only option 0 opens the purchase popup, and every other value is ignored. The item comes
     * from onItemChildClick, which always passes a non-null bean.
     */
    private fun onPurchaseOption(
        fragment: ShopFloatViewSortFragment,
        floatViewBean: FloatViewBean?,
        i: Int
    ) {
        if (i == 0) {
            fragment.showPurchaseOptions(floatViewBean!!)
        }
    }

    /**
     * The popup lists "buy for myself" first and "send to ta" second, with a separate cancel
     * entry.
     */
    private fun showPurchaseOptions(floatViewBean: FloatViewBean) {
        val buttons = ArrayList<ButtonItem>()
        buttons.add(buildBuyForSelfButton(floatViewBean)!!)
        buttons.add(RoomModeration.createSecondaryActionButton(getString(R.string.send_to_ta)) {
            openGiveGoods(this, floatViewBean)

        }!!)
        getDialogManager()?.showCommonPopupDialog(buttons, getString(R.string.cancel))

    }

    /**
     * Confirming the success dialog puts the bought item to use through purchaseAfterConfirm.
     */
    override fun onBuySuccess(floatViewBean: FloatViewBean) {
        getDialogManager()?.showOkCancelDialog(
            getString(R.string.room_float_view_buy_success),
            true
        ) { purchaseAfterConfirm(this, floatViewBean) }
    }

    override fun readArguments(bundle: Bundle?) {
        // The user is fetched once here. If the result is null, onItemChildClick ignores every
        // tap.
        currentUser = getMvpPresenter()!!.getCurrentUserInfo()
        bundle?.let {
            hornType = it.getInt("hornType")
        }
    }

    /**
     * loadData, onReloadData and requestData all issue the same load. Only loadData shows the
     * refreshing state first.
     */
    override fun loadData() {
        showRefreshing()
        getMvpPresenter()!!.loadFloatViews(hornType)
    }

    override fun showFloatViews(floatViews: List<FloatViewBean>?) {
        showData(floatViews)

    }

    override fun onFindViews() {
        val space = mContext.resources.getDimensionPixelOffset(R.dimen.common_space)
        recyclerView.addItemDecoration(SpacingDecoration(space, space, true))
    }


    /**
     * Load-more is off, so each load replaces the list with one full result.
     */
    override fun isLoadMoreEnabled(): Boolean = false
    override fun beforeBindListeners() {
        adapter!!.setOnItemClickListener(this)
        adapter!!.setOnItemChildClickListener(this)
    }

    override fun createAdapter() = FloatViewAdapter()
    override fun createLayoutManager(): RecyclerView.LayoutManager = CustomGridLayoutManager(mContext, 2)
    override fun onSetupRecyclerView() {
        super.onSetupRecyclerView()
    }

    override fun onReloadData() {
        getMvpPresenter()!!.loadFloatViews(hornType)
    }


    override fun requestData() {
        getMvpPresenter()!!.loadFloatViews(hornType)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Returns before indexing when the list is empty or the user is unknown.
        if (isAdapterEmpty()) return
        if (currentUser == null) return
        val floatViewBean = this.adapter!!.data[position]
        if (view.id == R.id.purchase_button) {
            // The price is goldPrice as a float, or 0f when the item or its price is missing. The
            // flag is true only for hornType 3; for example, hornType 3 with goldPrice 200 gives
            // 200f and true. The lambda receives the chosen option.
            PurchaseService.shared.shoppingEventRelay.accept(
                Triple(
                    PurchaseEvent.STARTUP
                    , PurchaseDetails.init(
                        this.adapter?.data?.get(position)?.goldPrice?.toFloat() ?: 0f,
                        floatViewBean.hornType == 3
                    )
                ) { i: Int -> onPurchaseOption(this, floatViewBean, i) }
            )
        } else if (view.id == R.id.tv_car_type) {
            // An empty or null vggUrl sends a picture preview using picUrl. Otherwise the SVGA
            // preview uses vggUrl.
            if (TextUtils.isEmpty(this.adapter!!.data[position].vggUrl)) {
                EventBus.getDefault()
                    .post(
                        EndpointConfig(
                            "ShopFloatViewPic",
                            this.adapter!!.data[position].picUrl
                        )
                    )

            } else {
                EventBus.getDefault()
                    .post(
                        EndpointConfig(
                            "ShopFloatViewSvg",
                            this.adapter!!.data[position].vggUrl
                        )
                    )
            }
        }
    }
    /**
     * Taps on the item body do nothing beyond the empty check.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (isAdapterEmpty()) return
    }

    // The shop pages close together with the shop screen.
    override fun finish() {
        activity?.finish()
    }

    /**
     * Confirming the dialog opens the wallet screen.
     */
    override fun showNoMoneyTip() {
        getDialogManager()?.showOkCancelDialog(getString(R.string.no_money_tip), true) { openWallet(this) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_shop_float_view
}
