/*
 * Image view with a fixed lock icon. setLockedState copies the flag into isEnabled and sets alpha
 * to 0 when locked and 1 when unlocked, so it only changes visibility and never swaps the image.
 */
package com.pelridor.selnerex.ui.pay.giftpurchasableview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pelridor.selnerex.R

class GiftLockStatusView(context: Context, attributes: AttributeSet?) : AppCompatImageView(context, attributes) {
    init {
        setImageResource(R.drawable.icon_suo)
    }

    fun setLockedState(locked: Boolean) {
        isEnabled = locked
        // The lock icon is hidden while enabled and shown otherwise
        if (locked) {
            alpha = 0F
        } else {
            alpha = 1F
        }
    }
}
