/*
 * Builds a party-room chat input bar: a barrage toggle, a text field with a send button on a white
 * bottom strip, and a commodity list in a panel above the strip. The panel and list appear only in
 * barrage mode. Tapping the toggle flips barrageMode, and refreshLayout then shows or hides the
 * panel and resets the hint. The host feeds the list, the gold threshold and the free state
 * through updateCommodities. It should set onBarrageClick before openInput, which attaches the
 * adapter and copies that callback into it. Sending, clearing, or deleting the mention text resets
 * the shared AppConfig.atNick.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.marginStart
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.wallet.activity.MyWalletNewActivity
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.xchat_core.libcommon.utils.WordFilterUtil
import com.pelridor.xchat_core.libcommon.widget.dialog.DialogManager
import com.pelridor.xchat_core.pay.IPayCore
import com.pelridor.xchat_core.user.CommodityInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.ToastUtils2
import rankinglayout.AppConfig

class RoomInputLayout(context: Context, attr: AttributeSet) : ScalableViewGroup(context, attr) {

    /**
     * The white strip behind the input row; onMeasure gives it exactly the input's height plus
     * margins, and its click listener absorbs taps so they don't reach views underneath.
     */
    private val bottomBar = View(context).apply {
        layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(context.getColor(R.color.white))

        setOnClickListener {
            LogUtil.d("RoomInputLayout", "intercept click")
        }
        addView(this)
    }

    /**
     * A fixed 74dp panel, hidden until barrage mode; onLayout stacks it directly above bottomBar
     * and barrageList is measured to its exact size.
     */
    private val panel = View(context).apply {
        layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDp(74))
        setBackgroundResource(R.drawable.shape_room_bg_white_top_15)
        setOnClickListener {
            LogUtil.d("RoomInputLayout", "intercept click")
        }
        visibility = View.GONE
        addView(this)
    }

    /**
     * Each tap inverts barrageMode and re-applies the visibility and hint rules in refreshLayout.
     */
    private val commodityButton = BarrageSwitchView(context).apply {
        layoutParams =
            ScalableLayoutParams(getDp(72), getDp(28)).apply {
                marginStart = getDp(14)
            }
        this@RoomInputLayout.addView(this)
        setOnClickListener {
            barrageMode = !barrageMode
            refreshLayout()
        }

    }

    /**
     * Public so the host can reach the field; the length filter caps input at 70 characters, which
     * the watcher below relies on.
     */
    val inputEdittext = AppCompatEditText(context).apply {
        id = R.id.room_input_edit_text
        layoutParams =
            ScalableLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = getDp(10)
                topMargin = getDp(14)
                bottomMargin = getDp(14)
            }

        setPadding(getDp(16), getDp(10), getDp(16), getDp(10))
        setHint(R.string.room_input_speak)
        textSize = 12f
        setBackgroundResource(R.drawable.shape_f1f1f1_round_8)

        gravity = Gravity.START
        maxLines = 2
        filters = arrayOf(
            InputFilter.LengthFilter(70) // 设置输入最大长度
        )
        setTextColor(context.getColor(R.color.color_333333))
        setHintTextColor(context.getColor(R.color.color_999999))
        addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, including the setText("") calls in sendMessage and
            // clearInput, so those also reset the send icon.
            override fun afterTextChanged(editable: Editable?) {
                val msg = this@apply.text?.toString()
                // drop the pending @ mention once its text is gone from the input
                if (AppConfig.atNick.isNotEmpty()) {
                    if (msg.isNullOrBlank()) {
                        AppConfig.atNick = ""
                    } else if (!msg.toString().contains(AppConfig.atText)) {
                        AppConfig.atNick = ""
                    }
                }
                // 70 equals the LengthFilter cap, so the tip appears whenever an edit leaves the
                // text at exactly the maximum.
                if (msg != null && msg.length == 70) {
                    ToastUtils2.showLong(context.getString(R.string.room_chat_input_text_length_limit_tip))
                }
                // The send icon turns to its selected state only for non-blank text;
                // whitespace-only input keeps the plain icon, matching the blank check in
                // sendMessage.
                if (msg != null && msg.isNotBlank()) {
                    sendButton.setImageResource(R.drawable.icon_room_msg_send_selected)
                } else {
                    sendButton.setImageResource(R.drawable.icon_room_msg_send)
                }

            }
        })
        addView(this)
    }
    private val sendButton = AppCompatImageView(context).apply {
        id = R.id.room_input_send_button
        layoutParams = ScalableLayoutParams(getDp(45), getDp(45))
        setBackgroundResource(R.drawable.click_white_gray_selector)
        scaleType = ImageView.ScaleType.CENTER
        setImageResource(R.drawable.icon_room_msg_send)
        addView(this)
        setOnClickListener {
            sendMessage()
        }
    }

    /**
     * Receives the word-filtered text and whether barrage mode was on at send time.
     */
    var onSendClick: ((String, Boolean) -> Unit)? = null
    var onBarrageClick: ((CommodityInfo) -> Unit)? = null
    private var barrageMode = false
    /**
     * Called instead of onSendClick when the selected commodity has expired; it receives that
     * commodity and the filtered text, and the input is not cleared.
     */
    var onBarrageExpired: ((CommodityInfo, String) -> Unit)? = null

    //是否免费
    private var freeBarrage: Boolean? = null

    /**
     * Starts at 10 until updateCommodities replaces it; it is used both for the wallet check and
     * in the paid hint text.
     */
    private var minGold = 10

    /**
     * Created lazily and attached to barrageList only in openInput, so nothing shows before that
     * call.
     */
    val adapter: CommodityAdapter by lazy { CommodityAdapter() }

    private val barrageList = RecyclerView(context).apply {
        layoutParams =
            ScalableLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        setPadding(getDp(8), getDp(0), getDp(8), getDp(0))
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        this@RoomInputLayout.addView(this)
    }

    /**
     * Leaving barrage mode restores the plain speak hint; entering it picks the free or priced
     * hint through updateHint.
     */
    private fun refreshLayout() {
        commodityButton.updateSwitchUi(barrageMode)
        if (barrageMode) {
            panel.visibility = View.VISIBLE
            barrageList.visibility = View.VISIBLE
            updateHint()
            inputEdittext.requestLayout()
        } else {
            panel.visibility = View.GONE
            barrageList.visibility = View.GONE
            inputEdittext.setHint(R.string.room_input_speak)
            inputEdittext.requestLayout()
        }
    }

    /**
     * Does nothing outside barrage mode, so disableFreeBarrage called then changes the hint only
     * at the next refreshLayout.
     */
    private fun updateHint() {
        if (barrageMode) {
            if (freeBarrage == true) {
                inputEdittext.setHint(R.string.barrage_input_hint_free)
            } else {
                inputEdittext.setHint(context.getString(R.string.barrage_input_hint, minGold.toString()))
            }
        }
    }

    /**
     * A missing wallet counts as not enough; for example, with minGold 10, a goldNum of 9 gives
     * false and 10 gives true.
     */
    private fun hasEnoughGold(): Boolean {
        val wallet = CoreManager.getCore(IPayCore::class.java).getCurrentWalletInfo()
        return wallet != null && wallet.goldNum >= minGold
    }

    /**
     * Null or blank text sends nothing. In barrage mode the gold check runs before the expiry
     * check. Only the normal path clears the input and atNick.
     */
    private fun sendMessage() {
        val text = inputEdittext.text?.toString() ?: return
        if (text.isBlank()) return

        if (barrageMode) {
            // Free barrage skips the gold check entirely; otherwise a short wallet opens a dialog
            // whose confirm action starts the wallet screen.
            if (!hasEnoughGold() && freeBarrage != true) {
                DialogManager(context).showOkCancelDialog(
                    context.getString(R.string.no_money_tip),
                    true
                ) {
                    MyWalletNewActivity.start(context)
                }
                return
            }
            // carId -1 marks the adapter's placeholder selection, so the expiry check applies only
            // to a real commodity.
            if (adapter.selected.carId != -1 && adapter.selected.isExpired) {
                onBarrageExpired?.invoke(adapter.selected, WordFilterUtil.wordFilter(text, WordFilterUtil.FILTER_TYPE_2))
                return
            }
        }
        val send = WordFilterUtil.wordFilter(text, WordFilterUtil.FILTER_TYPE_2)
        onSendClick?.invoke(send, barrageMode)
        AppConfig.atNick = ""
        inputEdittext.setText("")
    }

    /**
     * freeBarrage and minGold update even for an empty list, which then returns early and keeps
     * the previous items and selection. The hint is not refreshed here. With selectPurse set, the
     * first item whose isPurse is 2 is chosen, falling back to the first item.
     */
    fun updateCommodities(list: List<CommodityInfo>, selectPurse: Boolean, enableFree: Boolean, gold: Int) {
        if(freeBarrage == null && enableFree) {
            freeBarrage = true
        }
        minGold = gold
        if (list.isEmpty()) return
        adapter.items = list
        if(selectPurse) {
            adapter.selected = list.firstOrNull { it.isPurse == 2 } ?: list[0]
        } else {
            adapter.selected = list[0]
        }
        adapter.notifyDataSetChanged()
    }

    fun clearInput() {
        AppConfig.atNick = ""
        inputEdittext.setText("")
    }

    fun disableFreeBarrage() {
        freeBarrage = false
        updateHint()
    }

    /**
     * Focusing and then optionally clearing focus leaves the field focusable in touch mode but
     * unfocused. With select set, the cursor moves to the end of the text. The adapter's listener
     * is whatever onBarrageClick holds at this moment.
     */
    fun openInput(select: Boolean = false, clearFocus: Boolean = false) {
        inputEdittext.run {
            isFocusableInTouchMode = true
            requestFocus()
            if (clearFocus) {
                clearFocus()
            }
            if(select) {
                setSelection(text?.length ?: 0)
            }
            refreshLayout()

            barrageList.run {
                setAdapter(this@RoomInputLayout.adapter)
                this@RoomInputLayout.adapter.itemClickListener = onBarrageClick
            }
        }
    }

    /**
     * The order matters: the input centers on bottomBar, so bottomBar goes first; the toggle
     * centers on the input and the send button sits against its edge, so both come after the
     * input.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        bottomBar.layout(
            0,
            measuredHeight - bottomBar.measuredHeight,
            false
        )

        val commodityBottom = commodityButton.measuredWidthWithMargin
        val inputMargin = inputEdittext.marginStart
        inputEdittext.layout(
            commodityBottom + inputMargin,
            inputEdittext.alignCenterY(bottomBar),
            isRtl()
        )

        commodityButton.layout(
            commodityButton.marginStart,
            commodityButton.alignCenterY(inputEdittext),
            isRtl()
        )

        sendButton.layout(
            inputEdittext.run { if (isRtl()) left - sendButton.measuredWidth else right },
            sendButton.alignCenterY(inputEdittext),
            false
        )


        // The panel and list are positioned only while visible, and the list takes the panel's
        // top-left corner, matching the size set in onMeasure.
        if (panel.isVisible) {
            panel.layout(
                0,
                bottomBar.top - panel.measuredHeightWithMargin,
                false
            )
            barrageList.layout(
                panel.left,
                panel.top,
                false
            )
        }
    }

    /**
     * The input width is exact: the parent width minus the toggle and send widths with their
     * margins, minus the input's start margin. For example, 1000 − 200 − 100 − 30 gives 670px. Its
     * height is capped by the parent height, and bottomBar then takes the input's height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        panel.autoMeasure()
        commodityButton.autoMeasure()
        sendButton.autoMeasure()

        // 期望的
        val width =
            View.MeasureSpec.getSize(widthMeasureSpec) - commodityButton.measuredWidthWithMargin - sendButton.measuredWidthWithMargin
        val inputEdittextMaxWidth =
            width - inputEdittext.marginStart

        inputEdittext.measure(
            inputEdittextMaxWidth.toExactlyMeasureSpec(),
            View.MeasureSpec.getSize(heightMeasureSpec).toAtMostMeasureSpec()
        )

        bottomBar.measure(
            View.MeasureSpec.getSize(widthMeasureSpec).toExactlyMeasureSpec(),
            inputEdittext.measuredHeightWithMargin.toExactlyMeasureSpec()
        )

        barrageList.measure(
            panel.measuredWidth.toExactlyMeasureSpec(),
            panel.measuredHeight.toExactlyMeasureSpec()
        )
    }

    class CommodityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var items = emptyList<CommodityInfo>()

        var itemClickListener: ((CommodityInfo) -> Unit)? = null

        /**
         * A placeholder with carId -1 until updateCommodities assigns a real item.
         */
        var selected: CommodityInfo = CommodityInfo().apply {
            carId = -1
            isPurse = 1
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = InputBarrageItem(parent.context)
            return BarrageViewHolder(view)
        }


        /**
         * Tapping the already selected item does nothing, not even the listener. Only isPurse 1 or
         * 2 items become selected, redrawing the old and new rows, but every other tap still
         * reaches itemClickListener.
         */
        private fun handleItemClick(bean: CommodityInfo, pos: Int, view: View) {
            if (selected.carId == bean.carId) {
                return
            }
            if (bean.isPurse == 1 || bean.isPurse == 2) {
                val index = items.indexOfFirst { it.carId == selected.carId }
                selected = bean
                if (index != -1) notifyItemChanged(index)
                notifyItemChanged(pos)
            }
            itemClickListener?.invoke(bean)
        }

        /**
         * The click handler captures the position at bind time, and the view receives the selected
         * carId to compare against its own item.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as InputBarrageItem
            val item = items[position]
            view.setOnClickListener {
                handleItemClick(item, position, it)
            }
            view.bingTo(item, selected.carId)
        }
    }

    class BarrageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
