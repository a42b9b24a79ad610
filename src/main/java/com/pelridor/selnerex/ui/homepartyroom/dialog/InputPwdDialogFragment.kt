/*
 * Non-cancelable dialog fragment showing a title and a text field; confirm hands the entered text
 * to a caller-set callback and the close icon calls a close callback. Neither click dismisses the
 * fragment, so the caller decides when it closes. show adds it to the back stack and keeps the
 * returned id so dismiss can pop exactly that entry; if it was shown another way, dismiss falls
 * back to the normal DialogFragment dismissal while it is added.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.pelridor.selnerex.R

class InputPwdDialogFragment : DialogFragment() {

    companion object {
        /**
         * Both strings may be null; a null title leaves the title view empty.
         */
        fun create(title: String?, resultCode: String?): InputPwdDialogFragment {
            val fragment = InputPwdDialogFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("resultCode", resultCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var titleView: TextView? = null
    private var closeView: ImageView? = null
    private var inputView: EditText? = null
    private var confirmButton: View? = null
    private var title: String? = null
    private var confirmCallback: ((String) -> Unit)? = null
    private var closeCallback: (() -> Unit)? = null
    /**
     * Back stack entry id returned by show; -1 means it was not shown through show, or its entry
     * was already popped.
     */
    private var backStackId = -1

    private fun onCloseClicked(view: View) {
        closeCallback?.invoke()
    }

    private fun onConfirmClicked(view: View) {
        // The text is passed even when empty; checking it is left to the callback.
        inputView?.text?.toString()?.let { confirmCallback?.invoke(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            title = it.getString("title")
        }

        // Back press and outside touches do not close it, so it closes only through dismiss.
        isCancelable = false

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.layout_pic_login_dialog, container)

        titleView = root.findViewById(R.id.pic_login_title)
        closeView = root.findViewById(R.id.pic_login_close)
        inputView = root.findViewById(R.id.pic_login_input)
        confirmButton = root.findViewById(R.id.pic_login_button)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputView?.requestFocus()
        // ADJUST_PAN shifts the window so the focused field stays visible above the soft keyboard;
        // dialog!! requires the fragment to be showing as a dialog.
        dialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        titleView?.text = title
        closeView?.setOnClickListener(::onCloseClicked)
        confirmButton?.setOnClickListener(::onConfirmClicked)
    }

    fun setCloseCallback(closeCallback: (() -> Unit)?) {
        this.closeCallback = closeCallback
    }

    fun setConfirmCallback(confirmCallback: ((String) -> Unit)?) {
        this.confirmCallback = confirmCallback
    }

    // Shows the dialog through the given transaction with a fragment-open transition.
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.add(this, tag).addToBackStack(null)
        // Because of addToBackStack, the commit returns a non-negative entry id, which dismiss
        // uses later.
        backStackId = transaction.commitAllowingStateLoss()
        return backStackId
    }

    override fun dismiss() {
        // Popping inclusively removes the transaction that added this fragment; resetting to -1
        // keeps a second dismiss from popping again.
        if (backStackId >= 0) {
            parentFragmentManager.popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            backStackId = -1
        } else if (isAdded) {
            super.dismiss()
        }
    }
}
