/*
 * Binds one purchased float-image entry per row. It sets the name and picture, and shows the
 * in-use label with a green or grey frame depending on isPurse. The renewal button is clickable
 * only when hornType is not 2, and the remaining days are shown only when they are nonzero.
 */
package com.pelridor.selnerex.ui.purchasedgoodslist.floatlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.GlideApp
import com.pelridor.xchat_core.user.bean.RoomBackground

/**
 * 已购商品列表 - 悬浮图
 */
class PurchasedGoodsOfFloatListAdapter(layoutResId: Int) :
    BaseQuickAdapter<RoomBackground, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: RoomBackground) {
        // Registered on every row, unlike the purchase button below.
        helper.addOnClickListener(R.id.tv_car_type)
        val ivWearSvg = helper.getView<ImageView>(R.id.iv_wear_svg)
        val tvCarUse = helper.getView<TextView>(R.id.tv_car_use)
        val bgRoot = helper.getView<View>(R.id.bg_root)
        val tvCarTime = helper.getView<TextView>(R.id.tv_car_time)
        val tvTypeBtn = helper.getView<TextView>(R.id.purchase_button)
        helper.getView<TextView>(R.id.tv_car_name).apply {
            text = item.name
        }

        // A blank URL clears any pending load and the image, so a recycled row does not keep the
        // previous entry's picture.
        if (!item.picUrl.isNullOrBlank()) {
            GlideApp.with(helper.itemView.context)
                .load(item.picUrl)
                .placeholder(R.drawable.bg_hot_room_cover_default)
                .dontAnimate()
                .into(ivWearSvg)
        } else {
            GlideApp.with(helper.itemView.context).clear(ivWearSvg)
            ivWearSvg.setImageDrawable(null)
        }
        // 设置“使用”按钮显示状态
        if (item.isPurse == 2) {
            tvCarUse.visibility = View.VISIBLE
            bgRoot.setBackgroundResource(R.drawable.shape_green_round_8)
        } else {
            tvCarUse.visibility = View.GONE
            bgRoot.setBackgroundResource(R.drawable.shape_gray_round_8)
        }
        // Both branches set the background and enabled state, so a reused row never carries over
        // the previous item's button state. In the disabled case no click listener is added.
        if (item.hornType != 2) {
            tvTypeBtn.setBackgroundResource(R.drawable.shape_car_pay)
            tvTypeBtn.isEnabled = true
            helper.addOnClickListener(R.id.purchase_button)
        } else {
            tvTypeBtn.setBackgroundResource(R.drawable.shape_car_nopay)
            tvTypeBtn.isEnabled = false
        }
        // The label is the same whether the button is enabled or not.
        tvTypeBtn.setText(R.string.renewal_fee)

        //设置有效期
        if (item.daysRemaining == 0) {
            tvCarTime.visibility = View.GONE
        } else {
            tvCarTime.visibility = View.VISIBLE
            tvCarTime.text = mContext.getString(R.string.room_background_d, item.daysRemaining.toString() + "")
        }
    }
}
