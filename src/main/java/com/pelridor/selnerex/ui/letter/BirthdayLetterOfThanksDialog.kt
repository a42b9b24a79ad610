/*
 * Shows a full-screen birthday thank-you letter as a dialog. The fragment sets up a transparent,
 * full-screen window and builds the letter view in code. It then fills in the localized title, a
 * greeting with the cached login user's nick, up to four gift icons and a remotely loaded shine
 * image. BirthdayLetterView adds all of its children in init and positions them by hand in
 * onMeasure and onLayout, with each size and offset a number multiplied by ratio; GiftIconRow does
 * the same for four gift slots. Gift URLs must arrive through setGiftImageList before the view is
 * created, because onViewCreated reads them only once.
 */
package com.pelridor.selnerex.ui.letter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.marginLeft
import androidx.core.view.marginTop
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import rankinglayout.AppConfig as LanguageConfig

class BirthdayLetterOfThanksDialog : AppCompatDialogFragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated; touching it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BirthdayLetterView
    /**
     * Null until setGiftImageList is called; a null or empty list leaves every gift slot GONE.
     */
    private var giftImageUrls: List<String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both dialog and its window are asserted non-null, so this only works while the fragment
        // is shown as a dialog; the window is configured before the view is returned.
        dialog!!.window!!.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.dialog)
            // The window fills the screen and the root view can size itself
            // to the screen.
            setLayout(MATCH_PARENT, MATCH_PARENT)
        }
        isCancelable = true
        // The view is built in code, so inflater and container go unused.
        binding = BirthdayLetterView(requireContext())
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks that no child handles reach the root and dismiss the dialog; isCancelable also
        // lets the back key close it.
        binding.setOnClickListener { dismiss() }

        // Localized title image, English by default
        when (LanguageConfig.language) {
            "ar" -> binding.title.setImageResource(R.drawable.letter_of_thanks_birthday_title_ar)
            "in" -> binding.title.setImageResource(R.drawable.letter_of_thanks_birthday_title_in)
            "pt" -> binding.title.setImageResource(R.drawable.letter_of_thanks_birthday_title_pt)
            "tr" -> binding.title.setImageResource(R.drawable.letter_of_thanks_birthday_title_tr)
            "vi" -> binding.title.setImageResource(R.drawable.letter_of_thanks_birthday_title_vi)
            "zh" -> binding.title.setImageResource(R.drawable.letter_of_thanks_birthday_title_zh)
            else -> binding.title.setImageResource(R.drawable.letter_of_thanks_birthday_title_en)
        }

        // When there is no cached user or its nick is null, the greeting is the string resource, a
        // space and a colon with nothing between them.
        val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        binding.dearTextView.text = getString(R.string.letter_of_thanks_dear) + " " + userInfo?.nick.orEmpty() + ":"

        // Each URL goes into the slot for its index, which is then made visible; getGiftIcon maps
        // every index from 3 upward to the fourth slot, so with five URLs the fifth load targets
        // the same view as the fourth.
        giftImageUrls?.forEachIndexed { index, url ->
            val imageView = binding.iconContainer.getGiftIcon(index)
            imageView.visibility = View.VISIBLE
            ImageLoadUtils.loadImage(context, url, imageView)
        }

        // The shine backdrop has no local drawable and is loaded from a remote URL into the
        // rearmost child.
        ImageLoadUtils.loadImage(
            context,
            "https://res.media-host.example/base_resource/image/letter_of_thanks_birthday_shine.webp",
            binding.shineImageView
        )
    }

    /**
     * Only stores the list. It must be called before onViewCreated, because later calls do not
     * update views that are already built.
     */
    fun setGiftImageList(urls: List<String>?) {
        giftImageUrls = urls
    }

    /**
     * Children are drawn in the order init adds them, so the shine sits at the back and the scroll
     * view holding the letter text is on top.
     */
    class BirthdayLetterView(context: Context) : ScalableViewGroup(context) {
        /**
         * The screen size is read once when the view is built, and onMeasure uses it as the view's
         * measured size.
         */
        val totalWidth = ScreenDimens.screenWidth
        val totalHeight = ScreenDimens.screenHeight

        val title: AppCompatImageView
        val contentScrollView: ScrollView
        val contentLayout: LinearLayout
        val dearTextView: AppCompatTextView
        val contentTextView: AppCompatTextView
        val getButton: AppCompatTextView
        val giftsTextView: AppCompatTextView
        val iconContainer: GiftIconRow
        val shineImageView: AppCompatImageView
        val letterImageView: AppCompatImageView
        val cakeImageView: AppCompatImageView
        val ribbonImageView1: AppCompatImageView
        val ribbonImageView2: AppCompatImageView

        init {
            shineImageView = AppCompatImageView(context).apply {
                // Each size and margin is a number multiplied by ratio and truncated by toInt; for
                // example, 375 with ratio 1.5 gives 562.
                layoutParams = ScalableLayoutParams(
                    (375 * ratio).toInt(),
                    (776 * ratio).toInt()
                )
                addView(this)
            }

            letterImageView = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(
                    (375 * ratio).toInt(),
                    (564 * ratio).toInt()
                ).apply { topMargin = (122 * ratio).toInt() }
                setImageResource(R.drawable.letter_of_thanks_birthday_letter)
                addView(this)
            }

            cakeImageView = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(
                    (138 * ratio).toInt(),
                    (194 * ratio).toInt()
                ).apply { topMargin = (370 * ratio).toInt() }
                setImageResource(R.drawable.letter_of_thanks_birthday_cake)
                addView(this)
            }

            title = AppCompatImageView(context).apply {
                // The WRAP_CONTENT width is not what sizes the title; onMeasure gives it an exact
                // width of totalWidth - 90 * ratio.
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    (35 * ratio).toInt()
                ).apply { topMargin = (80 * ratio).toInt() }
                // The button, gifts label, icon row and scroll view share this same -7 degree
                // rotation.
                rotation = -7f
                addView(this)
            }

            getButton = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(
                    (144 * ratio).toInt(),
                    (44 * ratio).toInt()
                )
                setBackgroundResource(R.drawable.letter_of_thanks_get_bg)
                text = context.getString(R.string.letter_of_thanks_get_it)
                // textSize values are in sp and are not multiplied by ratio, unlike the view
                // sizes.
                textSize = 20f
                rotation = -7f
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(-2908)
                gravity = Gravity.CENTER
                addView(this)
            }

            ribbonImageView1 = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(
                    (173 * ratio).toInt(),
                    (212 * ratio).toInt()
                )
                // scaleX -1 mirrors this ribbon before it is turned -90 degrees. The pivot 86.5,
                // 106 is half of 173 by 212 in raw pixels and is not multiplied by ratio.
                scaleX = -1f
                pivotX = 86.5f
                pivotY = 106f
                rotation = -90f
                setImageResource(R.drawable.letter_of_thanks_birthday_ribbon)
                addView(this)
            }

            ribbonImageView2 = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(
                    (173 * ratio).toInt(),
                    (212 * ratio).toInt()
                )
                // This is the unmirrored copy, which onLayout places against the right edge.
                setImageResource(R.drawable.letter_of_thanks_birthday_ribbon)
                addView(this)
            }

            giftsTextView = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                textSize = 12f
                text = context.getString(R.string.letter_of_thanks_gifts)
                setTextColor(0xff7d562e.toInt())
                rotation = -7f
                addView(this)
            }

            iconContainer = GiftIconRow(context).apply {
                layoutParams = ScalableLayoutParams(
                    (375 * ratio).toInt(),
                    (62 * ratio).toInt()
                )
                rotation = -7f
                // The qualified receiver is needed because inside apply the receiver is the
                // GiftIconRow, itself a ScalableViewGroup, so a bare addView would add the row to
                // itself.
                this@BirthdayLetterView.addView(this)
            }

            // No layout params are set here; onMeasure gives this view an exact size directly.
            contentScrollView = ScrollView(context).apply {
                rotation = -7f
                this@BirthdayLetterView.addView(this)
            }

            contentLayout = LinearLayout(context).apply {
                // WRAP_CONTENT height lets the text grow past the 200 * ratio viewport, so it
                // scrolls.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.VERTICAL
                // A ScrollView accepts only one direct child; this LinearLayout is that child and
                // holds both text views.
                contentScrollView.addView(this)
            }

            dearTextView = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = (20 * ratio).toInt()
                    rightMargin = (20 * ratio).toInt()
                }
                textSize = 14f
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(0xff6f4300.toInt())
                contentLayout.addView(this)
            }

            contentTextView = AppCompatTextView(context).apply {
                layoutParams = ScalableLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = (20 * ratio).toInt()
                    rightMargin = (20 * ratio).toInt()
                    topMargin = (4 * ratio).toInt()
                }
                text = context.getString(R.string.letter_of_thanks_content_birthday)
                textSize = 12f
                setTextColor(0xff6f4300.toInt())
                contentLayout.addView(this)
            }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Children are measured explicitly after super. setMeasuredDimension at the end fixes
            // the root to the screen size regardless of the incoming specs.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            shineImageView.autoMeasure()
            letterImageView.autoMeasure()
            cakeImageView.autoMeasure()
            ribbonImageView1.autoMeasure()
            ribbonImageView2.autoMeasure()
            getButton.autoMeasure()

            // The title gets an exact width of totalWidth - 90 * ratio (285 on a 375-pixel screen
            // with ratio 1) and a height of 35 * ratio.
            title.measure(
                ((totalWidth - 90 * ratio).toInt()).toExactlyMeasureSpec(),
                ((35 * ratio).toInt()).toExactlyMeasureSpec()
            )

            // The gifts label may be at most the screen width in both directions and otherwise
            // wraps its text.
            giftsTextView.measure(
                totalWidth.toAtMostMeasureSpec(),
                totalWidth.toAtMostMeasureSpec()
            )

            // The viewport is totalWidth - 26 * ratio wide and 200 * ratio high; text longer than
            // that scrolls inside it.
            contentScrollView.measure(
                ((totalWidth - 26 * ratio).toInt()).toExactlyMeasureSpec(),
                ((200 * ratio).toInt()).toExactlyMeasureSpec()
            )

            iconContainer.autoMeasure()

            setMeasuredDimension(totalWidth, totalHeight)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            // Order matters. letterImageView is placed first because most later positions are
            // offsets from its top, and giftsTextView and title must be placed before
            // iconContainer and contentScrollView, which read their bottom edges.
            shineImageView.layout(0, 0)
            letterImageView.run {
                layout(0, marginTop)
            }
            cakeImageView.run {
                layout(0, letterImageView.top + marginTop)
            }
            // The ribbon sticks out 48 * ratio past the left edge and starts 68 * ratio above the
            // letter; with ratio 1 its y is 122 - 68 = 54.
            ribbonImageView1.layout(
                -(48 * ratio).toInt(),
                letterImageView.top - (68 * ratio).toInt()
            )
            // Right-aligned: x is the root width minus the ribbon width; y is 396 * ratio below
            // the letter top.
            ribbonImageView2.layout(
                measuredWidth - ribbonImageView2.measuredWidth,
                letterImageView.top + (396 * ratio).toInt()
            )
            title.run {
                // Because the title is totalWidth - 90 * ratio wide, x works out near 45 * ratio /
                // 2: with width 375 and ratio 1, (375 - 45) / 2 = 165 minus 285 / 2 = 142 gives
                // 23. y is the letter top plus the 80 * ratio margin, which is 202.
                layout(
                    ((this@BirthdayLetterView.measuredWidth - (45 * ratio)) / 2).toInt() - measuredWidth / 2,
                    letterImageView.top + marginTop
                )
            }
            getButton.run {
                // The button sits 127 * ratio from the left and 427 * ratio below the letter top,
                // which is 549 with ratio 1.
                layout(
                    (127 * ratio).toInt(),
                    letterImageView.top + (427 * ratio).toInt()
                )
            }

            // In RTL the label is right-aligned with a 30 * ratio gap, and the icon row starts 10
            // * ratio below it. In LTR the label sits 18 * ratio lower at x 85 * ratio, and the
            // row is pulled 15 * ratio up over the label's bottom.
            if (isRtl) {
                giftsTextView.run {
                    layout(
                        this@BirthdayLetterView.measuredWidth - measuredWidth - (30 * ratio).toInt(),
                        letterImageView.top + (306 * ratio).toInt()
                    )
                }
                iconContainer.layout(
                    (85 * ratio).toInt(),
                    y = giftsTextView.bottom + (10 * ratio).toInt()
                )
            } else {
                giftsTextView.run {
                    layout(
                        (85 * ratio).toInt(),
                        letterImageView.top + (324 * ratio).toInt()
                    )
                }
                iconContainer.layout(
                    (85 * ratio).toInt(),
                    y = giftsTextView.bottom - (15 * ratio).toInt()
                )
            }

            // The scroll view starts at x 0 directly under the title: with ratio 1, 202 + 35 =
            // 237.
            contentScrollView.run { layout(0, y = title.bottom) }
        }
    }

    class GiftIconRow(context: Context) : ScalableViewGroup(context) {
        val giftIcon1: AppCompatImageView
        val giftIcon2: AppCompatImageView
        val giftIcon3: AppCompatImageView
        val giftIcon4: AppCompatImageView

        /**
         * Indexes 0 to 2 return their own icon; any other value, including negatives and numbers
         * above 3, returns giftIcon4.
         */
        fun getGiftIcon(index: Int): AppCompatImageView {
            return when (index) {
                0 -> giftIcon1
                1 -> giftIcon2
                2 -> giftIcon3
                else -> giftIcon4
            }
        }

        init {
            giftIcon1 = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(
                    (62 * ratio).toInt(),
                    (62 * ratio).toInt()
                )
                // The 3 * ratio padding on each side keeps the image inside the background shape.
                setPadding((3 * ratio).toInt(), (3 * ratio).toInt(), (3 * ratio).toInt(), (3 * ratio).toInt())
                setBackgroundResource(R.drawable.shape_letter_of_thanks_gift_icon)
                // Every slot starts GONE and only becomes VISIBLE when onViewCreated loads a URL
                // into it.
                visibility = View.GONE
                addView(this)
            }

            // Slot offsets are one icon width plus a 10 * ratio gap, truncated once and then
            // multiplied: with ratio 1.5 they are 108, 216 and 324.
            giftIcon2 = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(
                    (62 * ratio).toInt(),
                    (62 * ratio).toInt()
                ).apply { leftMargin = (62 * ratio + 10 * ratio).toInt() }
                setPadding((3 * ratio).toInt(), (3 * ratio).toInt(), (3 * ratio).toInt(), (3 * ratio).toInt())
                setBackgroundResource(R.drawable.shape_letter_of_thanks_gift_icon)
                visibility = View.GONE
                addView(this)
            }

            giftIcon3 = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(
                    (62 * ratio).toInt(),
                    (62 * ratio).toInt()
                ).apply { leftMargin = (62 * ratio + 10 * ratio).toInt() * 2 }
                setPadding((3 * ratio).toInt(), (3 * ratio).toInt(), (3 * ratio).toInt(), (3 * ratio).toInt())
                setBackgroundResource(R.drawable.shape_letter_of_thanks_gift_icon)
                visibility = View.GONE
                addView(this)
            }

            giftIcon4 = AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(
                    (62 * ratio).toInt(),
                    (62 * ratio).toInt()
                ).apply { leftMargin = (62 * ratio + 10 * ratio).toInt() * 3 }
                setPadding((3 * ratio).toInt(), (3 * ratio).toInt(), (3 * ratio).toInt(), (3 * ratio).toInt())
                setBackgroundResource(R.drawable.shape_letter_of_thanks_gift_icon)
                visibility = View.GONE
                addView(this)
            }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            giftIcon1.autoMeasure()
            giftIcon2.autoMeasure()
            giftIcon3.autoMeasure()
            giftIcon4.autoMeasure()
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            // In RTL each icon takes the offset of its mirror slot: with ratio 1, icons 1 to 4 sit
            // at 216, 144, 72 and 0, so the first gift appears rightmost.
            if (isRtl) {
                // Icons are placed in mirrored order for right-to-left layouts
                giftIcon1.run { layout(giftIcon4.marginLeft, y = 0) }
                giftIcon2.run { layout(giftIcon3.marginLeft, y = 0) }
                giftIcon3.run { layout(giftIcon2.marginLeft, y = 0) }
                giftIcon4.run { layout(0, y = 0) }
            } else {
                // In LTR each icon uses its own leftMargin, which gives 0, 72, 144 and 216 with
                // ratio 1.
                giftIcon1.run { layout(0, y = 0) }
                giftIcon2.run { layout(giftIcon2.marginLeft, y = 0) }
                giftIcon3.run { layout(giftIcon3.marginLeft, y = 0) }
                giftIcon4.run { layout(giftIcon4.marginLeft, y = 0) }
            }
        }
    }
}
