/*
 * Shows a centered dialog that breaks down the star light gift income of one IncomeInfo. The
 * caller passes the record through setBean before showing the dialog. onCreateView sizes the
 * dialog window and builds GiftDetailView in code, with no XML. onViewCreated then fills the
 * header texts and gives a RecyclerView seven multiplier rows through GiftDetailAdapter.
 * GiftDetailView and GiftTimesItemView are ScalableViewGroup subclasses that measure their
 * children against 80% of ScreenDimens.screenWidth, then place each child by hand in onLayout,
 * mirroring horizontal positions when isRtl() is true.
 */
package com.pelridor.selnerex.ui.bills.fragmemt

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.bills.bean.IncomeInfo

class StarLightGiftDetailFragment : AppCompatDialogFragment() {
    /**
     * Assigned in onCreateView, so it can only be read from onViewCreated onward.
     */
    lateinit var binding: GiftDetailView
    /**
     * Set only through setBean and never saved in the arguments, so an instance the framework
     * recreates has a null bean and dismisses itself in onViewCreated.
     */
    private var bean: IncomeInfo? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        // The !! calls assume the fragment is shown as a dialog, so that a Dialog and its Window
        // already exist at this point. The window fills the screen width, while the content view
        // sizes itself to 80% of the screen width inside it.
        dialog!!.window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Lets the back key and touches outside the dialog close it.
        isCancelable = true
        return GiftDetailView(requireContext()).also { binding = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no record there is nothing to show, so the dialog closes before it touches any
        // binding views.
        if (bean == null) {
            dismiss()
            return
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val itemList = ArrayList<Pair<String, String>>()
        // Each row pairs a label with the gold earned at that multiplier: giftGold × multiplier ×
        // count. For example, giftGold 2 and times5 = 3 give the row "5 times * 3" with the amount
        // "30".
        itemList.add(Pair("5 times * ${bean?.times5}", "${bean!!.giftGold * 5 * bean!!.times5}"))
        itemList.add(Pair("10 times * ${bean?.times10}", "${bean!!.giftGold * 10 * bean!!.times10}"))
        itemList.add(Pair("20 times * ${bean?.times20}", "${bean!!.giftGold * 20 * bean!!.times20}"))
        itemList.add(Pair("100 times * ${bean?.times100}", "${bean!!.giftGold * 100 * bean!!.times100}"))
        itemList.add(Pair("250 times * ${bean?.times250}", "${bean!!.giftGold * 250 * bean!!.times250}"))
        itemList.add(Pair("500 times * ${bean?.times500}", "${bean!!.giftGold * 500 * bean!!.times500}"))
        itemList.add(Pair("1000 times * ${bean?.times1000}", "${bean!!.giftGold * 1000 * bean!!.times1000}"))
        // The list is built once here and never changed afterwards, so the adapter sees exactly
        // seven rows.
        binding.recyclerView.adapter = GiftDetailAdapter(itemList)
        binding.giftPrice.text = bean?.giftGold.toString()
        binding.totalNumber.text = bean?.goldNum.toString()
        // orEmpty turns a null name into a blank label, which replaces the "light chat"
        // placeholder set in GiftDetailView.
        binding.giftName.text = bean?.giftName.orEmpty()
    }

    /**
     * Must be called before the dialog is shown, because onViewCreated reads the record only once.
     */
    fun setBean(bean: IncomeInfo) {
        this.bean = bean
    }

    /**
     * Binds prebuilt label/amount pairs; it does no calculation of its own.
     */
    class GiftDetailAdapter(private val data: List<Pair<String, String>>) : RecyclerView.Adapter<GiftDetailViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftDetailViewHolder {
            return GiftDetailViewHolder(GiftTimesItemView(parent.context))
        }

        override fun onBindViewHolder(holder: GiftDetailViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates GiftTimesItemView rows.
            val item = holder.itemView as GiftTimesItemView
            val pair = data[position]
            item.times.text = pair.first
            item.total.text = pair.second
        }

        override fun getItemCount(): Int = data.size
    }

    class GiftDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * One fixed-size breakdown row: the label sits at the start edge, and the amount sits at the
     * end edge with a coin icon just before it.
     */
    class GiftTimesItemView(context: Context) : ScalableViewGroup(context) {
        /**
         * Both sizes are read once, when the row is constructed. On a 1080 px wide screen the row
         * is 864 px wide and 95 px tall.
         */
        private val itemWidth = (ScreenDimens.screenWidth * 0.80f).toInt()
        private val itemHeight = (ScreenDimens.screenWidth * 0.088f).toInt()
        val times: AppCompatTextView
        val totalIcon: AppCompatImageView
        val total: AppCompatTextView

