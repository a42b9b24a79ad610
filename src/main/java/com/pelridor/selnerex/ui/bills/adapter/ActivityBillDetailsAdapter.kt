/*
 * Binds activity-bill rows. Item type 2 uses the game-expense row layout, and bindItem fills it
 * with the detail's name, gold amount and record time, then hides the avatar view.
 */
package com.pelridor.selnerex.ui.bills.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.bills.bean.BillItemEntity
import com.pelridor.xchat_framework.util.util.DateTimeUtils

class ActivityBillDetailsAdapter(billItemEntityList: List<BillItemEntity>): BillBaseAdapter(billItemEntityList) {

    init {
        addItemType(2, R.layout.list_expend_game_item)

    }

    override fun bindItem(baseViewHolder: BaseViewHolder, item: BillItemEntity) {
        // Items without an activityBillDetail are left unbound, so a recycled row keeps its
        // previous text.
        val activityBillDetail = item.activityBillDetail ?: return

        baseViewHolder.itemView.findViewById<AppCompatTextView>(R.id.user_name_text_view)
            ?.text = activityBillDetail.name

        baseViewHolder.itemView.findViewById<AppCompatTextView>(R.id.tv_gift_income)
            ?.text = activityBillDetail.goldNum.toString()

        // recordTime is shown to the second using the pattern below.
        baseViewHolder.itemView.findViewById<AppCompatTextView>(R.id.gift_date)
            ?.text = DateTimeUtils.formatDate(activityBillDetail.recordTime, "yyyy-MM-dd HH:mm:ss")

        baseViewHolder.itemView.findViewById<View>(R.id.img_avatar)?.visibility = View.GONE
    }



}
