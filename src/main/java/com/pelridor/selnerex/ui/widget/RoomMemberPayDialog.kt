/*
 * A dialog that lets the user choose a room membership fee from an amount list held by AppService.
 * onCreate inflates the binding, and onStart rebuilds the radio group every time the dialog is
 * shown. It adds one radio button per amount, with dividers between them, and pre-checks the
 * button whose amount equals cost. A check change then reports the chosen amount through the
 * listener and dismisses the dialog.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.BaseAppCompatDialog
import com.pelridor.selnerex.databinding.DialogRoomMemberPayBinding
import com.pelridor.selnerex.databinding.ItemRoomMemberPayListBinding
import com.pelridor.xchat_core.data.service.AppService

class RoomMemberPayDialog(
    context: Context,
    private val cost: Int,
    private val listener: OnMemberChargeListener?
) : BaseAppCompatDialog(context, R.style.mateDialogStyle) {
    interface OnMemberChargeListener {
        fun onChargeSelected(memberCharge: Int)
    }

    /**
     * Null until onCreate runs; calling getBinding before then throws.
     */
    private var binding: DialogRoomMemberPayBinding? = null

    private fun getBinding() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRoomMemberPayBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding!!.root)
    }

    override fun onStart() {
        super.onStart()
        setCanceledOnTouchOutside(true)
        // The change listener is cleared before the group is rebuilt. This stops the removals and
        // the pre-check of cost from triggering a report and a dismiss.
        getBinding().radioGroup.setOnCheckedChangeListener(null)
        getBinding().radioGroup.removeAllViews()
        getBinding().radioGroup.clearCheck()
        val moneyConfig: Array<Int> =
            AppService.shared.roomMemberGoldConfigRawJson
        moneyConfig.forEachIndexed { index, it ->
            val itemBinding = ItemRoomMemberPayListBinding.inflate(
                LayoutInflater.from(context), null, false
            )
            val radioButton = itemBinding.root as AppCompatRadioButton
            radioButton.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            radioButton.text = it.toString()
            // The amount doubles as the view id, and the change listener later finds the button by
            // that id.
            radioButton.id = it
            if (it == cost) {
                // This runs while no listener is attached, so pre-selecting cost reports nothing.
                radioButton.isChecked = true
            }
            getBinding().radioGroup.addView(radioButton)
            // 除最后一项外，每项后面加一条分割线
            if (index < moneyConfig.size - 1) {
                val dividerView = View(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelSize(R.dimen.dp_1)
                    )
                    setBackgroundResource(R.color.common_divider_color)
                }
                getBinding().radioGroup.addView(dividerView)
            }
        }
        getBinding().radioGroup.setOnCheckedChangeListener { group, _ ->
            listener?.let {
                val checkedRadioButtonId = group.checkedRadioButtonId
                // An id that matches no view gives null here, and the amount then falls back to 0.
                val checkedRadioButton: AppCompatRadioButton? = findViewById(checkedRadioButtonId)
                // The amount is read back from the button's text, which onStart set to the number.
                val checkedNumber = checkedRadioButton?.text?.toString()?.toInt() ?: 0
                it.onChargeSelected(checkedNumber)
            }
            // Dismisses on every check change, even when there is no listener.
            dismiss()
        }
    }
}
