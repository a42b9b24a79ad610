/*
 * Shows a dialog of radio buttons, one per gold amount from the app's room-member gold config, and
 * reports the tapped amount to a listener before dismissing. The layout is inflated once in
 * onCreate. The buttons are rebuilt in onStart each time the dialog is shown, so onCreate must
 * have run first. The button whose amount equals selectedValue starts out checked.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.data.service.AppService
import app.databinding.DialogRoomMemberPayBinding
import app.databinding.RoomMemberPayItemBinding
import app.dialog2.PresentationDialog

class GoldNumberDialog(
        context: Context,
        private val selectedValue: Int,
        private val listener: OnNumberSelectedListener?
) : PresentationDialog(context, R.style.mateDialogStyle) {

    /**
     * Null until onCreate runs, and getBinding throws if it is read before then.
     */
    private var binding: DialogRoomMemberPayBinding? = null
    private val getBinding: DialogRoomMemberPayBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogRoomMemberPayBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(getBinding.root)
    }

    override fun onStart() {
        super.onStart()
        setCanceledOnTouchOutside(true)
        // The listener is detached before the buttons are cleared and re-added, so pre-checking
        // the selected amount below does not report a selection.
        getBinding.payRadioGroup.setOnCheckedChangeListener(null)
        getBinding.payRadioGroup.removeAllViews()

        val goldNumbers = AppService.shared.getRoomMemberGoldConfigRawJson()

        goldNumbers.forEachIndexed { index, gold ->
            val radioButton = RoomMemberPayItemBinding
                    .inflate(LayoutInflater.from(context), null, false)
                    .root as AppCompatRadioButton
            radioButton.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            radioButton.text = gold.toString()
            // The amount doubles as the view id, so a checked id corresponds directly to one
            // amount.
            radioButton.id = gold
            if (gold == selectedValue) {
                radioButton.isChecked = true
            }

            getBinding.payRadioGroup.addView(radioButton)

            // Dividers go only between buttons, so three amounts give two 1dp dividers and none
            // after the last button.
            if (index < goldNumbers.size - 1) {
                val divider = View(context)
                divider.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, divider.resources.getDimensionPixelSize(R.dimen.dp_1))
                divider.setBackgroundResource(R.color.common_divider_color)

                getBinding.payRadioGroup.addView(divider)
            }
        }
        // The amount is parsed back from the checked button's text. If no button is found, 0 is
        // reported. The dialog then closes after the first selection.
        getBinding.payRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            listener?.onNumberSelected(
                    findViewById<AppCompatRadioButton>(group.checkedRadioButtonId)?.text?.toString()?.toInt()
                            ?: 0
            )

            dismiss()
        }

    }

    interface OnNumberSelectedListener {
        fun onNumberSelected(value: Int)
    }
}
