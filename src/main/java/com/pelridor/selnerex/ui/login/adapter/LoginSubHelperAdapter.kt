/*
 * Shows each question as an expandable row: a formatted question line, its answer text, and an
 * open or close icon. The item's isSelect flag decides whether the answer is visible. The adapter
 * reads the flag but never changes it, so whatever toggles it must refresh the row for the answer
 * to show or hide.
 */
package com.pelridor.selnerex.ui.login.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.SpanUtils
import com.pelridor.xchat_core.GlideApp
import app.loginhelper.LoginHelperBean

class LoginSubHelperAdapter : BaseQuickAdapter<LoginHelperBean.Question, BaseViewHolder>(R.layout.item_login_sub_helper) {

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun convert(helper: BaseViewHolder, item: LoginHelperBean.Question) {

        // Colors only characters 0 to 2 of the formatted string, whatever text the string resource
        // holds, because the range is fixed.
        helper.setText(R.id.tv_sub_helper, SpanUtils.setColorRange(mContext.getString(R.string.login_helper_question, item.question), 0, 2, -0xf32c63))
        // Taps on ll_sbu_helper reach the adapter's child-click callback.
        helper.addOnClickListener(R.id.ll_sbu_helper)

        val subHelperAnswerView = helper.getView<TextView>(R.id.tv_sub_helper_answer)
        val subHelperImageView = helper.getView<ImageView>(R.id.iv_sub_helper)

        // The answer is always set, even when it is hidden, so expanding a row needs no rebind of
        // the text.
        subHelperAnswerView.text = item.answer

        // Both branches set the visibility and the icon, so recycled rows don't keep the state of
        // another question.
        if (item.isSelect) {
            subHelperAnswerView.visibility = View.VISIBLE
            GlideApp.with(mContext)
                .load(mContext.resources.getDrawable(R.drawable.ic_sub_helper_close))
                .dontAnimate().into(subHelperImageView)
        } else {
            subHelperAnswerView.visibility = View.GONE
            GlideApp.with(mContext)
                .load(mContext.resources.getDrawable(R.drawable.ic_sub_helper_open))
                .dontAnimate().into(subHelperImageView)
        }

    }
}
