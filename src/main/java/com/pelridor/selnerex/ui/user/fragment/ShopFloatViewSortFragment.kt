/*
 * Shows shop float-view items of one horn type in a two-column grid and runs their preview, buy
 * and gift flows. The list is loaded through FloatViewPresenter.loadFloatViews(hornType) from
 * setupData, loadData and refreshData, and the presenter returns it to showFloatViews, which
 * passes it to setData. Tapping an item's buy button opens a popup with two choices: buy for
 * yourself, which asks for confirmation, checks VIP or level, then calls buyFloatView, or send to
 * someone, which opens GiveGoodsActivity. The presenter reports back through showBuySuccess, which
 * offers a follow-up buyFloatViewById, or through showNoMoneyDialog, which can open the wallet.
 */
package com.pelridor.selnerex.ui.user.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseMvpListFragment
import com.pelridor.selnerex.module.EventMessage
import com.pelridor.selnerex.ui.user.GiveGoodsActivity
import com.pelridor.selnerex.ui.user.adapter.FloatViewAdapter
import com.pelridor.selnerex.ui.user.presenter.FloatViewPresenter
import com.pelridor.selnerex.ui.user.view.FloatViewView
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.ui.widget.ButtonItemFactory
import com.pelridor.selnerex.ui.widget.CustomGridLayoutManager
import com.pelridor.xchat_core.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.libcommon.widget.ButtonItem
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.user.CommodityInfo
import com.pelridor.xchat_core.user.FloatViewBean
import com.pelridor.xchat_core.user.bean.RoomBackground
import com.pelridor.xchat_core.user.bean.UserInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@CreatePresenter(FloatViewPresenter::class)
class ShopFloatViewSortFragment : BaseMvpListFragment<FloatViewAdapter, FloatViewView, FloatViewPresenter>(), FloatViewView {

    private var hornType: Int = 0
    private var userInfo: UserInfo? = null
    private var viewCache: HashMap<Int, View>? = null

    override fun readArguments(arguments: Bundle?) {
        // userInfo is read before the null check, so it is set even when no arguments were passed;
        // the presenter must already exist at this point.
        userInfo = mvpPresenter!!.currentUserInfo
        if (arguments == null) return

        // With no hornType argument the value stays 0, and every load requests type 0.
        hornType = arguments.getInt("hornType", 0)
        // Registration happens only when arguments exist, and the isRegistered guard stops a
        // second register call, which EventBus would reject, if readArguments runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shop_float_view
    }

    override fun setupData() {
        initRefresh()
        // initRefresh must run before the first load so that the list's refresh state is set up
        // when results arrive.
        mvpPresenter!!.loadFloatViews(hornType)
    }

    override fun isRefreshEnabled(): Boolean {
        // Pull-to-refresh is off for this list, but refreshData still reloads the same hornType if
        // the base class calls it.
        return false
    }

    override fun addSpacingDecoration() {
        val spacing = mContext.resources.getDimensionPixelOffset(R.dimen.common_space)
        // The common_space dimension, in pixels, is passed as both spacing values of the grid
        // decoration.
        mRecyclerView.addItemDecoration(SpacingDecoration(spacing, spacing, true))
    }

    override fun setItemClickListeners() {
        mAdapter!!.setOnItemClickListener(this@ShopFloatViewSortFragment)
        mAdapter!!.setOnItemChildClickListener(this@ShopFloatViewSortFragment)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return CustomGridLayoutManager(mContext, 2)
    }

    override fun onLoadData() {
        super.onLoadData()
    }

    override fun loadData() {
        mvpPresenter!!.loadFloatViews(hornType)
    }

    override fun refreshData() {
        mvpPresenter!!.loadFloatViews(hornType)
    }

