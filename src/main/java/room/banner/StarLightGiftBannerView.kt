package room.banner

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SvgaParseOptions
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.splash.BaseResourceManager
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.xchat_core.utils.ImageLoadUtils

/**
 * Draws a star-light gift banner as a ScalableViewGroup with four children: a full-size SVGA
 * background, a 40 dp avatar, a count label and a two-line content text. bindGift writes the count
 * and a formatted message into the texts and highlights the coins and count inside the message. It
 * then builds the background path from the count's tier and the layout direction, and loads the
 * avatar. onMeasure gives the background exactly the size the parent passes and auto-measures the
 * other three children. onLayout places the count against the background's edge and the content
 * beside the avatar, with separate branches for RTL.
 */
class StarLightGiftBannerView(context: Context) : ScalableViewGroup(context) {

    /**
     * Fills the whole group; onLayout uses its left and right edges as anchors for the count
     * label.
     */
    private val caltaDor: SVGAImageView
    val avatar: AppCompatImageView
    val times: AppCompatTextView
    val content: AppCompatTextView

    init {
        caltaDor = SVGAImageView(context).also { imageView ->
            imageView.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
            )
            addView(imageView)
        }

        avatar = AppCompatImageView(context).also { imageView ->
            imageView.layoutParams = ScalableLayoutParams(
                getDp(40),
                getDp(40)
            ).also {
                it.marginStart = getDp(25)
            }
            addView(imageView)
        }

        times = AppCompatTextView(context).also { textView ->
            textView.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                it.marginEnd = getDp(38)
                it.topMargin = getDp(32)
            }
            textView.textSize = 14f
            textView.gravity = Gravity.CENTER
            textView.setTextColor(context.getColor(R.color.color_fffa18))
            addView(textView)
        }

        content = AppCompatTextView(context).also { textView ->
            textView.layoutParams = ScalableLayoutParams(
                getDp(185),
                getDp(34)
            )
            textView.textSize = 12f
            textView.maxLines = 2
            textView.setTextColor(context.getColor(R.color.white))
            textView.ellipsize = TextUtils.TruncateAt.MARQUEE
            addView(textView)
        }
    }

    fun bindGift(times: String, coins: String, avatarUrl: String?) {
        this.times.text = times
        // The format string takes the count first and the coins second.
        val text = String.format(context.getString(R.string.star_light_gift_banner_content), times, coins)
        content.text = SpannableString(text).also { spannableString ->
            val colorSpan1 = ForegroundColorSpan(Color.parseColor("#FFFA18"))
            // coins must appear in the formatted text; otherwise indexOf returns -1 and setSpan
            // rejects the negative start.
            val index1 = text.indexOf(coins)
            spannableString.setSpan(colorSpan1, index1, index1 + coins.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val colorSpan2 = ForegroundColorSpan(Color.parseColor("#FFFA18"))
            // lastIndexOf puts the highlight on the final match when the count text appears more
            // than once.
            val index2 = text.lastIndexOf(times)
            spannableString.setSpan(colorSpan2, index2, index2 + times.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val imagePath = when (levelFor(times.toDouble())) {
            1 -> {
                BaseResourceManager.getBaseDir() + "star_light_level1"
            }
            2 -> {
                BaseResourceManager.getBaseDir() + "star_light_level2"
            }
            3 -> {
                BaseResourceManager.getBaseDir() + "star_light_level3"
            }
            4 -> {
                BaseResourceManager.getBaseDir() + "star_light_level4"
            }
            else -> {
                BaseResourceManager.getBaseDir() + "star_light_level1"
            }
        }.let {
            if (isRtl()) {
                "${it}_ar.svga"
            } else {
                "${it}.svga"
            }
        }
        caltaDor.k(
            imagePath,
            SvgaParseOptions(
                getDp(172),
                getDp(55), true
            )
        )

        // With a null or empty URL, the avatar view keeps whatever image it already had.
        if (!avatarUrl.isNullOrEmpty()) {
            ImageLoadUtils.loadAvatar(context, avatarUrl, avatar, true)
        }
    }

    /**
     * Each threshold includes its boundary: 250 gives 2, 249.9 gives 1 and 1000 gives 4.
     */
    private fun levelFor(times: Double) = when {
        times >= 1_000 -> {
            4
        }
        times >= 500 -> {
            3
        }
        times >= 250 -> {
            2
        }
        else -> {
            1
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        caltaDor.layout(0, 0)

        // The avatar's start offset comes from its 25 dp marginStart, and it is centred vertically
        // in the parent.
        var avatarLeft = (avatar.layoutParams as? MarginLayoutParams)?.marginStart ?: 0
        avatar.layout(avatarLeft, parentCenterY(avatar), isRtl())

        // In LTR the label is centred on a point 55 dp in from the background's right edge: with
        // right at 600 px, 55 dp as 110 px and a 40 px wide label, left is 600 − 110 − 20 = 470.
        var timesLeft = if (isRtl()) {
            caltaDor.left + getDp(55)
        } else {
            caltaDor.right - getDp(55)
        } - times.measuredWidth / 2
        // The label's top is its 32 dp topMargin.
        times.layout(timesLeft, (times.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)

        // The content sits 10 dp past the avatar's trailing side, which means left of the avatar
        // in RTL and right of it in LTR.
        val contentLeft = if (isRtl()) {
            avatar.left - content.measuredWidth - getDp(10)
        } else {
            avatar.right + getDp(10)
        }
        content.layout(contentLeft, parentCenterY(content))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The background is measured at exactly the parent's given size, whatever the spec mode.
        caltaDor.measure(
            toExactlyMeasureSpec(MeasureSpec.getSize(widthMeasureSpec)),
            toExactlyMeasureSpec(MeasureSpec.getSize(heightMeasureSpec))
        )
        autoMeasure(avatar)
        autoMeasure(times)
        autoMeasure(content)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
