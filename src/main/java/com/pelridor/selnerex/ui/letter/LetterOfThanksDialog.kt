/*
 * Shows a thank-you letter as a full-screen dialog: a letter image with an envelope image over its
 * lower part, a title image picked by the app language, a greeting with the logged-in user's
 * nickname, a body text picked by a numeric letter type, and up to four gift icons. Callers store
 * the type, anniversary text and gift URLs through the setters before the view exists;
 * onViewCreated then fills the views once from those fields. The nested layout builds every child
 * in its property initializers, measures each at a fixed size multiplied by ratio, and places them
 * by hand in onLayout. A click listener on the root layout dismisses the dialog.
 */
package com.pelridor.selnerex.ui.letter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import rankinglayout.AppConfig

class LetterOfThanksDialog : AppCompatDialogFragment() {

    /**
     * Root view returned from onCreateView; being lateinit, any access before onCreateView throws.
     */
    lateinit var binding: LetterOfThanksLayout
    /**
     * Defaults to the anniversary letter when setLetterType is never called. Only 2, 4, 5, 6, 7, 8
     * and 10 are handled; any other value leaves the letter, envelope and body text empty.
     */
    private var letterType = 6
    /**
     * Formatted into the body text for types 6, 7, 8 and 10 only; the other types ignore it.
     */
    private var anniversaryText: String? = null
    /**
     * Each entry is loaded into the gift icon at the same index; null shows no icons.
     */
    private var giftImageUrls: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The transparent background lets only the layout's own images show, and the match-parent
        // window size gives the layout's fixed screen-width measurement room to fit.
        dialog!!.window!!.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.dialog)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        isCancelable = true
        // The whole view tree is built in code by LetterOfThanksLayout, with no XML inflation.
        binding = LetterOfThanksLayout(requireContext())
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields are read only here, so setter calls made after the view is created are not shown.
        populateViews()
    }

    private fun populateViews() {
        binding.setOnClickListener { dismissOnClick() }

        // Some types share artwork: 2 and 8 use the super-admin images, 5 and 10 the host images,
        // 4 and 7 the coin-proxy images. Anniversary strings get anniversaryText once for 7, twice
        // for 6 and 8, and three times for 10.
        when (letterType) {
            2 -> {
                binding.letterImageView.setImageResource(R.drawable.letter_of_thanks_become_super_admin_letter)
                binding.envelopeImageView.setImageResource(R.drawable.letter_of_thanks_become_super_admin_envelope)
                binding.contentTextView.text = getString(R.string.letter_of_thanks_content_become_super_admin)
            }
            5 -> {
                binding.letterImageView.setImageResource(R.drawable.letter_of_thanks_become_host_letter)
                binding.envelopeImageView.setImageResource(R.drawable.letter_of_thanks_become_host_envelope)
                binding.contentTextView.text = getString(R.string.letter_of_thanks_content_become_host)
            }
            4 -> {
                binding.letterImageView.setImageResource(R.drawable.letter_of_thanks_become_coin_proxy_letter)
                binding.envelopeImageView.setImageResource(R.drawable.letter_of_thanks_become_coin_proxy_envelope)
                binding.contentTextView.text = getString(R.string.letter_of_thanks_content_become_coin_proxy)
            }
            6 -> {
                binding.letterImageView.setImageResource(R.drawable.letter_of_thanks_anniversary_letter)
                binding.envelopeImageView.setImageResource(R.drawable.letter_of_thanks_anniversary_envelope)
                binding.contentTextView.text = getString(R.string.letter_of_thanks_content_anniversary, anniversaryText, anniversaryText)
            }

            8 -> {
                binding.letterImageView.setImageResource(R.drawable.letter_of_thanks_become_super_admin_letter)
                binding.envelopeImageView.setImageResource(R.drawable.letter_of_thanks_become_super_admin_envelope)
                binding.contentTextView.text = getString(R.string.letter_of_thanks_content_super_admin_anniversary, anniversaryText, anniversaryText)
            }

            7 -> {
                binding.letterImageView.setImageResource(R.drawable.letter_of_thanks_become_coin_proxy_letter)
                binding.envelopeImageView.setImageResource(R.drawable.letter_of_thanks_become_coin_proxy_envelope)
                binding.contentTextView.text = getString(R.string.letter_of_thanks_content_coin_proxy_anniversary, anniversaryText)
            }

            10 -> {
                binding.letterImageView.setImageResource(R.drawable.letter_of_thanks_become_host_letter)
                binding.envelopeImageView.setImageResource(R.drawable.letter_of_thanks_become_host_envelope)
                binding.contentTextView.text = getString(R.string.letter_of_thanks_content_host_anniversary, anniversaryText, anniversaryText,
                        anniversaryText)
            }
        }

        // 标题
        when (AppConfig.language) {
            "ar" -> binding.title.setImageResource(R.drawable.letter_of_thanks_letter_title_ar)
            "in" -> binding.title.setImageResource(R.drawable.letter_of_thanks_letter_title_in)
            "pt" -> binding.title.setImageResource(R.drawable.letter_of_thanks_letter_title_pt)
            "tr" -> binding.title.setImageResource(R.drawable.letter_of_thanks_letter_title_tr)
            "vi" -> binding.title.setImageResource(R.drawable.letter_of_thanks_letter_title_vi)
            "zh" -> binding.title.setImageResource(R.drawable.letter_of_thanks_letter_title_zh)
            else -> binding.title.setImageResource(R.drawable.letter_of_thanks_letter_title_en)
        }

        // If no cached login user is available, Kotlin string concatenation turns the null
        // nickname into the text null.
        val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        binding.dearTextView.text = getString(R.string.letter_of_thanks_dear) + " " + userInfo?.nick + " :"

        // Indices 3 and up all resolve to the fourth icon, so with six URLs the entries at 3, 4
        // and 5 are each loaded into that same icon in turn. Each used icon is made visible before
        // its image load starts.
        giftImageUrls?.forEachIndexed { index, url ->
            val imageView = binding.getGiftIcon(index).apply {
                isVisible = true
            }
            ImageLoadUtils.loadImage(context, url, imageView)
        }
    }

    private fun dismissOnClick() {
        dismiss()
    }

    fun setGiftImageUrls(giftImageUrls: List<String>?) {
        this.giftImageUrls = giftImageUrls
    }

    fun setLetterType(type: Int) {
        this.letterType = type
    }

    fun setAnniversaryText(anniversaryText: String?) {
        this.anniversaryText = anniversaryText
    }

    companion object

    /**
     * Children are added in declaration order, which is also their drawing order. The envelope
     * therefore draws over the letter, and the scroll view, gift label and icons draw over both.
     */
    class LetterOfThanksLayout(context: Context) : ScalableViewGroup(context) {
        /**
         * Multiplies a design value by ratio; for example, with ratio 2.0, 527 becomes 1054.0
         * before toInt.
         */
        private fun Int.ratio() = this * ratio

        val totalWidth = ScreenDimens.screenWidth
        /**
         * Fixed height reported by onMeasure whatever the parent's measure spec says.
         */
        val totalHeight = (527.ratio()).toInt()

        /**
         * No layout params are set; onMeasure gives this view its size directly.
         */
        val letterImageView = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            addView(this)
        }
        val envelopeImageView = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            addView(this)
        }
        val title = AppCompatImageView(context).apply {
            // Height 35 matches the exact spec in onMeasure, and onLayout reads topMargin back to
            // place the title at y = 32 × ratio.
            layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, (35.ratio()).toInt()).apply {
                topMargin = (32.ratio()).toInt()
            }
            addView(this)
        }

        val getButton = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                    (144.ratio()).toInt(),
                    (44.ratio()).toInt()
            ).apply {
                // Kept in the layout params so onLayout can place the button above the bottom edge
                // using its height together with this margin.
                bottomMargin = (77.ratio()).toInt()
            }
            setBackgroundResource(R.drawable.letter_of_thanks_get_bg)
            setText(context.getString(R.string.letter_of_thanks_get_it))
            setTextSize(20f)
            setTextColor(0xFFFFF4A4.toInt())
            setTypeface(Typeface.DEFAULT_BOLD)
            gravity = Gravity.CENTER
            addView(this)
        }

        val contentScrollView = ScrollView(context).apply {
            // The qualified this is required: inside apply the receiver is the ScrollView, so a
            // plain addView would add the ScrollView to itself.
            this@LetterOfThanksLayout.addView(this)
        }
        /**
         * The greeting and body text live in this column inside the scroll view, so long text
         * scrolls within the fixed 216-high area instead of pushing the gift row down.
         */
        val contentLayout = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
            contentScrollView.addView(this)
        }

        /**
         * One line, ellipsized at the end, so a long nickname cannot wrap and take space from the
         * body text.
         */
        val dearTextView = AppCompatTextView(context).apply {
            val dp = 42f
            layoutParams = ScalableLayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = (dp * ratio).toInt()
                rightMargin = (dp * ratio).toInt()
            }
            setTextSize(14f)
            setTypeface(Typeface.DEFAULT_BOLD)
            setTextColor(0xFF6F4300.toInt())

            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END

            contentLayout.addView(this)
        }

        val contentTextView = AppCompatTextView(context).apply {
            val dp = 42f
            layoutParams = ScalableLayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = (dp * ratio).toInt()
                rightMargin = (dp * ratio).toInt()
                topMargin = (4.ratio()).toInt()
            }
            setTextSize(12f)
            setTextColor(0xFF6F4300.toInt())

            contentLayout.addView(this)
        }

        /**
         * Label drawn directly on this layout, placed just below the scroll view in onLayout.
         */
        val giftsTextView = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTextSize(12f)
            setText(context.getString(R.string.letter_of_thanks_gifts))
            setTextColor(0xFF7D562E.toInt())
            addView(this)
        }

        val giftIcon1 = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(
                    (60f * ratio).toInt(),
                    (60f * ratio).toInt()
            )
            val padding = (3f * ratio).toInt()
            setPadding(padding, padding, padding, padding)
            setBackgroundResource(R.drawable.shape_letter_of_thanks_gift_icon)
            // GONE stops the icon from being drawn, although onMeasure and onLayout still size and
            // place it; populateViews makes used icons visible.
            visibility = View.GONE
            addView(this)
        }
        val giftIcon2 = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(
                    (60f * ratio).toInt(),
                    (60f * ratio).toInt()
            )
            val padding = (3f * ratio).toInt()
            setPadding(padding, padding, padding, padding)
            setBackgroundResource(R.drawable.shape_letter_of_thanks_gift_icon)
            visibility = View.GONE
            addView(this)
        }
        val giftIcon3 = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(
                    (60f * ratio).toInt(),
                    (60f * ratio).toInt()
            )
            val padding = (3f * ratio).toInt()
            setPadding(padding, padding, padding, padding)
            setBackgroundResource(R.drawable.shape_letter_of_thanks_gift_icon)
            visibility = View.GONE
            addView(this)
        }
        val giftIcon4 = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(
                    (60f * ratio).toInt(),
                    (60f * ratio).toInt()
            )
            val padding = (3f * ratio).toInt()
            setPadding(padding, padding, padding, padding)
            setBackgroundResource(R.drawable.shape_letter_of_thanks_gift_icon)
            visibility = View.GONE
            addView(this)
        }

        // Indices past the third all map to the last icon
        fun getGiftIcon(index: Int): AppCompatImageView {
            return when (index) {
                0 -> giftIcon1
                1 -> giftIcon2
                2 -> giftIcon3
                else -> giftIcon4
            }
        }

        /**
         * Order matters: the scroll view's y reads title.bottom, the label's y reads
         * contentScrollView.bottom, and the icons read giftsTextView.bottom, and each of these
         * only holds this pass's value once that child is laid out above it.
         */
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            letterImageView.layout(parentCenterX(letterImageView), 0)
            // Bottom-aligned. With ratio 1, the envelope spans 346 to 527 and the 466-high letter
            // spans 0 to 466, so the two overlap by 120.
            envelopeImageView.layout(parentCenterX(envelopeImageView), measuredHeight - envelopeImageView.measuredHeight)
            title.layout(parentCenterX(title), (title.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                    ?: 0)
            getButton.layout(parentCenterX(getButton), measuredHeight - getButton.measuredHeightWithMargin)
            contentScrollView.layout(0, title.bottom + 4.dp)

            giftsTextView.layout((42.ratio()).toInt(), contentScrollView.bottom + 1.dp, isRtl)
            // Icon x positions step by 70 design units (38, 108, 178, 248), which is a 60-unit
            // icon plus a 10-unit gap.
            giftIcon1.layout((38.ratio()).toInt(), giftsTextView.bottom + 2.dp, isRtl)
            giftIcon2.layout((108.ratio()).toInt(), giftsTextView.bottom + 2.dp, isRtl)
            giftIcon3.layout((178.ratio()).toInt(), giftsTextView.bottom + 2.dp, isRtl)
            giftIcon4.layout((248.ratio()).toInt(), giftsTextView.bottom + 2.dp, isRtl)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Children are measured again below with explicit specs, and setMeasuredDimension at
            // the end replaces the size super set.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            letterImageView.measure((356.ratio()).toInt().toExactlyMeasureSpec(), (466.ratio()).toInt().toExactlyMeasureSpec())
            envelopeImageView.measure(totalWidth.toExactlyMeasureSpec(), (181.ratio()).toInt().toExactlyMeasureSpec())

            title.measure(totalWidth.toExactlyMeasureSpec(), (35.ratio()).toInt().toExactlyMeasureSpec())
            getButton.autoMeasure()

            // The label wraps its text, limited to the screen width in both directions.
            giftsTextView.measure(totalWidth.toAtMostMeasureSpec(), totalWidth.toAtMostMeasureSpec())

            // The scroll area is the full screen width with a fixed 216 design-unit height, so its
            // bottom edge, and the gift row under it, never move with the text length.
            contentScrollView.measure(totalWidth.toExactlyMeasureSpec(), (216.ratio()).toInt().toExactlyMeasureSpec())

            giftIcon1.autoMeasure()
            giftIcon2.autoMeasure()
            giftIcon3.autoMeasure()
            giftIcon4.autoMeasure()

            // The reported width is always the screen width, and the height is always 527 × ratio.
            setMeasuredDimension(totalWidth, totalHeight)
        }
    }
}
