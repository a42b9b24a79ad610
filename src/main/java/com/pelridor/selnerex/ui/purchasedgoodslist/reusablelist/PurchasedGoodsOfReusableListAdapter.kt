/*
 * Shows a user's owned items of one kind as a list of SafeJson records and lets the user pick
 * which one is in use and renew items. Field names are built from `type`, so `type` must be set
 * before any row is bound. `convert` draws each row from its `isPurse`, price and status fields.
 * `onBindViewHolder` then adds tap handlers. Tapping the picture changes `isPurse` directly on the
 * shared records and moves `selectedPosition`, then redraws the whole list. The renew button sends
 * a purchase event, and only a result code of 0 is passed on to `PurchaseListener`.
 */
package com.pelridor.selnerex.ui.purchasedgoodslist.reusablelist

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.callbacks.ValueCallback2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_core.data.service.PurchaseDetails
import com.pelridor.xchat_core.data.service.PurchaseEvent
import com.pelridor.xchat_core.data.service.PurchaseService
import com.pelridor.xchat_core.utils.DESUtils
import com.pelridor.xchat_core.utils.SVGUtil
import com.pelridor.xchat_framework.util.util.SafeJson

class PurchasedGoodsOfReusableListAdapter(private val context: Context) : BaseQuickAdapter<SafeJson, PurchasedGoodsOfReusableListAdapter.ViewHolder>(R.layout.item_mycar_select) {

