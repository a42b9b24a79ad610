/*
 * Shows the user's purchased room backgrounds in a two-column grid and lets them preview, apply or
 * renew each one. The list is fetched from the dress-up endpoint with type "3". initViews builds
 * the adapter and starts the first load. Tapping an item asks the room core to apply that
 * background. The purchase button goes through PurchaseService's relay, whose callback opens a
 * renewal confirm dialog that checks the cached user's VIP grade and level before buying. Results
 * arrive as CoreEvent callbacks: a purchase reloads the list, a use marks only the matching id as
 * in use, and failures hide the status and toast the error.
 */
package com.pelridor.selnerex.ui.purchasedgoodslist.roombglist

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.qualerix.library_utils.log.LogUtil
import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseFragment
import com.pelridor.selnerex.ui.roombackground.RoomBackgroundPreviewDialog
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.common.ICommonClient
import com.pelridor.xchat_core.data.service.PurchaseDetails
import com.pelridor.xchat_core.data.service.PurchaseEvent
import com.pelridor.xchat_core.data.service.PurchaseService
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.result.MyRoomBackgroundResult
import com.pelridor.xchat_core.room.IRoomCore
import com.pelridor.xchat_core.room.IRoomCoreClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.RoomBackground
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult

class PurchasedGoodsOfRoomBgListFragment : BaseFragment(), BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private var recyclerView: RecyclerView? = null
    /**
     * Backing list handed to the adapter and indexed directly by click positions; each load
     * empties and refills it in place.
     */
    private val roomBackgrounds: MutableList<RoomBackground> = ArrayList()
    private var adapter: PurchasedGoodsOfRoomBgListAdapter? = null
    /**
     * Cached login user read in onCreate; BuyConfirmListener dereferences it with !!, so it must
     * be set before a confirm.
     */
    private var userInfo: UserInfo? = null

    companion object Factory {

        /**
         * Stores the given key under "key" in the fragment arguments.
         */
        fun newInstance(key: Long): PurchasedGoodsOfRoomBgListFragment {
            val fragment = PurchasedGoodsOfRoomBgListFragment()
            val bundle = Bundle()
            bundle.putLong("key", key)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * initViews dereferences recyclerView with !!, so it relies on this lookup having run.
     */
    override fun initView() {
        recyclerView = mView.findViewById(R.id.rv_shop)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_purchased_goods_of_common_list
    }

    override fun setListener() {

    }

    override fun initViews() {
        recyclerView!!.layoutManager = GridLayoutManager(context, 2)
        adapter = PurchasedGoodsOfRoomBgListAdapter(R.layout.myshop_room_bg_item)
        // Preview the background's video when its preview is tapped
        adapter!!.setListener {
            val dialog = RoomBackgroundPreviewDialog()
            dialog.animationPath = it.videoUrl
            dialog.show(childFragmentManager, "RoomBackgroundPreviewDialog")
        }
        // The same pixel offset is used for both spacing arguments.
        val spacing = mContext.resources.getDimensionPixelOffset(R.dimen.common_space)
        recyclerView!!.addItemDecoration(SpacingDecoration(spacing, spacing, true))
        adapter!!.onItemChildClickListener = this
        adapter!!.onItemClickListener = this
        recyclerView!!.adapter = adapter
        // The load starts only after the adapter is assigned, because onResponse calls adapter!!.
        loadPurchasedGoods()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun loadPurchasedGoods() {
        showLoading()
        // toMutableMap makes a new map, so adding uid, ticket and type does not change the shared
        // default parameters.
        val params = CommonParamUtil.defaultParam.toMutableMap()
        params["uid"] = "${CoreManager.getCore(IAuthCore::class.java).currentUid}"
        params["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
        params["type"] = "3"
        OkHttpManager.getInstance().getRequest(UriProvider.getMyDressup(), params, object : OkHttpManager.MyCallBack<ServiceResult<MyRoomBackgroundResult>>() {
            override fun onError(e: Exception) {
                hideStatus()
                toast(getString(R.string.room_network_anomaly))
            }

            override fun onResponse(response: ServiceResult<MyRoomBackgroundResult>) {
                if (!response.isSuccess) {
                    toast(response.message)
                    return
                }
                roomBackgrounds.clear()
                // The list is already cleared here; a null data or background list returns before
                // hideStatus and before the adapter is updated.
                roomBackgrounds.addAll(response.data?.background ?: return)
                hideStatus()
                // The same list instance is passed again, and notifyDataSetChanged redraws every
                // row.
                adapter!!.setNewData(roomBackgrounds)
                adapter!!.notifyDataSetChanged()
            }
        })
    }

    /**
     * 续费提示按钮点击工具类
     */
    class BuyConfirmListener(private val background: RoomBackground, private val fragment: PurchasedGoodsOfRoomBgListFragment) : DialogManager.OkCancelDialogListener {
        override fun onCancel() {

        }

        /**
         * Runs two checks in order, both against background.grade. A VIP background needs
         * realVipGrade of at least grade. A hornType 4 background needs experLevel of at least
         * grade. For example, grade 3 with realVipGrade 2 shows the VIP error and does not buy.
         */
        override fun onOk() {
            if (background.isVip) {
                if (fragment.userInfo!!.realVipGrade < background.grade) {
                    fragment.toast(R.string.room_background_buy_vip_error)
                    return
                }
            }
            if (background.hornType == 4) {
                if (fragment.userInfo!!.experLevel < background.grade) {
                    fragment.toast(R.string.room_background_buy_level_error)
                    return
                }
            }
            // The fragment handles the outcome in onRoomBgBuy and onRoomBgBuyFail.
            CoreManager.getCore(IRoomCore::class.java).buyRoomBgShop(CoreManager.getCore(IAuthCore::class.java).currentUid, background.id)
        }
    }

    /**
     * Only purchase_button is handled. It publishes a STARTUP event with price and VIP details,
     * plus a callback that forwards the returned code to showRenewalDialog.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
        val background = roomBackgrounds[i]
        when (view.id) {
            R.id.purchase_button -> {
                PurchaseService.shared
                        .shoppingEventRelay
                        .accept(Triple(
                                PurchaseEvent.STARTUP,
                                PurchaseDetails.init(background.price, background.isVip),
                                { code: Int -> showRenewalDialog(background, code) }
                        ))
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
        if (i > roomBackgrounds.size) return
        val background = roomBackgrounds[i]
        // The grid's in-use flags are updated later, when onRoomUseBg arrives.
        CoreManager.getCore(IRoomCore::class.java).useRoomBg(CoreManager.getCore(IAuthCore::class.java).currentUid, background.id)
    }

    private fun showRenewalDialog(background: RoomBackground, code: Int) {
        // Only code 0 opens the dialog; any other code does nothing here.
        if (code == 0) {
            // Price and day are formatted as strings into the tip text. If getDialogManager
            // returns null, no dialog is shown.
            getDialogManager()?.showOkCancelDialog(mContext.getString(R.string.room_background_renewal_tips, "${background.price}", "${background.day}"), true, BuyConfirmListener(background, this))
        }
    }

    /**
     * Delivered through CoreManager's event dispatch for ICommonClient; it shows the recharge
     * hint.
     */
    @CoreEvent(coreClientClass = ICommonClient::class)
    fun onRecieveNeedRecharge() {
        toast(getString(R.string.gold_no_enough_recharge))
    }

    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onRoomBgBuy(bgId: Int) {
        // Reloads the whole list from the server instead of patching the bought item; bgId is not
        // used.
        toast(getString(R.string.black_renewal_success))
        loadPurchasedGoods()
    }

    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onRoomBgBuyFail(errorStr: String?) {
        hideStatus()
        toast(errorStr)
    }

    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onRoomUseBg(background: RoomBackground) {
        hideStatus()
        // Only the matching id ends up true. For example, ids 5, 7, 9 with 7 in use gives false,
        // true, false.
        roomBackgrounds.forEachIndexed { _, currentBackground ->
            currentBackground.isUse = currentBackground.id == background.id
        }
        adapter!!.notifyDataSetChanged()
        LogUtil.d("onFloatViewUse", "onRoomUseBg")
    }

    @CoreEvent(coreClientClass = IRoomCoreClient::class)
    fun onRoomUseBgFail(errorStr: String?) {
        hideStatus()
        toast(errorStr)
    }
}
