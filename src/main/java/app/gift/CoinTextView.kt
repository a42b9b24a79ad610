/*
 * Draws a coin amount as a row of digit images and pulses the view when the shown number grows.
 * setCoinText rebuilds one image child for each digit or plus sign. onMeasure adds up their widths
 * and takes the tallest height, and onLayout places them from left to right, centred vertically.
 * digitViews is the ordered list these steps share, and it must stay in step with the children.
 */
package app.gift

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class CoinTextView(context: Context) : ScalableViewGroup(context) {

    /**
     * Holds the digit images in text order. It is cleared and refilled together with the children,
     * so measuring and layout see the same views.
     */
    private val digitViews = mutableListOf<AppCompatImageView>()
    private var coinText: String = ""

    fun setCoinText(text: String) {
        // Unchanged text skips both the rebuild and the animation, so repeated updates do not
        // pulse again.
        if (coinText == text) return
        val oldValue = parseCoinValue(coinText)
        val newValue = parseCoinValue(text)
        coinText = text
        rebuildDigits()
        requestLayout()
        // The view pulses only when the value rises. For example, going from "+5" to "+12" (5 to
        // 12) pulses, and so does a first number after unparsable text. A drop, or new text that
        // cannot be parsed, does not pulse.
        if (newValue != null && (oldValue == null || newValue > oldValue)) {
            pulse()
        }
    }

    private fun rebuildDigits() {
        removeAllViews()
        digitViews.clear()
        // Characters other than digits and '+' get no image, so they take up no width.
        coinText.forEach { char ->
            digitToRes(char)?.let { res ->
                val imageView = AppCompatImageView(context).apply {
                    layoutParams = ScalableLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    setImageResource(res)
                }
                digitViews.add(imageView)
                addView(imageView)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var currentX = 0
        digitViews.forEach { imageView ->
            imageView.layout(
                currentX,
                (measuredHeight - imageView.measuredHeight) / 2,
            )
            currentX += imageView.measuredWidth
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var totalWidth = 0
        var totalHeight = 0
        digitViews.forEach { imageView ->
            autoMeasure(imageView)
            totalWidth += imageView.measuredWidth
            totalHeight = maxOf(totalHeight, imageView.measuredHeight)
        }
        setMeasuredDimension(totalWidth, totalHeight)
    }

    private fun pulse() {
        // Cancelling first and resetting the scale keeps a pulse that is still running from
        // leaving the view enlarged when a new one starts.
        animate().cancel()
        scaleX = 1f
        scaleY = 1f
        animate()
            .scaleX(1.5f)
            .scaleY(1.5f)
            .setDuration(120)
            .withEndAction { scaleBack(this) }
            .start()
    }

    private fun scaleBack(view: CoinTextView) {
        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(120)
            .start()
    }

    /**
     * Removes plus signs, so "+120" reads as 120; empty or non-numeric text gives null.
     */
    private fun parseCoinValue(text: String): Long? = text.replace("+", "").toLongOrNull()

    private fun digitToRes(char: Char): Int? = when (char) {
        '0' -> R.drawable.ic_lucky_gift_coin_number_0
        '1' -> R.drawable.ic_lucky_gift_coin_number_1
        '2' -> R.drawable.ic_lucky_gift_coin_number_2
        '3' -> R.drawable.ic_lucky_gift_coin_number_3
        '4' -> R.drawable.ic_lucky_gift_coin_number_4
        '5' -> R.drawable.ic_lucky_gift_coin_number_5
        '6' -> R.drawable.ic_lucky_gift_coin_number_6
        '7' -> R.drawable.ic_lucky_gift_coin_number_7
        '8' -> R.drawable.ic_lucky_gift_coin_number_8
        '9' -> R.drawable.ic_lucky_gift_coin_number_9
        '+' -> R.drawable.ic_lucky_gift_coin_number_plus
        else -> null
    }

}
