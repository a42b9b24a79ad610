/*
 * Binds purchasable room backgrounds in a shop grid using the fixed shop_room_bg_item layout:
 * image, optional video preview button, a badge chosen by hornType, price and duration. There are
 * two click paths. The play button calls the listener stored by setOnBackgroundClickListener,
 * while the purchase button is registered with addOnClickListener, so its taps reach the adapter's
 * child-click callback. Badge rules match those of RoomBackgroundAdapter, but duration comes from
 * day rather than remainingDay, and there is no local-drawable or "more" case.
 */
package com.pelridor.selnerex.avroom.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.user.bean.RoomBackground
import com.pelridor.xchat_core.utils.ImageLoadUtils
import grade.GradeFormatter

class ShopRoomBackgroundAdapter :
        BaseQuickAdapter<RoomBackground, BaseViewHolder>(R.layout.shop_room_bg_item) {
    private var listener: ((RoomBackground) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: RoomBackground) {
        val ivBg = helper.getView<ImageView>(R.id.iv_bg)
        val ivVip = helper.getView<TextView>(R.id.iv_vip)
        val tvGold = helper.getView<TextView>(R.id.tv_gold)
        val tvTime = helper.getView<TextView>(R.id.tv_time)
        // The image is loaded for every item, since the shop list has no built-in entries.
        ImageLoadUtils.loadImage(mContext, item.url, ivBg)
        var playButton = helper.getView<View>(R.id.playButton)
        // The play button shows only when isVideo is true and videoUrl is non-empty; both branches
        // set visibility so recycled rows stay correct.
        if (item.isVideo && !TextUtils.isEmpty(item.videoUrl)) {
            playButton.visibility = View.VISIBLE
            playButton.setOnClickListener {
                listener?.invoke(item)
            }
        } else {
            playButton.visibility = View.GONE
        }
        // Values 3 and 4 share the yellow style but differ in text; any value outside 1 to 4 hides
        // the badge.
        when (item.hornType) {
            2 -> {
                ivVip.visibility = View.VISIBLE
                ivVip.setBackgroundResource(R.drawable.shape_room_bg_blue_8)
                ivVip.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                ivVip.text = mContext.getString(R.string.room_background_activity)
            }
            4 -> {
                ivVip.visibility = View.VISIBLE
                ivVip.setBackgroundResource(R.drawable.shape_room_bg_yellow_8)
                ivVip.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F1C1C))
                ivVip.text = mContext.getString(R.string.room_background_level, "${item.grade}")
            }
            3 -> {
                ivVip.visibility = View.VISIBLE
                ivVip.setBackgroundResource(R.drawable.shape_room_bg_yellow_8)
                ivVip.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F1C1C))
                ivVip.text = GradeFormatter.format(item.grade)
            }
            1 -> {
                ivVip.visibility = View.VISIBLE
                ivVip.setBackgroundResource(R.drawable.shape_room_bg_green_8)
                ivVip.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                ivVip.text = mContext.getString(R.string.room_background_new)
            }
            else -> {
                ivVip.visibility = View.GONE
            }
        }
        // toLong drops any fractional part of the price, so 12.9 shows as "12".
        tvGold.text = item.price.toLong().toString()
        // A day of 0 hides the duration; other values, such as 30, show through room_background_d
        // as "30".
        if (item.day == 0) {
            tvTime.visibility = View.GONE
        } else {
            tvTime.visibility = View.VISIBLE
            tvTime.text = mContext.getString(R.string.room_background_d, "" + item.day)
        }
        // Registered on every bind, so the adapter's child-click listener receives purchase taps
        // along with the row position.
        helper.addOnClickListener(R.id.purchase_button)
    }

    /**
     * Only stored; bound play buttons read it when tapped, so it can be set before or after data
     * loads.
     */
    fun setOnBackgroundClickListener(listener: ((RoomBackground) -> Unit)?) {
        this.listener = listener
    }

}
