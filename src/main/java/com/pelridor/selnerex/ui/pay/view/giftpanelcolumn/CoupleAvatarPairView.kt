/*
 * Shows two 32dp circular avatars, one at each horizontal end, with a small heart centered between
 * them. bind loads the couple image into the end-aligned circle and the user avatar into the
 * start-aligned circle, and plays a single 250 ms pulse on the whole view each time. The heart
 * view is exposed through getView.
 */
package com.pelridor.selnerex.ui.pay.view.giftpanelcolumn

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.pelridor.selnerex.R
import com.pelridor.selnerex.common.widget.CircleImageView
import com.pelridor.selnerex.utils.dpToPxInt
import com.pelridor.selnerex.utils.loadImageModel
import couple.column.GiftCoupleLevelUIModel

class CoupleAvatarPairView : FrameLayout {
    /**
     * Aligned to the end side. It starts with an empty-avatar background, and bind loads
     * coupleImageUIModel into it.
     */
    private val emptyAvatarView: CircleImageView

    /**
     * Public and aligned to the start side. bind loads avatarImageUIModel into it.
     */
    val avatarImageView: CircleImageView

    private val heartView: View

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(
        context, attrs
    ) {
        // Both avatars are direct children of this FrameLayout and are placed only by gravity, so
        // their sizes and gravities set how far apart they sit.
        emptyAvatarView = CircleImageView(context).apply {
            layoutParams = LayoutParams(dpToPxInt(32), dpToPxInt(32)).apply {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
            setBackgroundResource(R.drawable.ic_couple_empty_avatar)
        }

        avatarImageView = CircleImageView(context).apply {
            layoutParams = LayoutParams(dpToPxInt(32), dpToPxInt(32)).apply {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            setBackgroundResource(R.drawable.ic_circle_empty)
        }

        heartView = View(context).apply {
            layoutParams = LayoutParams(dpToPxInt(20), dpToPxInt(14)).apply {
                gravity = Gravity.CENTER
            }

            setBackgroundResource(R.drawable.ic_gift_couple_detail_double_pick_heart)
        }

        // Children added later draw on top, so the heart overlaps both avatars and the start
        // avatar draws above the end avatar where they meet.
        addView(emptyAvatarView)
        addView(avatarImageView)
        addView(heartView)
    }

    fun bind(itemUIModel: GiftCoupleLevelUIModel) {
        // The pulse runs on every bind, including rebinding with the same model.
        YoYo.with(Techniques.Pulse).repeat(0).duration(250).playOn(this)

        emptyAvatarView.loadImageModel(itemUIModel.coupleImageUIModel)
        avatarImageView.loadImageModel(itemUIModel.avatarImageUIModel)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Returns the centered heart view, not this container.
     */
    fun getView():View{
        return heartView
    }
}