    /**
     * Looks up each row's child views once per inflated row, so that binding does not search the
     * view tree again.
     */
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val carUse = view.findViewById<TextView>(R.id.tv_car_use)
        val carType = view.findViewById<TextView>(R.id.tv_car_type)
        val carName = view.findViewById<TextView>(R.id.tv_car_name)
        val carTime = view.findViewById<TextView>(R.id.tv_car_time)
        val purchaseButton = view.findViewById<Button>(R.id.purchase_button)
        val bgRoot = view.findViewById<View>(R.id.bg_root)
        val ivWearSvg = view.findViewById<SVGAImageView>(R.id.iv_wear_svg)
    }

    interface PurchaseListener {
        /**
         * In this adapter, `type` is always 2, and this is called only after the purchase flow
         * reports code 0.
         */
        fun onPurchase(type: Int, id: String, name: String, dress: SafeJson)
    }

    private var valueCallback: ValueCallback2? = null
    private var listener: PurchaseListener? = null
    /**
     * Index of the row whose record has isPurse 2, or -1 if none is known; a picture tap uses it
     * to set that record back to 1.
     */
    private var selectedPosition = -1
    /**
     * Set by picture taps to the chosen item's id, or to "-1" when the item in use is deselected;
     * a new data set clears it to "".
     */
    var selectedId: String = ""
    var enabled = true
    /**
     * Key prefix for record fields: with "car", a row reads carName, carId and carStatus.
     */
    var type = ""

    fun setPurchaseListener(listener: PurchaseListener?) {
        this.listener = listener
    }

    fun setValueCallback(valueCallback: ValueCallback2?) {
        this.valueCallback = valueCallback
    }

    /**
     * Finds the first record with isPurse 2, so isPurse values [1, 2, 2] give selectedPosition 1.
     * If no record matches, selectedPosition keeps its previous value.
     */
    override fun setNewData(data: MutableList<SafeJson>?) {
        super.setNewData(data)
        val size = data!!.size
        var i = 0
        while (i < size) {
            if (data[i].getIntSafe("isPurse") == 2) {
                selectedPosition = i
                break
            }
            i++
        }
        selectedId = ""
    }

    override fun convert(helper: ViewHolder, item: SafeJson) {
        val name = item.getStringSafe("${type}Name")
        helper.carName.text = name
        helper.carTime.text = item.getStringSafe("daysRemaining") + context.resources.getString(R.string.tian)
        // A recycled row may still show the previous item's image or animation, so the view is
        // cleared before new content loads.
        helper.ivWearSvg.setImageDrawable(null)
        helper.ivWearSvg.stopAnimation()
        helper.ivWearSvg.clear()
        if (!item.getStringSafe("picUrl").isNullOrBlank()) {
            GlideApp.with(helper.itemView.context)
                    .load(item.getStringSafe("picUrl"))
                    .placeholder(R.drawable.bg_hot_room_cover_default)
                    .into(helper.ivWearSvg)
        }
        // isPurse 1 means owned but not in use (gray frame, label hidden), and 2 means in use
        // (green frame, label shown). Any other value leaves these views as the recycled row had
        // them.
        val isPurse = item.optInt("isPurse", 0)
        when (isPurse) {
            1 -> {
                helper.carUse.visibility = View.INVISIBLE
                helper.bgRoot.setBackgroundResource(R.drawable.shape_gray_round_8)
            }
            2 -> {
                helper.carUse.visibility = View.VISIBLE
                helper.bgRoot.setBackgroundResource(R.drawable.shape_green_round_8)
            }
        }
        val vggUrl = item.getStringSafe("vggUrl")
        if (type == "car") {
            helper.carType.visibility = View.VISIBLE
        } else {
            helper.carType.visibility = View.VISIBLE
            if (!vggUrl.isNullOrBlank()) {
                helper.ivWearSvg.visibility = View.VISIBLE
                try {
                    // The animation address is stored encrypted. If decryption or playback throws,
                    // the error is reported and logged, and the row is still drawn.
                    val url = DESUtils.DESAndBase64Decrypt(vggUrl, DESUtils.giftCarSecret)
                    SVGUtil.playSvg(url, helper.ivWearSvg)
                } catch (e: Exception) {
                    CrashReport.postCatchedException(e)
                    LogUtil.e("MyCarAdapter", e.message)
                }
            }
        }
        // Text that is not a number gives 0 here, while the visibility check below hides the days
        // and button only for the exact text "0".
        val goldPrice = item.getStringSafe("goldPrice").toIntOrNull() ?: 0
        if (item.getStringSafe("goldPrice") == "0") {
            helper.carTime.visibility = View.GONE
            helper.purchaseButton.visibility = View.GONE
        } else {
            helper.carTime.visibility = View.VISIBLE
            helper.purchaseButton.visibility = View.VISIBLE
        }
        val id = item.getStringSafe("${type}Id")
        helper.purchaseButton.text = context.resources.getString(R.string.renewal_fee)
        // Renewal is offered only when hornType is not 2 and the status field equals 1; a hornType
        // of 3 sets the flag passed to PurchaseDetails.
        val hornType = item.optInt("hornType", 0)
        val is1 = item.getIntSafe("${type}Status") == 1
        if (hornType != 2 && is1) {
            helper.purchaseButton.setBackgroundResource(R.drawable.shape_car_pay)
            helper.purchaseButton.setOnClickListener {
                when (isPurse) {
                    1, 2 -> {
                        // Sends the price and a result callback to the purchase service, which
                        // answers through the callback's result code.
                        PurchaseService.shared.shoppingEventRelay.accept(Triple(
                                PurchaseEvent.STARTUP,
                                PurchaseDetails.init(goldPrice.toFloat(), hornType == 3),
                                { code: Int ->
                                    // a result of 0 renews the item
                                    if (code == 0) {
                                        listener?.onPurchase(2, id, name, item)
                                    }
                                }
                        ))
                    }
                }
            }
        } else {
            helper.purchaseButton.setBackgroundResource(R.drawable.shape_car_nopay)
        }
    }

    /**
     * Runs after super has called `convert`, so these handlers take the bound record and its
     * position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = data[position]
        val isPurse = item.optInt("isPurse", 0)
        val vggUrl = item.getStringSafe("vggUrl")
        holder.carType.setOnClickListener {
            // Passes the item's media fields to the preview callback.
            valueCallback?.onResult(
                    item.getStringSafe("picUrl"),
                    vggUrl,
                    item.getStringSafe("videoUrl"),
                    item.getStringSafe("voiceUrl"),
                    item.safeGetBoolean("isCustomize"),
                    item.getStringSafe("customizeContent"))
            notifyDataSetChanged()
        }
        holder.ivWearSvg.setOnClickListener {
            // Example: selectedPosition 0, then a tap on row 3 with isPurse 1 sets row 0 to 1,
            // sets row 3 to 2 and makes selectedPosition 3. A second tap on row 3 sets it back to
            // 1 and selectedId to "-1", but selectedPosition stays 3.
            when (isPurse) {
                1 -> {
                    // These three kinds are identified by the plain "id" field, while every other
                    // kind uses the prefixed id field.
                    if (type == "bubble" || type == "wave" || type == "barrage") {
                        selectedId = item.getStringSafe("id")
                    } else {
                        selectedId = item.getStringSafe("$type" + "Id")
                    }
                    if (selectedPosition > -1) {
                        data[selectedPosition].put("isPurse", 1)
                    }
                    selectedPosition = position
                    item.put("isPurse", 2)
                }
                2 -> {
                    selectedId = "-1"
                    item.put("isPurse", 1)
                }
            }
            // The tap is also reported as a child click, so the owning screen can react with the
            // updated selectedId.
            if (onItemChildClickListener != null) {
                onItemChildClickListener!!.onItemChildClick(this, it, position)
            }
            notifyDataSetChanged()
        }
    }
}
