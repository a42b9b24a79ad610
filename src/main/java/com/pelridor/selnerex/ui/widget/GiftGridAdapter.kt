package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.gift.GiftInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils

/**
 * One page of the gift panel's pager: up to 8 gifts of the shared list, from startIndex on. The
 * cell whose absolute index is the panel's selected index is highlighted.
 */
class GiftGridAdapter(
    private val context: Context,
    private val selectedIndex: () -> Int,
    private val gifts: List<GiftInfo>,
    private var startIndex: Int
) : BaseAdapter() {

    fun setStartIndex(startIndex: Int) {
        this.startIndex = startIndex
        notifyDataSetChanged()
    }

    override fun getCount(): Int = (gifts.size - startIndex).coerceIn(0, 8)

    override fun getItem(position: Int): GiftInfo = gifts[startIndex + position]

    override fun getItemId(position: Int): Long = (startIndex + position).toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.list_item_gift, parent, false)
        val gift = getItem(position)
        ImageLoadUtils.loadImage(context, gift.giftUrl, view.findViewById<ImageView>(R.id.gift_image))
        view.findViewById<TextView>(R.id.gift_name).text = gift.giftName
        view.findViewById<TextView>(R.id.gift_gold).text = gift.goldPrice.toString()
        // Package gifts (type 1) show how many are left in the purse.
        view.findViewById<TextView>(R.id.tv_package_num).apply {
            visibility = if (gift.giftType == 1) View.VISIBLE else View.GONE
            text = gift.userGiftPurseNum.toString()
        }
        view.isSelected = startIndex + position == selectedIndex()
        view.findViewById<View>(R.id.icon_room_gift_select).visibility =
            if (view.isSelected) View.VISIBLE else View.GONE
        return view
    }
}
