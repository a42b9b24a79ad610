package shop

import com.pelridor.xchat_core.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.user.CommodityInfo
import com.pelridor.xchat_core.user.FloatViewBean
import com.pelridor.xchat_core.user.bean.RoomBackground

/**
 * The screens of the shop as ShopPresenter reports to them. Every callback is optional; each one
 * also arrives at the other names the shop screens give it.
 */
interface ShopView : IMvpBaseView {

    /** A page of commodities, or null when loading failed. */
    fun showCommodities(commodities: List<CommodityInfo>?) = onGoodsLoaded(commodities)

    fun onGoodsLoaded(goods: List<CommodityInfo>?) = onCommodityList(goods)

    fun onCommodityList(data: List<CommodityInfo>?) {}

    /** A commodity was bought; [name] is the bought commodity's name. */
    fun onCommodityPurchased(name: String) = onBuySuccess(name)

    fun onBuySuccess(prizeId: String) = onCommodityResult(prizeId)

    fun onCommodityResult(commodityIds: String) {}

    /** The balance does not cover the purchase (server code 10062). */
    fun onRenewalRequired() = showNoMoneyDialog()

    fun showNoMoneyDialog() = showNoMoneyTip()

    fun showNoMoneyTip() {}

    /** A page of float views, or null when loading failed. */
    fun showFloatViews(floatViews: List<FloatViewBean>?) = onFloatViewList(floatViews)

    fun onFloatViewList(floatViewList: List<FloatViewBean>?) {}

    /** A page of room backgrounds, or null when loading failed. */
    fun showRoomBackgrounds(backgrounds: List<RoomBackground>?) = onBackgroundsLoaded(backgrounds)

    fun onBackgroundsLoaded(backgrounds: List<RoomBackground>?) = onRoomBackgroundList(backgrounds)

    fun onRoomBackgroundList(backgrounds: List<RoomBackground>?) {}

    /** A commodity was redeemed. */
    fun onDecorationRedeemed() = onActionDone()

    fun onActionDone() {}

    /** The float view the server now marks as in use. */
    fun onFloatViewUsed(floatView: FloatViewBean) = onFloatViewResult(floatView)

    fun onFloatViewResult(floatViewBean: FloatViewBean) {}

    /** The float view that was bought or renewed. */
    fun onFloatViewRenewed(floatView: FloatViewBean) = onBuySuccess(floatView)

    fun onBuySuccess(floatView: FloatViewBean) = onFloatViewUpdate(floatView)

    fun onFloatViewUpdate(floatViewBean: FloatViewBean) {}

    /** The room background that was bought or renewed. */
    fun onRoomBackgroundRenewed(background: RoomBackground) = onBuySuccess(background)

    fun onBuySuccess(background: RoomBackground) = onRoomBackgroundResult(background)

    fun onRoomBackgroundResult(bean: RoomBackground) {}

    fun onRoomBackgroundRemoved() {}
}
