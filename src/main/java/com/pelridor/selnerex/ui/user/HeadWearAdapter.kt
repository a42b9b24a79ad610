/*
 * Shows a list whose position 0 is a fixed buy-or-send tile, and each later position shows one
 * head wear with its day count and image. Item positions are offset by one against the backing
 * list. Clicks go to the HeadWearActionListener. setItems replaces the list and refreshes, and
 * appendItems grows it. setBuyMode only flips a flag that is read when tile 0 is next bound.
 */
package com.pelridor.selnerex.ui.user

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.user.bean.HeadWearInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.selnerex.ui.user.widget.UserInfoCarWallItemView

class HeadWearAdapter(private val context: Context) :
    RecyclerView.Adapter<HeadWearAdapter.HeadWearViewHolder>() {
    /**
     * Stays null until setItems is called, so appendItems needs a prior setItems with a non-null
     * list before it can add to it.
     */
    private var headWears: MutableList<HeadWearInfo>? = null
    private var listener: HeadWearActionListener? = null
    /**
     * Chooses whether tile 0 triggers onBuyClick or onSendClick and which label it shows.
     */
    private var buyMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadWearViewHolder {
        val giftItemView = UserInfoCarWallItemView(parent.context)
        giftItemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return HeadWearViewHolder(giftItemView)
    }

    override fun onBindViewHolder(holder: HeadWearViewHolder, position: Int) {
        val view = holder.itemView as UserInfoCarWallItemView
        // The first item is the buy / send entry; head wears follow it
        if (position == 0) {
            if (buyMode) {
                view.getBackgroundItem().setOnClickListener { v: View? ->
                    if (listener != null) {
                        listener!!.onBuyClick()
                    }
                }
                view.getGiftImg().setImageResource(R.drawable.profile_btn_buy)
                view.getTvBuySend().text = context.resources.getString(R.string.buy)
            } else {
                view.getBackgroundItem().setOnClickListener { v: View? ->
                    if (listener != null) {
                        listener!!.onSendClick()
                    }
                }
                view.getGiftImg().setImageResource(R.drawable.profile_btn_buy)
                view.getTvBuySend().text = context.resources.getString(R.string.send_to_ta)
            }
            view.getTvTime().visibility = View.GONE
            view.getTvBuySend().visibility = View.VISIBLE
        } else {
            // The entry tile takes position 0, so position 3 shows headWears[2].
            val data = headWears!![position - 1]
            view.getTvTime().visibility = View.VISIBLE
            view.getTvBuySend().visibility = View.GONE
            view.getTvTime().text = context.getString(R.string.room_background_d, "${data.day}")
            // Requests the image resized with MFIT to a 58dp square, so the load matches the
            // tile's image size.
            ImageLoadUtils.loadImage(
                context,
                ResizeMode.MFIT.getUrl(
                    data.url,
                    ScreenUtil2.dp58Px,
                    ScreenUtil2.dp58Px
                ),
                view.getGiftImg()
            )
            // The lambda captures this bind's item, so a recycled holder reports the item it
            // currently shows.
            view.getBackgroundItem().setOnClickListener { v: View? ->
                listener!!.onItemSelected(data)
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra 1 is the entry tile: 4 head wears give 5 items, and a null list still gives 1.
        return if (headWears == null) 1 else headWears!!.size + 1
    }

    fun setListener(listener: HeadWearActionListener?) {
        this.listener = listener
    }

    fun setItems(headWears: List<HeadWearInfo>?) {
        // toMutableList copies the input, so later appendItems calls grow the adapter's own list
        // and not the caller's.
        this.headWears = headWears?.toMutableList()
        notifyDataSetChanged()
    }

    fun appendItems(headWears: List<HeadWearInfo>?) {
        if (headWears == null) return
        this.headWears!!.addAll(headWears)
        notifyDataSetChanged()
    }

    /**
     * This does not notify the adapter, so set it before setItems or refresh, or tile 0 keeps its
     * old action and label.
     */
    fun setBuyMode(modeBuy: Boolean) {
        this.buyMode = modeBuy
    }

    class HeadWearViewHolder(itemView: UserInfoCarWallItemView) : RecyclerView.ViewHolder(itemView)

    interface HeadWearActionListener {
        fun onBuyClick()
        fun onSendClick()
        fun onItemSelected(model: HeadWearInfo)
    }
}
