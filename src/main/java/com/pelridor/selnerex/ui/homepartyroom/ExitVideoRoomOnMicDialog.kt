/*
 * Shows a full-width confirmation sheet anchored to the bottom of the screen, with an
 * ExitOnMicConfirmView built in code as its content. Cancel dismisses the dialog, and confirm only
 * runs the callback passed in through setConfirmCallback.
 */
package com.pelridor.selnerex.ui.homepartyroom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.pelridor.selnerex.R

class ExitVideoRoomOnMicDialog : AppCompatDialogFragment() {

    private lateinit var binding: ExitOnMicConfirmView
    private var confirmCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists when onCreateView runs, so its window can be styled here. The
        // transparent background lets the view's own shape show, and MATCH_PARENT stretches it
        // edge to edge.
        dialog!!.window!!.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        binding = ExitOnMicConfirmView(requireContext())
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener { dismiss() }
        // Confirm does not dismiss the dialog. If no callback is set, the tap does nothing.
        binding.confirmButton.setOnClickListener { confirmCallback?.invoke() }
    }

    /**
     * The callback is a plain field, so a recreated dialog has none until this is called again.
     */
    fun setConfirmCallback(confirmCallback: (() -> Unit)?) {
        this.confirmCallback = confirmCallback
    }
}