    override fun showFloatViews(datas: List<FloatViewBean>?) {
        setData(datas)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Taps are ignored while a load is running, and also when there is no current user,
        // because the purchase checks dereference userInfo.
        if (isLoading) return
        if (userInfo == null) return
        // position indexes straight into the adapter's data, so it must match the list most
        // recently passed to setData.
        val floatViewBean = mAdapter!!.data[position]

        // 购买
        if (view.id == R.id.bu_car_buy) {
            showPurchaseOptions(floatViewBean)
        } else if (view.id == R.id.tv_car_type) {
            // TextUtils.isEmpty is true for both null and "", so items without vggUrl post picUrl
            // instead, under a different key so the receiver can tell the two formats apart.
            if (TextUtils.isEmpty(floatViewBean.vggUrl)) {
                EventBus.getDefault().post(EventMessage("ShopFloatViewPic", floatViewBean.picUrl))
            } else {
                EventBus.getDefault().post(EventMessage("ShopFloatViewSvg", floatViewBean.vggUrl))
            }
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Item clicks only pass the loading guard; all actions come from child-view clicks.
        if (isLoading) return
    }

    override fun showRoomBackgrounds(datas: List<RoomBackground>?) {
        // Each of these overrides delegates to the default in FloatViewView, since this screen
        // only uses showFloatViews.
        super<FloatViewView>.showRoomBackgrounds(datas)
    }

    override fun showCommodities(carInfoList: List<CommodityInfo>?) {
        super<FloatViewView>.showCommodities(carInfoList)
    }

    override fun showEmpty() {
        super<FloatViewView>.showEmpty()
    }

    override fun createAdapter(): FloatViewAdapter {
        return FloatViewAdapter()
    }

    private fun showPurchaseOptions(floatViewBean: FloatViewBean) {
        val buttonItems = mutableListOf<ButtonItem>()
        // The buy choice is added first, so it appears above the gift choice in the popup.
        buttonItems.add(buildBuyItem(floatViewBean)!!)
        buttonItems.add(ButtonItemFactory.create(getString(R.string.send_to_ta), object : ButtonItemFactory.ClickListener {
            override fun onClick() {
                val intent = Intent(mContext, GiveGoodsActivity::class.java).apply {
                    putExtra("carName", floatViewBean.getName())
                    // The id is sent as a String extra, and type is always 4 for this screen.
                    putExtra("goodsId", floatViewBean.id.toString())
                    putExtra("type", 4)
                }
                mContext.startActivity(intent)
            }
        }))
        mDialogManager.showCommonPopupDialog(buttonItems, getString(R.string.cancel))
    }

    private fun buildBuyItem(floatViewBean: FloatViewBean): ButtonItem? {
        return ButtonItemFactory.create(getString(R.string.buy_for_myself), object : ButtonItemFactory.ClickListener {
            override fun onClick() {
                // The confirmation text is filled with the item name and its effectiveTime.
                mDialogManager.showOkCancelDialog(getString(R.string.ensure_buy_new, floatViewBean.getName(), floatViewBean.effectiveTime.toString()), true, object : DialogManager.OkCancelDialogListener {
                    override fun onOk() {
                        // hornType 3 gates on VIP grade and 4 on experience level. For example,
                        // grade 5 with vipGrade 3 shows a toast and does not buy. Other horn types
                        // skip both checks.
                        if (floatViewBean.hornType == 3) {
                            if (userInfo!!.vipGrade < floatViewBean.grade) {
                                toast(R.string.room_background_buy_vip_error)
                                return
                            }
                        }

                        if (floatViewBean.hornType == 4) {
                            if (userInfo!!.experLevel < floatViewBean.grade) {
                                toast(R.string.room_background_buy_level_error)
                                return
                            }
                        }

                        // The progress dialog is shown before the purchase request is sent.
                        mDialogManager.showProgressDialog(mContext)
                        mvpPresenter!!.buyFloatView(floatViewBean)
                    }
                })
            }
        })
    }

    override fun showBuySuccess(floatViewBean: FloatViewBean) {
        // Confirming this dialog starts a second request by item id and shows progress again.
        mDialogManager.showOkCancelDialog(getString(R.string.room_float_view_buy_success), true, object : DialogManager.OkCancelDialogListener {
            override fun onOk() {
                mDialogManager.showProgressDialog(mContext)
                mvpPresenter!!.buyFloatViewById(floatViewBean.id)
            }
        })
    }

    override fun showNoMoneyDialog() {
        mDialogManager.showOkCancelDialog(getString(R.string.no_money_tip), true, object : DialogManager.OkCancelDialogListener {
            override fun onOk() {
                // Only OK opens the wallet; cancelling just closes the tip.
                MyWalletNewActivity.launch(mContext)
            }
        })
    }

    /**
     * The subscriber is empty, so EventMessage posts reach this fragment but change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(messageEvent: EventMessage) {

    }

    override fun showFloatViewDetail(floatViewBean: FloatViewBean) {
        super<FloatViewView>.showFloatViewDetail(floatViewBean)
    }

    override fun showRoomBackground(roomBackground: RoomBackground) {
        super<FloatViewView>.showRoomBackground(roomBackground)
    }

    override fun showMessage(message: String?) {
        super<FloatViewView>.showMessage(message)
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {

        /**
         * key and hornType are stored in the arguments bundle; readArguments reads hornType from
         * it.
         */
        fun newInstance(key: Long, hornType: Int): ShopFloatViewSortFragment {
            val bundle = Bundle()
            bundle.putLong("key", key)
            bundle.putInt("hornType", hornType)
            val fragment = ShopFloatViewSortFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

}
