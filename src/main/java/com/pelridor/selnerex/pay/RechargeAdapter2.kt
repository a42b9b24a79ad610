/*
 * Feeds ChargeBean recharge options into a grid of RechargeItemView cells. setData replaces the
 * list and refreshes everything. onBindViewHolder picks a RechargeItemStyle by position, and the
 * ViewHolder applies it together with the bean's coin count, price and optional badge text. Clicks
 * go to a BinaryCallback with the bean and its position, if one was set.
 */
package com.pelridor.selnerex.pay

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.pay.bean.ChargeBean
import callback.BinaryCallback

class RechargeAdapter2(context: Context) :
    RecyclerView.Adapter<RechargeAdapter2.ViewHolder>() {

    private val chargeBeans = arrayListOf<ChargeBean>()
    /**
     * Scale factor relative to a 375-wide design. A 1080-pixel-wide screen gives 2.88, so
     * scaleToDp(42) yields 120 after truncation. It must stay declared above styles, whose
     * initializer calls scaleToDp.
     */
    private val scale = ScreenDimens.screenWidth / 375f

    private fun scaleToDp(value: Int): Int = (scale * value).toInt()

    /**
     * One style per grid position. Icons grow from 42 to 54 while their top margin shrinks from 16
     * to 9, and the badge background changes at positions 2, 3 and 4.
     */
    private val styles = listOf(
        RechargeItemStyle(
            iconRes = R.drawable.ic_coin_recharge_item_icon1,
            iconWidth = scaleToDp(42),
            iconHeight = scaleToDp(42),
            iconTopMargin = scaleToDp(16),
            plusBgRes = R.drawable.shape_coin_recharge_plus_1
        ),
        RechargeItemStyle(
            iconRes = R.drawable.ic_coin_recharge_item_icon2,
            iconWidth = scaleToDp(47),
            iconHeight = scaleToDp(47),
            iconTopMargin = scaleToDp(13),
            plusBgRes = R.drawable.shape_coin_recharge_plus_1
        ),
        RechargeItemStyle(
            iconRes = R.drawable.ic_coin_recharge_item_icon3,
            iconWidth = scaleToDp(49),
            iconHeight = scaleToDp(49),
            iconTopMargin = scaleToDp(12),
            plusBgRes = R.drawable.shape_coin_recharge_plus_2
        ),
        RechargeItemStyle(
            iconRes = R.drawable.ic_coin_recharge_item_icon4,
            iconWidth = scaleToDp(54),
            iconHeight = scaleToDp(54),
            iconTopMargin = scaleToDp(9),
            plusBgRes = R.drawable.shape_coin_recharge_plus_3
        ),
        RechargeItemStyle(
            iconRes = R.drawable.ic_coin_recharge_item_icon5,
            iconWidth = scaleToDp(54),
            iconHeight = scaleToDp(54),
            iconTopMargin = scaleToDp(9),
            plusBgRes = R.drawable.shape_coin_recharge_plus_4
        )
    )

    init {
        // Starts empty and triggers an initial full refresh.
        setData(emptyList())
    }

    private var itemClickListener: BinaryCallback<ChargeBean, Int>? = null

    fun setOnItemClickListener(action: BinaryCallback<ChargeBean, Int>?) {
        itemClickListener = action
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen until setData is called again.
     */
    fun setData(data: List<ChargeBean>) {
        chargeBeans.clear()
        chargeBeans.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = RechargeItemView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions beyond the predefined styles reuse the last one
        val style = if (position < styles.size) styles[position] else styles.last()
        // Position 7, for instance, is drawn with the fifth style, as is every position from 4 on.
        holder.bind(chargeBeans[position], style)
        // The listener is replaced on every bind. It reads the list at click time, using the
        // position captured here.
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(chargeBeans[position], position)
        }
    }

    override fun getItemCount(): Int = chargeBeans.size

    class ViewHolder(
        private val itemLayout: RechargeItemView
    ) : RecyclerView.ViewHolder(itemLayout) {

        fun bind(
            chargeBean: ChargeBean,
            style: RechargeItemStyle
        ) {
            // Layout params are replaced on each bind because a recycled cell may move to a
            // position with a different icon size.
            itemLayout.icon.layoutParams = ScalableViewGroup.ScalableLayoutParams(style.iconWidth, style.iconHeight)
                .apply { topMargin = style.iconTopMargin }
            itemLayout.icon.setImageResource(style.iconRes)
            // Shows the first run of digits in prodNameNew, so "500 Coins" gives "500". A null
            // name, or one with no digits, shows empty text.
            itemLayout.goldNumber.text = "\\d+".toRegex()
                .find(chargeBean.prodNameNew?.toString().orEmpty())?.value ?: ""
            itemLayout.priceButton.text = "$" + chargeBean.money
            // Both branches set visibility so a recycled cell does not keep a badge from its
            // earlier bean. A null or blank specialDesc hides the badge.
            chargeBean.specialDesc?.takeIf { it.isNotBlank() }?.let { desc ->
                itemLayout.plusIcon.visibility = View.VISIBLE
                itemLayout.plusIcon.setBackgroundResource(style.plusBgRes)
                itemLayout.plusIcon.text = desc
            } ?: run {
                itemLayout.plusIcon.visibility = View.GONE
            }
        }
    }
}
