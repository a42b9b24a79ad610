/*
 * Binds one feedback question row, showing the question text with a radio-style icon. isSelect
 * picks the selected or unselected drawable, which is set as the ImageView's background rather
 * than its image source. Each bind sets both states explicitly, so recycled rows never keep a
 * stale icon.
 */
package com.pelridor.selnerex.ui.feedback

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import app.loginhelper.LoginHelperBean

class FeedBackAdapter : BaseQuickAdapter<LoginHelperBean.Question, BaseViewHolder>(R.layout.item_feed_back_question_list) {
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun convert(helper: BaseViewHolder, item: LoginHelperBean.Question) {
        helper.setText(R.id.tv_question, item.question)
        val view = helper.getView<View>(R.id.iv_question) as ImageView
        if (item.isSelect) {
            view.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.ic_radio_button_select
            )
        } else {
            view.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.ic_radio_button_unselect
            )
        }

    }

}
