/*
 * Full-screen confirmation dialog whose OK label is supplied by the caller. Tapping OK dismisses
 * the dialog and then runs the listener, and tapping the root layout only dismisses it.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.pelridor.selnerex.R

class RoomPasswordDialog(context: Context, private val ok: String) : AppCompatDialog(context, R.style.mateDialogStyle) {
    private var onOkClick: (() -> Unit)? = null

    init {
        // The layout is built in init, so its views and click handlers are in place before show is
        // called.
        initViews()
    }

    private fun initViews() {
        setContentView(R.layout.dialog_buy_room_pwd)
        val window = window!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val okTextView = findViewById<TextView>(R.id.tv_ok)
        okTextView?.text = ok
        val okLayout = findViewById<View>(R.id.ll_ok)
        okLayout?.setOnClickListener {
            dismiss()
            if (onOkClick != null) {
                onOkClick!!.invoke()
            }
        }

        findViewById<View>(R.id.root_layout)?.setOnClickListener {
            dismiss()
        }

    }

    /**
     * The listener is read at click time, so it can be set any time before the tap. Passing null
     * removes it.
     */
    fun setOnOkListener(listener: (() -> Unit)?) {
        onOkClick = listener
    }
}
