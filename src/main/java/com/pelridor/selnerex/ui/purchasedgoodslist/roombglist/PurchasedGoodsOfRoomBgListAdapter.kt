/*
 * Binds RoomBackground items. Each row gets a square thumbnail, a green frame and check icon while
 * the background is in use, and a renew button. The button is enabled and reported through the
 * base adapter's child-click listener unless hornType is 2. The remaining-days label is hidden at
 * 0. Video backgrounds show a play button that hands the item to the callback set by
 * `setListener`.
 */
package com.pelridor.selnerex.ui.purchasedgoodslist.roombglist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.user.bean.RoomBackground
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2

class PurchasedGoodsOfRoomBgListAdapter(layoutResId: Int) : BaseQuickAdapter<RoomBackground, BaseViewHolder>(layoutResId) {

    /**
     * Called only from the play button, which is shown only for video items.
     */
    private var listener: ((RoomBackground) -> Unit)? = null

    fun setListener(listener: ((RoomBackground) -> Unit)?) {
        this.listener = listener
    }

    override fun convert(helper: BaseViewHolder, item: RoomBackground) {
        val bg = helper.getView<ImageView>(R.id.iv_bg)
        val bgSelect = helper.getView<ImageView>(R.id.iv_bg_select_icon)
        val bgRoot = helper.getView<View>(R.id.bg_root)
        val tvTime = helper.getView<TextView>(R.id.tv_time)
        val purchaseButton = helper.getView<TextView>(R.id.purchase_button)
        // The thumbnail is fitted into a 58 dp square.
        ImageLoadUtils.loadImage(helper.itemView.context, item.url, ResizeMode.FILL, ScreenUtil2.dp58Px, ScreenUtil2.dp58Px, bg)
        if (item.isUse) {
            bgSelect.visibility = View.VISIBLE
            bgRoot.setBackgroundResource(R.drawable.shape_green_round_8)
        } else {
            bgSelect.visibility = View.GONE
            bgRoot.setBackgroundResource(R.drawable.shape_gray_round_8)
        }
        // hornType 2 greys out and disables the button and leaves it out of child-click handling;
        // any other value routes its tap to the adapter's onItemChildClickListener.
        if (item.hornType != 2) {
            purchaseButton.setBackgroundResource(R.drawable.shape_car_pay)
            purchaseButton.isEnabled = true
            helper.addOnClickListener(R.id.purchase_button)
        } else {
            purchaseButton.setBackgroundResource(R.drawable.shape_car_nopay)
            purchaseButton.isEnabled = false
        }

        purchaseButton.setText(R.string.renewal_fee)
        // For example, remainingDay 5 is shown by inserting "5" into the room_background_d text.
        if (item.remainingDay == 0) {
            tvTime.visibility = View.GONE
        } else {
            tvTime.visibility = View.VISIBLE
            tvTime.text = mContext.getString(R.string.room_background_d, item.remainingDay.toString() + "")
        }
        // The play button's visibility is set in both branches because the row view may be reused
        // for an item of the other kind.
        if (item.isVideo) {
            helper.getView<View>(R.id.playButton).visibility = View.VISIBLE
            helper.getView<View>(R.id.playButton).setOnClickListener { listener?.invoke(item) }
        } else {
            helper.getView<View>(R.id.playButton).visibility = View.GONE
        }
    }
}
