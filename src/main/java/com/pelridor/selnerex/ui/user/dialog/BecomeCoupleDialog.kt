/*
 * Shows a cancelable dialog from layout_dialog_become_couple whose confirm view just dismisses it.
 * initEvents reads dtConfirm, a lateinit field, so initView must have bound it first; with a null
 * root view nothing is bound and initEvents would throw.
 */
package com.pelridor.selnerex.ui.user.dialog

import android.view.View
import android.widget.ImageView
import com.qualerix.androidx.widget.DrawableTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseDialogFragment

class BecomeCoupleDialog : BaseDialogFragment() {

    companion object

    private lateinit var ivGift: ImageView

    private lateinit var dtConfirm: DrawableTextView

    override fun initView(view: View?) {
        view?.let {
            ivGift = it.findViewById<ImageView>(R.id.iv_gift)!!
            dtConfirm = it.findViewById<DrawableTextView>(R.id.dt_confirm)!!
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_become_couple
    }

    override fun initEvents() {

        dtConfirm.setOnClickListener(::dismissOnClick)
    }

    override fun isCancelableDialog(): Boolean {
        return true
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

}
