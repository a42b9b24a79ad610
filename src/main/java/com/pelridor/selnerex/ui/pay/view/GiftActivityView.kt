/*
 * A compact activity banner built in code: a 28 dp round avatar at the start and a two-line white
 * title beside it. bind stores the model and then either fills the title and avatar and shows the
 * view, or sets it GONE, with no animation. A tap opens the bound model's activity URL in the web
 * view activity.
 */
package com.pelridor.selnerex.ui.pay.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.common.widget.CircleImageView
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.selnerex.utils.loadImageModel
import com.pelridor.xchat_framework.util.ScreenUtil2
import app.gift.tips.BlindBoxGiftTipsUIModel

class GiftActivityView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private var uiModel: BlindBoxGiftTipsUIModel? = null

    /**
     * Used both for the avatar's size and for the title's offset, so changing it keeps the two
     * from overlapping.
     */
    val iconSize = ScreenUtil2.dpToPx(28)

    private val avatarView: CircleImageView
    private val titleView: AppCompatTextView

    init {
        avatarView = CircleImageView(context).also {
            it.layoutParams = FrameLayout.LayoutParams(iconSize,
                iconSize).apply {
                gravity = Gravity.CENTER_VERTICAL or Gravity.START
                marginStart = ScreenUtil2.dp5Px
            }
            it.setImageResource(R.drawable.ic_item_explore_default_avatar)
        }

        titleView = AppCompatTextView(context).also {
            it.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
                // The start margin clears the avatar: one dp5Px gap before it, its 28 dp width,
                // then one more gap, i.e. 28 dp plus two gaps.
                marginStart = iconSize + ScreenUtil2.dp5Px * 2
                marginEnd = ScreenUtil2.dp5Px
            }
            it.gravity = Gravity.CENTER_VERTICAL
            it.setLines(2)
            it.ellipsize = TextUtils.TruncateAt.END
            it.textSize = 12f
            it.setTextColor(Color.WHITE)
        }

        addView(avatarView)
        addView(titleView)

        setOnClickListener {
            // Reads uiModel at click time, so it follows the latest bind; before any bind, the URL
            // passed is null.
            CommonWebViewActivity.start(context, uiModel?.actUrl)
        }
    }

    fun bind(uiModel: BlindBoxGiftTipsUIModel, willShow: Boolean) {
        this.uiModel = uiModel
        if (willShow) {
            titleView.text = uiModel.actTitle
            // Without an icon model, the avatar keeps the image it last had, starting with the
            // default placeholder.
            this.uiModel?.iconImageUIModel?.let {
                avatarView.loadImageModel(it)
            }

            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }
}
