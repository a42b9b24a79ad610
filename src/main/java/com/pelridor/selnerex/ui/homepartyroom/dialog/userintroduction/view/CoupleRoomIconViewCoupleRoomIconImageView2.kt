/*
 * Lazily builds the square placeholder image for a couple-room icon layout, using that layout's
 * context and showing the level-zero couple drawable.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.view

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.pelridor.selnerex.R

internal class CoupleRoomIconViewCoupleRoomIconImageView2(
    private val iconView: CoupleRoomSVGEffectLayout
) :
    Function0<AppCompatImageView> {
    public override fun invoke(): androidx.appcompat.widget.AppCompatImageView {
        val view: androidx.appcompat.widget.AppCompatImageView =
            AppCompatImageView(iconView.context)
        // Width and height read the same dimension resource, so the icon is always square.
        view.layoutParams = FrameLayout.LayoutParams(
            view.resources.getDimensionPixelSize(R.dimen.sw_dp_99),
            view.resources.getDimensionPixelSize(R.dimen.sw_dp_99)
        )
        view.setImageResource(R.drawable.ic_room_couple_level0)
        return view
    }
}
