/*
 * Shows a user's cars in a RecyclerView in which position 0 is always an action cell and each
 * later position shows carList[position - 1]. setCarList replaces the data with a copy and addCars
 * appends to it, and both redraw the whole list. setBuyMode decides whether the action cell
 * reports a buy or a send click. Cells are UserInfoCarWallItemView instances built in code, and
 * every click goes to the CarWallActionListener given to setListener.
 */
package com.pelridor.selnerex.ui.user

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.user.widget.UserInfoCarWallItemView
import com.pelridor.xchat_core.user.bean.CarInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2

class CarWallItemAdapter(
        private val context: Context
) : RecyclerView.Adapter<CarWallItemAdapter.CarWallViewHolder>() {

    /**
     * Null until setCarList is called; getItemCount still reports the single action cell while it
     * is null.
     */
    private var carList: MutableList<CarInfo>? = null

    private var listener: CarWallActionListener? = null

    private var buyMode = false

    /**
     * Needs setCarList to have run first, since the !! below throws while carList is null; a null
     * argument is ignored.
     */
    fun addCars(list: List<CarInfo>?) {
        if (list == null) return
        carList!!.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CarWallViewHolder, position: Int) {
        val giftItemView = holder.itemView as UserInfoCarWallItemView
        // Both modes show the same button image and differ only in label and callback; the time
        // text is hidden so the cell reads as a button.
        if (position == 0) {
            if (buyMode) {
                giftItemView.backgroundItem.setOnClickListener { v -> listener?.onBuyClick2() }
                giftItemView.giftImg.setImageResource(R.drawable.profile_btn_buy)
                giftItemView.tvBuySend.text = context.resources.getString(R.string.buy)
            } else {
                giftItemView.backgroundItem.setOnClickListener { v -> listener?.onSendClick2() }
                giftItemView.giftImg.setImageResource(R.drawable.profile_btn_buy)
                giftItemView.tvBuySend.text = context.resources.getString(R.string.send_to_ta)
            }
            giftItemView.tvTime.visibility = View.GONE
            giftItemView.tvBuySend.visibility = View.VISIBLE
        } else {
            // Data is offset by the action cell, so position 3 shows carList[2].
            val info = carList!![position - 1]
            giftItemView.tvTime.visibility = View.VISIBLE
            giftItemView.tvBuySend.visibility = View.GONE
            giftItemView.tvTime.text = context.getString(R.string.room_background_d, info.day.toString() + "")
            ImageLoadUtils.loadImage(context, ResizeMode.MFIT.getUrl(info.url, ScreenUtil2.dp78Px, ScreenUtil2.dp78Px), giftItemView.giftImg)
            giftItemView.backgroundItem.setOnClickListener { v -> listener?.onCarClick(info) }
        }
    }

    override fun getItemCount(): Int {
        // One extra slot for the action cell: a null list gives 1, and four cars give 5.
        return carList?.let { 1 + carList!!.size } ?: 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarWallViewHolder {
        val giftItemView = UserInfoCarWallItemView(parent.context)
        giftItemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return CarWallViewHolder(giftItemView)
    }

    fun setCarList(carList: List<CarInfo>?) {
        this.carList = carList?.toMutableList()
        notifyDataSetChanged()
    }

    fun setListener(listener: CarWallActionListener?) {
        this.listener = listener
    }

    /**
     * Does not notify the adapter, so the action cell picks up the new mode the next time it is
     * bound.
     */
    fun setBuyMode(buyMode: Boolean) {
        this.buyMode = buyMode
    }

    class CarWallViewHolder(itemView: UserInfoCarWallItemView) : RecyclerView.ViewHolder(itemView)

    interface CarWallActionListener {
        fun onCarClick(carInfo: CarInfo)
        fun onSendClick2()
        fun onBuyClick2()
    }
}
