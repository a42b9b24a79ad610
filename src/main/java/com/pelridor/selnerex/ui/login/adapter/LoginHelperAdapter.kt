/*
 * Shows each FAQ category as a row with its title, an icon loaded at 58dp by 58dp in fill mode,
 * and a green or gray background on cl_helper chosen from the item's isSelect flag. The adapter
 * only reads isSelect and never changes it, so code that changes the selection must also refresh
 * the rows before the backgrounds update.
 */
package com.pelridor.selnerex.ui.login.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2
import app.loginhelper.LoginHelperBean

class LoginHelperAdapter : BaseQuickAdapter<LoginHelperBean.Faq, BaseViewHolder>(R.layout.item_login_helper) {

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun convert(helper: BaseViewHolder, item: LoginHelperBean.Faq) {

        helper.setText(R.id.tv_helper, item.title)

        ImageLoadUtils.loadImage(mContext, item.icon, ResizeMode.FILL, ScreenUtil2.dp58Px, ScreenUtil2.dp58Px, helper.getView<ImageView>(R.id.iv_helper)
        )
        // Taps on cl_helper go to the adapter's child-click callback, not to a listener set here.
        helper.addOnClickListener(R.id.cl_helper)

        // The background is set in both branches, so a recycled row never keeps a color from an
        // earlier item.
        if (item.isSelect) {
            helper.getView<ConstraintLayout>(R.id.cl_helper).background = ContextCompat.getDrawable(mContext, R.drawable.shape_room_helper_green_bg)
        } else {
            helper.getView<ConstraintLayout>(R.id.cl_helper).background = ContextCompat.getDrawable(mContext, R.drawable.shape_room_helper_gray_bg)
        }
    }
}
