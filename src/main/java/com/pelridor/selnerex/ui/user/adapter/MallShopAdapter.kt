/*
 * Binds each CommodityInfo row to a shop card and sends a buy intent to the shared purchase relay;
 * confirmed results are handed to the registered listener. Each bind shows the name, duration,
 * price, a badge chosen by hornType, and either a static picture or an SVGA animation. Picture,
 * type label and animation taps go to ItemClickListener; the buy button posts
 * PurchaseEvent.STARTUP with a result callback. When that callback gets 0, it calls onPurchase,
 * onNoPay or onGiftSend on PurchaseListener. type and giftUserId are read only while a row binds,
 * so rows already shown keep the old mode until they are bound again.
 */
package com.pelridor.selnerex.ui.user.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.SvgaLoader
import com.pelridor.xchat_core.data.service.PurchaseDetails
import com.pelridor.xchat_core.data.service.PurchaseEvent
import com.pelridor.xchat_core.data.service.PurchaseService
import com.pelridor.xchat_core.user.CommodityInfo
import com.pelridor.xchat_core.utils.DESUtils
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.StringUtils3
import grade.GradeFormatter

/**
 * The constructor context supplies the duration and button strings, while badges and images use
 * the base adapter's mContext.
 */
class MallShopAdapter(private val context: Context) :
    BaseQuickAdapter<CommodityInfo, BaseViewHolder>(R.layout.item_car_select) {

    /**
     * While null, taps on the picture, type label or animation do nothing.
     */
    private var itemClickListener: ItemClickListener? = null

    /**
     * While null, a confirmed purchase or gift is dropped with no callback.
     */
    private var purchaseListener: PurchaseListener? = null

    /**
     * Checked when a tap happens, not when the row binds, so a change applies to visible rows at
     * once; it does not affect the buy button.
     */
    var clickable = true

    /**
     * "headwear" takes itemId from headwearId and any other value takes carId. "car" shows the
     * static picture, and every other value, including empty, takes the animation branch.
     */
    var type = ""

    /**
     * Any value above 0 turns on gift mode: the button reads as send, VIP and guard items are
     * disabled, and float-priced purchases go to onGiftSend.
     */
    private var giftUserId: Long = 0L

    /**
     * Rebinds a recycled view completely, so every branch sets visibility, background, enabled
     * state and listeners again.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, info: CommodityInfo?) {
        // A null row is skipped, so a recycled view keeps whatever it showed before.
        if (info == null) return
        // Read once so the same value is used as the view tag and in the check when loading
        // completes.
        val iconSvg = info.vggUrl
        // If anything below throws, it is logged and reported, and the row stays partly bound.
        try {
            val carTime = helper.getView<TextView>(R.id.tv_car_time)
            val carPay = helper.getView<Button>(R.id.purchase_button)
            val carPrice = helper.getView<TextView>(R.id.tv_car_price)
            val carSubscript = helper.getView<TextView>(R.id.tv_car_subscript)
            val carStyle = helper.getView<ImageView>(R.id.iv_car_style)
            val carType = helper.getView<TextView>(R.id.tv_car_type)
            val wearSvg = helper.getView<SVGAImageView>(R.id.iv_wear_svg)
            val carName = helper.getView<TextView>(R.id.tv_car_name)

            val name = info.name
            // Listeners are set again on each bind so that a recycled view reports its current
            // item.
            carType.setOnClickListener { v -> this.onTypeClick(this, info, v) }

            carName.text = name
            // For example, an effectiveTime of 30 shows "30" followed by the day string.
            carTime.text =
                    info.effectiveTime.toString() + context.resources.getString(R.string.tian)
            // Forced to 0 in gift mode. In the callbacks, 0 maps to purseType 1, while 1 or 2 map
            // to purseType 2; any other value sends nothing.
            val purse = if (giftUserId > 0) {
                0
            } else {
                info.isPurse
            }

            carStyle.setOnClickListener { v -> this.onStyleClick(this, info, v) }
            wearSvg.setOnClickListener { v -> this.onWearClick(this, info, v) }

            // A price of 0 or less hides the duration, price and button, although the button
            // listener below is still set.
            if (info.goldPrice <= 0) {
                carTime.visibility = View.GONE
                carPay.visibility = View.GONE
                carPrice.visibility = View.GONE
            } else {
                carTime.visibility = View.VISIBLE
                carPay.visibility = View.VISIBLE
                carPrice.visibility = View.VISIBLE
            }

            val itemId = if (type == "headwear") {
                info.headwearId.toString()
            } else {
                info.carId.toString()
            }

            // Reset on every bind because a recycled button may still have the disabled
            // background.
            carPay.setBackgroundResource(R.drawable.shape_car_pay)
            carPrice.text = info.goldPrice.toString()
            //额外赠送的类型
            if (giftUserId > 0) {
                carPay.text = context.getString(R.string.gift_send_text)
            } else {
                carPay.text = context.resources.getString(R.string.buy)
            }

            // hornType 2 is disabled with no new listener, and a disabled button fires no clicks.
            // 3 and 4 are disabled in gift mode and otherwise buy at the integer price. Every
            // other value buys at the float price, which also handles gifts.
            val hornType = info.hornType
            when (hornType) {
                2 -> { //活动（不可点击，不可购买）
                    carPay.setBackgroundResource(R.drawable.shape_car_nopay)
                    carPay.isEnabled = false //禁止点击
                }
                3, 4 -> {
                    if (giftUserId > 0) {
                        carPay.setBackgroundResource(R.drawable.shape_car_nopay)
                        carPay.isEnabled = false //禁止点击
                    } else {
                        carPay.setBackgroundResource(R.drawable.shape_car_pay)
                        carPay.isEnabled = true
                        carPay.setOnClickListener { v ->
                            this.startPurchase(info, hornType, this, itemId, name, purse, v)
                        }
                    }
                }
                else -> {
                    //其它类型
                    carPay.setBackgroundResource(R.drawable.shape_car_pay)
                    carPay.isEnabled = true
                    carPay.setOnClickListener { v ->
                        this.startFloatPurchase(info, hornType, this, itemId, name, purse, v)
                    }
                }
            }

            // Badge by hornType: 1 new, 2 activity, 3 VIP grade text, 4 guard level. Any other
            // value uses INVISIBLE, which keeps the badge's space in the layout.
            when (hornType) {
                1 -> {
                    carSubscript.visibility = View.VISIBLE
                    carSubscript.setBackgroundResource(R.drawable.shape_car_new)
                    carSubscript.setTextColor(
                        ContextCompat.getColor(
                            this.mContext,
                            R.color.white
                        )
                    )
                    carSubscript.text = this.mContext.getString(R.string.room_background_new)
                }
                2 -> {
                    //活动
                    carSubscript.visibility = View.VISIBLE
                    carSubscript.setBackgroundResource(R.drawable.shape_car_activity)
                    carSubscript.setTextColor(
                        ContextCompat.getColor(
                            this.mContext,
                            R.color.white
                        )
                    )
                    carSubscript.text = this.mContext.getString(R.string.room_background_activity)
                }
                3 -> {
                    //VIP
                    carSubscript.visibility = View.VISIBLE
                    carSubscript.setBackgroundResource(R.drawable.shape_car_vip)
                    carSubscript.setTextColor(
                        ContextCompat.getColor(
                            this.mContext,
                            R.color.color_7F1C1C
                        )
                    )
                    carSubscript.text = GradeFormatter.format(info.grade)
                }
                4 -> {
                    //守护
                    carSubscript.visibility = View.VISIBLE
                    carSubscript.setBackgroundResource(R.drawable.shape_car_vip)
                    carSubscript.setTextColor(
                        ContextCompat.getColor(
                            this.mContext,
                            R.color.color_7F1C1C
                        )
                    )
                    carSubscript.text = this.mContext.getString(
                        R.string.room_background_level,
                        info.grade.toString()
                    )
                }
                else -> carSubscript.visibility = View.INVISIBLE
            }

            // Car rows always show a static picture scaled to fit a 78dp square.
            if ("car" == type) {
                carStyle.visibility = View.VISIBLE
                carType.visibility = View.VISIBLE
                wearSvg.visibility = View.GONE

                ImageLoadUtils.loadImage(
                    mContext,
                    ResizeMode.MFIT.getUrl(
                        info.picUrl,
                        ScreenUtil2.dp78Px,
                        ScreenUtil2.dp78Px
                    ), carStyle
                )
            } else {//判断是不是svg动画
                carType.visibility = View.VISIBLE
                // In both branches the picture at 58dp is loaded into carStyle afterwards, even
                // while it is hidden behind the animation.
                if (StringUtils3.isNotEmpty(iconSvg)) {
                    wearSvg.visibility = View.VISIBLE
                    carStyle.visibility = View.GONE
                    // The tag marks which animation this view is waiting for, in case the view is
                    // recycled before loading ends.
                    wearSvg.tag = iconSvg
                    // The animation's address comes encrypted; one that does not decrypt is used as given.
                    val svgaUrl = try {
                        DESUtils.DESAndBase64Decrypt(iconSvg, DESUtils.giftCarSecret)
                    } catch (e: Exception) {
                        iconSvg
                    }
                    SvgaLoader.load(mContext, svgaUrl, object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            // A load that finishes after the view was rebound to another item is
                            // ignored, so it cannot overwrite the new row.
                            if (wearSvg.tag != iconSvg) return
                            wearSvg.setVideoItem(videoItem)
                            wearSvg.startAnimation()
                        }

                        // A failed load leaves the animation view visible with whatever it held
                        // before.
                        override fun onError() {
                        }
                    })
                } else {
                    wearSvg.visibility = View.GONE
                    carStyle.visibility = View.VISIBLE
                }
                //加载卡片头像
                ImageLoadUtils.loadImage(
                    mContext,
                    info.picUrl,
                    ResizeMode.FILL,
                    ScreenUtil2.dp58Px,
                    ScreenUtil2.dp58Px,
                    carStyle
                )
            }
        } catch (exception: Exception) {
            // Every binding failure is logged under this tag and also sent as a caught-exception
            // crash report.
            LogUtil.e("CarAdapter", exception.message)
            CrashReport.postCatchedException(exception)
        }
    }

    /**
     * Takes effect only when a row is bound again.
     */
    fun setGiftUserId(giftUserId: Long) {
        this.giftUserId = giftUserId
    }

    fun setPurchaseListener(purchaseListener: PurchaseListener?) {
        this.purchaseListener = purchaseListener
    }

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * The view argument is unused. This handler matches the style and animation handlers exactly,
     * so all three taps report the same item.
     */
    private fun onTypeClick(adapter: MallShopAdapter, info: CommodityInfo, v: View) {
        adapter.itemClickListener?.let { listener ->
            if (adapter.clickable)
                listener.onItemClick(info)
        }
    }

    private fun onStyleClick(adapter: MallShopAdapter, info: CommodityInfo, v: View) {
        adapter.itemClickListener?.let { listener ->
            if (adapter.clickable)
                listener.onItemClick(info)
        }
    }

    private fun onWearClick(adapter: MallShopAdapter, info: CommodityInfo, v: View) {
        adapter.itemClickListener?.let { listener ->
            if (adapter.clickable)
                listener.onItemClick(info)
        }
    }


    /**
     * 启动购买事件处理事件，之后通过回调去响应用户的点击事件。
     *
     * @param info      商品信息类
     * @param hornType  商品类型
     * @param adapter   首饰商城的适配器对象
     * @param itemId    商品 id
     * @param name      商品名称
     * @param purse     币种
     * @param v         点击事件 view
     */
    private fun startPurchase(info: CommodityInfo, hornType: Int, adapter: MallShopAdapter, itemId: String, name: String, purse: Int, v: View?) {
        // Posts a Triple of the event, the price details and a result callback. The second details
        // flag is true only for hornType 3, and the integer goldPrice is passed as a float.
        PurchaseService.shared
            .shoppingEventRelay
            .accept(
                Triple(
                    PurchaseEvent.STARTUP,
                    PurchaseDetails.init(info.goldPrice.toFloat(), hornType == 3)
                ) { result: Int ->
                    onPurchaseConfirmed(hornType, adapter, itemId, name, info, purse, result)
                })
    }

    /**
     * 用户确认购买后处理事件，将商品信息通过回调返回给调用者。
     *
     * @param hornType  商品类型
     * @param adapter   首饰商城的适配器对象
     * @param itemId    商品 id
     * @param name      商品名称
     * @param info      商品信息
     * @param purse     币种
     * @param result    结果标识
     */
    private fun onPurchaseConfirmed(hornType: Int, adapter: MallShopAdapter, itemId: String, name: String, info: CommodityInfo, purse: Int, result: Int) {
        // Any result other than 0 produces no callback at all.
        if (result == 0) {
            // VIP and guard items always report onNoPay with purseType 1, whatever purse holds.
            if (hornType == 3 || hornType == 4) {
                adapter.purchaseListener?.onNoPay(1, itemId, name, info) //VIP和守护的虚拟购买
            } else {
                if (purse == 0) { //钻石购买
                    adapter.purchaseListener?.onPurchase(1, itemId, name, info)
                } else if (purse == 1 || purse == 2) {  //推币购买
                    adapter.purchaseListener?.onPurchase(2, itemId, name, info)
                }
            }
        }
    }


    /**
     * 以浮点价格启动购买事件处理事件，之后通过回调去响应用户的点击事件。
     *
     * @param info      商品信息类
     * @param hornType  商品类型
     * @param adapter   首饰商城的适配器对象
     * @param itemId    商品 id
     * @param name      商品名称
     * @param purse     币种
     * @param v         点击事件 view
     */
    private fun startFloatPurchase(
        info: CommodityInfo,
        hornType: Int,
        adapter: MallShopAdapter,
        itemId: String,
        name: String,
        purse: Int,
        v: View?
    ) {
        // Like startPurchase but uses goldPriceFloat, and its callback also handles gift mode.
        PurchaseService.shared
            .shoppingEventRelay
            .accept(
                Triple(
                    PurchaseEvent.STARTUP,
                    PurchaseDetails.init(info.goldPriceFloat, hornType == 3)
                ) { result: Int ->
                    if (result == 0) {
                        // Gift mode is checked first, so a gift never reaches onNoPay or
                        // onPurchase. For example, with giftUserId 42 and hornType 1 the result is
                        // onGiftSend(itemId, name, 42).
                        if (adapter.giftUserId > 0) {
                            adapter.purchaseListener?.onGiftSend(itemId, name, adapter.giftUserId)
                        } else if (hornType == 3 || hornType == 4) {
                            adapter.purchaseListener?.onNoPay(1, itemId, name, info) //VIP和守护的虚拟购买
                        } else {
                            if (purse == 0) { //钻石购买
                                adapter.purchaseListener?.onPurchase(1, itemId, name, info)
                            } else if (purse == 1 || purse == 2) {  //推币购买
                                adapter.purchaseListener?.onPurchase(2, itemId, name, info)
                            }
                        }
                    }
                })
    }

    /**
     * Receives the tapped item whenever clickable is true at tap time.
     */
    interface ItemClickListener {

        fun onItemClick(info: CommodityInfo)
    }

    /**
     * Receives the outcome of a confirmed buy or gift.
     */
    interface PurchaseListener {
        /**
         * 购买回调事件
         *
         * @param purseType 用于判断是钻石购买还是推值币购买（1 钻石  2 推值币）
         * @param itemId    商品 id，包含坐骑和头饰。
         * @param name      商品名称
         * @param vCommodityInfo    商品信息
         */
        fun onPurchase(purseType: Int, itemId: String?, name: String?, vCommodityInfo: CommodityInfo?)

        /**
         * 用于赠送商品
         *
         * @param itemId 商品 id，包含坐骑和头饰。
         * @param name   商品名称
         * @param giftId 商品赠送用户的 id
         */
        fun onGiftSend(itemId: String?, name: String?, giftId: Long)

        /**
         * 虚拟商品（VIP 和 守护）购买回调
         *
         * @param purseType 购买类型
         * @param itemId    商品 id，包含坐骑和头饰。
         * @param name      商品名称
         * @param vCommodityInfo    商品信息
         */
        fun onNoPay(purseType: Int, itemId: String?, name: String?, vCommodityInfo: CommodityInfo?)
    }

}