        init {
            times = AppCompatTextView(context).also {
                it.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // 6.66% of the row width. At 864 px this is 57 px, and the amount text uses
                    // the same inset on its end side.
                    marginStart = (itemWidth * 0.0666f).toInt()
                }
                it.setTextColor(context.getColor(R.color.color_333333))
                it.textSize = 13f
                addView(it)
            }
            totalIcon = AppCompatImageView(context).also {
                it.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginEnd = 4.dp
                }
                it.setImageResource(R.drawable.star_light_coin)
                addView(it)
            }
            total = AppCompatTextView(context).also {
                it.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginEnd = (itemWidth * 0.0666f).toInt()
                }
                it.setTextColor(context.getColor(R.color.color_ff0032))
                it.textSize = 13f
                addView(it)
            }
        }

        /**
         * The amount must be laid out before its icon, because the icon's position is computed
         * from total.left or total.right.
         */
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            times.run {
                layout(
                        this,
                        (layoutParams as? MarginLayoutParams)?.marginStart ?: 0,
                        parentCenterY(times),
                        isRtl()
                )
            }
            total.run {
                layout(
                        this,
                        if (isRtl()) (total.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0 else (this@GiftTimesItemView.measuredWidth - total.getMeasuredWidthWithMargin()),
                        parentCenterY(total),
                )
            }
            totalIcon.run {
                layout(
                        this,
                        if (isRtl()) total.right + ((totalIcon.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0) else (total.left - totalIcon.getMeasuredWidthWithMargin()),
                        parentCenterY(totalIcon),
                )
            }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            times.measure(
                    toAtMostMeasureSpec(itemWidth),
                    toAtMostMeasureSpec(itemWidth)
            )
            // The icon is forced to a square of 3.47% of the row width, which is 29 px for an 864
            // px row.
            totalIcon.measure(
                    toExactlyMeasureSpec((itemWidth * 0.0347f).toInt()),
                    toExactlyMeasureSpec((itemWidth * 0.0347f).toInt())
            )
            total.measure(
                    toAtMostMeasureSpec(itemWidth),
                    toAtMostMeasureSpec(itemWidth)
            )
            // The row ignores the specs from the RecyclerView and always takes its precomputed
            // size.
            setMeasuredDimension(itemWidth, itemHeight)
        }
    }

    class GiftDetailView(context: Context) : ScalableViewGroup(context) {
        val title: AppCompatTextView
        val giftName: AppCompatTextView
        private val coinIcon: AppCompatImageView
        val giftPrice: AppCompatTextView
        val totalNumber: AppCompatTextView
        private val totalIcon: AppCompatImageView
        private val divider: View
        val recyclerView: RecyclerView

        init {
            setBackgroundResource(R.drawable.shape_white_round_26)
            title = AppCompatTextView(context).also {
                it.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                it.text = context.getString(R.string.star_light_gift)
                it.textSize = 16f
                it.setTextColor(context.getColor(R.color.color_333333))
                addView(it)
            }

            giftName = AppCompatTextView(context).also {
                it.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                it.textSize = 13f
                it.setTextColor(context.getColor(R.color.color_333333))
                // A placeholder that onViewCreated always overwrites with the record's gift name.
                it.text = "light chat"
                addView(it)
            }

            coinIcon = AppCompatImageView(context).also {
                it.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginStart = 8.dp
                }
                it.setImageResource(R.drawable.star_light_coin)
                addView(it)
            }

            giftPrice = AppCompatTextView(context).also {
                it.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginStart = 4.dp
                }
                it.textSize = 13f
                it.setTextColor(context.getColor(R.color.color_ff0032))
                addView(it)
            }

            totalNumber = AppCompatTextView(context).also {
                it.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                it.textSize = 20f
                it.setTextColor(context.getColor(R.color.color_ff0032))
                addView(it)
            }

            totalIcon = AppCompatImageView(context).also {
                it.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginEnd = 4.dp
                }
                it.setImageResource(R.drawable.star_light_coin)
                addView(it)
            }

            divider = View(context).also {
                // The MATCH_PARENT width is overridden in onMeasure, which forces the divider to
                // 87% of the dialog width.
                it.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1.dp)
                it.setBackgroundResource(R.drawable.shape_ededed_round)
                addView(it)
            }

            recyclerView = RecyclerView(context).also {
                it.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                addView(it)
                // Adds 8dp above the first row and below the last row inside the list.
                val paddingV = 8.dp
                it.setPadding(0, paddingV, 0, paddingV)
            }
        }

        /**
         * Children are placed top to bottom at fixed fractions of the measured height: title
         * 7.27%, gift name row 17.29%, total 25% and divider 35%. Each sibling is positioned from
         * the bounds of the one laid out before it, so this order must be kept.
         */
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            title.run {
                layout(
                        this,
                        parentCenterX(title),
                        (this@GiftDetailView.measuredHeight * 0.0727f).toInt()
                )
            }

            giftName.run {
                layout(
                        this,
                        parentCenterX() - (giftName.measuredWidth + coinIcon.getMeasuredWidthWithMargin() + giftPrice.getMeasuredWidthWithMargin()) / 2,
                        (this@GiftDetailView.measuredHeight * 0.1729f).toInt(),
                        isRtl()
                )
            }
            coinIcon.run {
                layout(
                        this,
                        if (isRtl()) giftName.left - coinIcon.getMeasuredWidthWithMargin() else giftName.right + ((coinIcon.layoutParams as? MarginLayoutParams)?.marginStart ?: 0),
                        alignCenterY(coinIcon, giftName)
                )
            }
            giftPrice.run {
                layout(
                        this,
                        if (isRtl()) coinIcon.left - giftPrice.getMeasuredWidthWithMargin() else coinIcon.right + ((giftPrice.layoutParams as? MarginLayoutParams)?.marginStart ?: 0),
                        alignCenterY(giftPrice, giftName)
                )
            }
            // centered together with the coin icon placed before it
            totalNumber.run {
                layout(
                        this,
                        parentCenterX() - (totalNumber.measuredWidth - totalIcon.getMeasuredWidthWithMargin()) / 2,
                        (this@GiftDetailView.measuredHeight * 0.25f).toInt(),
                        isRtl()
                )
            }
            // In LTR the icon sits to the left of the total text. In RTL it sits to the right of
            // the text, after its end margin.
            totalIcon.run {
                layout(
                        this,
                        if (isRtl()) totalNumber.right + ((totalIcon.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0) else totalNumber.left - totalIcon.getMeasuredWidthWithMargin(),
                        alignCenterY(totalIcon, totalNumber)
                )
            }

            divider.run {
                layout(
                        this,
                        parentCenterX(divider),
                        (this@GiftDetailView.measuredHeight * 0.35f).toInt()
                )
            }

            recyclerView.run {
                // The list starts at the left edge directly under the divider, so the divider has
                // to be laid out first.
                layout(
                        this,
                        0,
                        divider.bottom
                )
            }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Height is a fixed 4:3 ratio of width. A 1080 px screen gives w = 864 and h = 1151,
            // whatever the incoming specs are.
            val w = (ScreenDimens.screenWidth * 0.80f).toInt()
            val h = (w * 1.333f).toInt()

            title.measure(
                    toAtMostMeasureSpec(w),
                    toAtMostMeasureSpec(w)
            )
            giftName.measure(
                    toAtMostMeasureSpec(w),
                    toAtMostMeasureSpec(w)
            )
            coinIcon.measure(
                    toExactlyMeasureSpec((w * 0.0347f).toInt()),
                    toExactlyMeasureSpec((w * 0.0347f).toInt())
            )
            giftPrice.measure(
                    toAtMostMeasureSpec(w),
                    toAtMostMeasureSpec(w)
            )
            totalIcon.measure(
                    toExactlyMeasureSpec((w * 0.0347f).toInt()),
                    toExactlyMeasureSpec((w * 0.0347f).toInt())
            )
            totalNumber.measure(
                    toAtMostMeasureSpec(w),
                    toAtMostMeasureSpec(w)
            )
            divider.measure(
                    toExactlyMeasureSpec((w * 0.87).toInt()),
                    toExactlyMeasureSpec((1.dp))
            )
            // The list gets 65% of the height minus the divider. Because the divider starts at
            // 35%, the list ends at the bottom of the dialog.
            recyclerView.measure(
                    toExactlyMeasureSpec(w),
                    toExactlyMeasureSpec((h * 0.65 - divider.measuredHeight).toInt())
            )
            setMeasuredDimension(toExactlyMeasureSpec(w), toExactlyMeasureSpec(h))
        }
    }
}
