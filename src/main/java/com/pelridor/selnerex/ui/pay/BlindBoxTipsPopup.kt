package com.pelridor.selnerex.ui.pay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.pelridor.selnerex.R
import com.qualerix.library_utils.DisplayUtils

/**
 * Receiver range menu of the gift sheet (dialog_gift_choice): all mics or the whole room.
 * A blind box gift goes to mic members only, so the whole room entry is hidden for it.
 */
class BlindBoxTipsPopup private constructor(context: Context) :
    PopupWindow(LayoutInflater.from(context).inflate(R.layout.dialog_gift_choice, null), DisplayUtils.dip2px(context, 165f), ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    private var listener: ReceiverRangeListener? = null

    init {
        isOutsideTouchable = true
        contentView.findViewById<View>(R.id.tv_to_all_mic).setOnClickListener { select(0) }
        contentView.findViewById<View>(R.id.tv_to_all_people).setOnClickListener { select(1) }
    }

    fun setListener(listener: ReceiverRangeListener?) {
        this.listener = listener
    }

    fun show(anchor: View, isBlindBox: Boolean) {
        contentView.findViewById<View>(R.id.tv_to_all_people).visibility = if (isBlindBox) View.GONE else View.VISIBLE
        showAsDropDown(anchor)
    }

    private fun select(range: Int) {
        dismiss()
        listener?.onReceiverRangeSelected(range)
    }

    companion object {
        fun create(context: Context): BlindBoxTipsPopup = BlindBoxTipsPopup(context)
    }
}
