/*
 * Builds a row with a small accent bar, a title and four fixed style options set in equal-width
 * columns, and reports taps to whoever sets itemClickListener. Each option is a StyleOptionView
 * whose locked flag comes from setLockState, fed with ownership data from
 * RoomModeDialogViewModel.RoomModeStyle. A locked option shows a blurred snapshot of its own label
 * under a lock icon. Selection is separate from locking: selectStyle only toggles the isSelected
 * state of the labels, which their selector background shows. Children are created and added in
 * field initialisers, sized in onMeasure and placed by onLayout.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import coil.Coil
import coil.request.ImageRequest
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import transform.BlurMaskTransformation

/**
 *  样式选择
 */
class ClassicalStyleSelectView(context: Context, attr: AttributeSet?) :
    ScalableViewGroup(context, attr) {
    /**
     * Receives the style number (1 to 4, matching the option order) and that option's locked flag
     * at tap time. Taps on locked options are still reported, so the listener decides what a
     * locked tap does.
     */
    var itemClickListener: ((Int, Boolean) -> Unit)? = null
    /**
     * Thin accent bar whose top margin sets the row's top spacing; its bottom edge is the line
     * below which all options are placed.
     */
    val titleIcon = View(context).apply {
        layoutParams =
            ScalableLayoutParams(
                context.resources.getDimension(R.dimen.sw_dp_2).toInt(),
                context.resources.getDimension(R.dimen.sw_dp_8).toInt()
            ).apply {
                topMargin = context.resources.getDimension(R.dimen.sw_dp_19).toInt()
            }
        this.setBackgroundResource(R.drawable.shape_58ff9a_r2)
        addView(this)
    }
    val title = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            this.leftMargin = context.resources.getDimension(R.dimen.sw_dp_7).toInt()
        }
        this.text = context.getString(R.string.room_mode_style_style_title)
        setTextColor(Color.WHITE)
        textSize = 14f
        addView(this)
    }
    /**
     * Only style1 carries a top margin. onLayout reuses it for all four options so they share one
     * row, and onMeasure counts it in the view height.
     */
    val style1 = StyleOptionView(context).apply {
        layoutParams = ScalableLayoutParams(
            context.resources.getDimension(R.dimen.sw_dp_70).toInt(),
            context.resources.getDimension(R.dimen.sw_dp_30).toInt()
        ).apply {
            topMargin = context.resources.getDimension(R.dimen.sw_dp_11).toInt()
        }
        this.name.setBackgroundResource(R.drawable.selector_bg_room_mode_mic_seat)
        this.name.text = context.getString(R.string.room_mode_style_style_classic)
        this@ClassicalStyleSelectView.addView(this)
        this.setOnClickListener {
            // Read when the click happens rather than when the listener is created, so the flag
            // reflects the latest setLockState call.
            val lock = this@apply.locked
            itemClickListener?.invoke(1, lock)
        }
    }
    val style2 = StyleOptionView(context).apply {
        layoutParams = ScalableLayoutParams(
            context.resources.getDimension(R.dimen.sw_dp_70).toInt(),
            context.resources.getDimension(R.dimen.sw_dp_30).toInt()
        )
        this.name.setBackgroundResource(R.drawable.selector_bg_room_mode_mic_seat)
        this.name.text = context.getString(R.string.room_mode_style_style_mystery)
        this@ClassicalStyleSelectView.addView(this)
        this.setOnClickListener {
            val lock = this@apply.locked
            itemClickListener?.invoke(2, lock)
        }
    }
    val style3 = StyleOptionView(context).apply {
        layoutParams = ScalableLayoutParams(
            context.resources.getDimension(R.dimen.sw_dp_70).toInt(),
            context.resources.getDimension(R.dimen.sw_dp_30).toInt()
        )
        this.name.setBackgroundResource(R.drawable.selector_bg_room_mode_mic_seat)
        this.name.text = context.getString(R.string.room_mode_style_style_luxury_car)
        this@ClassicalStyleSelectView.addView(this)
        this.setOnClickListener {
            val lock = this@apply.locked
            itemClickListener?.invoke(3, lock)
        }
    }
    val style4 = StyleOptionView(context).apply {
        layoutParams = ScalableLayoutParams(
            context.resources.getDimension(R.dimen.sw_dp_70).toInt(),
            context.resources.getDimension(R.dimen.sw_dp_30).toInt()
        )
        this.name.setBackgroundResource(R.drawable.selector_bg_room_mode_mic_seat)
        this.name.text = context.getString(R.string.room_mode_style_style_oil_tycoon)
        this@ClassicalStyleSelectView.addView(this)
        this.setOnClickListener {
            val lock = this@apply.locked
            itemClickListener?.invoke(4, lock)
        }
    }

    /**
     * Clears every label first, so at most one option is selected; a value outside 1 to 4 leaves
     * none selected, e.g. selectStyle(0) deselects all.
     */
    fun selectStyle(
        style: Int,
    ) {
        this@ClassicalStyleSelectView.style1.name.isSelected = false
        this@ClassicalStyleSelectView.style2.name.isSelected = false
        this@ClassicalStyleSelectView.style3.name.isSelected = false
        this@ClassicalStyleSelectView.style4.name.isSelected = false
        when (style) {
            1 -> {
                this@ClassicalStyleSelectView.style1.name.isSelected = true
            }
            2 -> {
                this@ClassicalStyleSelectView.style2.name.isSelected = true
            }
            3 -> {
                this@ClassicalStyleSelectView.style3.name.isSelected = true
            }
            4 -> {
                this@ClassicalStyleSelectView.style4.name.isSelected = true
            }
        }
    }

    /**
     * One option tile: a label filling the tile, a blur overlay above it and a lock icon above
     * that, stacked in the order they are added.
     */
    class StyleOptionView(context: Context) : ScalableViewGroup(context) {
        val name = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(MATCH_PARENT, MATCH_PARENT)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 12f
            // Text shrinks from 12 down to 8 in steps of 1 so long names fit the 70×30 option.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 12, 1, TypedValue.COMPLEX_UNIT_DIP)
            addView(this)
        }
        /**
         * Hidden until the option is locked; it then shows a blurred image of the label over its
         * own background.
         */
        val blurMaskView = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(MATCH_PARENT, MATCH_PARENT)
            setBackgroundResource(R.drawable.bg_blur_mask_4dp)
            scaleType = ImageView.ScaleType.CENTER_CROP
            visibility = GONE
            addView(this)
        }
        /**
         * Hidden unless locked; onLayout places it at the coordinates given by parentCenterX and
         * parentCenterY.
         */
        val lockIcon = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(
                context.resources.getDimension(R.dimen.sw_dp_14).toInt(),
                context.resources.getDimension(R.dimen.sw_dp_17).toInt()
            )
            visibility = GONE
            setImageResource(R.drawable.ic_room_mode_style_lock)
            addView(this)
        }

        /**
         * True means the option is not owned, the inverse of the flag passed to setLockState. It
         * starts false, so a new tile shows unlocked.
         */
        var locked = false

        /**
         * Renders a view into a new ARGB_8888 bitmap. It returns null while the view has no size,
         * since createBitmap rejects a zero width or height.
         */
        private fun captureBitmap(view: View): Bitmap? {
            if (view.width > 0 && view.height > 0) {
                val viewBitmap =
                    Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(viewBitmap)
                view.draw(canvas)
                return viewBitmap
            }
            return null
        }

        // 参数表示是否已拥有；未拥有时显示模糊遮罩和锁图标
        fun setLockState(locked: Boolean) {
            // Skips work when the state would not change. For example, a new tile (locked false)
            // given owned true returns here, so repeated calls do not restart the blur load.
            if (this@StyleOptionView.locked == !locked) {
                return
            }
            // Stored inverted: owned false gives locked true.
            this@StyleOptionView.locked = !locked
            if (!locked) {
                blurMaskView.visibility = VISIBLE
                lockIcon.visibility = VISIBLE
                // Deferred with post so the capture runs after pending layout. If the label still
                // has no size, no image is loaded and only the mask background shows.
                blurMaskView.post {
                    val bmp = captureBitmap(this.name)
                    if (bmp != null) {
                        // Coil takes the snapshot, applies BlurMaskTransformation and sets the
                        // result on blurMaskView; allowHardware(false) requests a software bitmap
                        // rather than a hardware one.
                        Coil.imageLoader(blurMaskView.context).enqueue(
                            ImageRequest.Builder(blurMaskView.context).data(bmp)
                                .target(blurMaskView)
                                .allowHardware(false)
                                .transformations(
                                    BlurMaskTransformation(
                                        context,
                                        8f,
                                        1f
                                    )
                                )
                                .build()
                        )
                    }
                }
            } else {
                blurMaskView.visibility = GONE
                lockIcon.visibility = GONE
                // Drops the blurred image so an unlocked tile keeps no stale snapshot; a later
                // lock captures a fresh one.
                blurMaskView.setImageDrawable(null)
            }
        }

        /**
         * The label and mask are both anchored at the tile origin with MATCH_PARENT params, so the
         * mask lies over the label.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            name.layout(0, 0)
            blurMaskView.layout(0, 0)
            lockIcon.layout(lockIcon.parentCenterX(), lockIcon.parentCenterY())
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            this.autoMeasure(name)
            this.autoMeasure(blurMaskView)
            this.autoMeasure(lockIcon)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Splits the measured width into four equal columns. Integer division drops the remainder,
        // e.g. width 401 gives diff 100 and one spare pixel.
        val diff = this.measuredWidth / 4
        // Matches style1's left edge up to rounding. With diff 100 and option width 70, (100 - 70)
        // / 2 = 15, and style1 gets 50 - 35 = 15, so the bar sits over the first option.
        titleIcon.layout(
            (diff - this.style1.measuredWidth) / 2,
            (titleIcon.layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
            isRtl()
        )
        // In RTL the title goes left of the bar, offset by its measured width with margins. In LTR
        // it starts at the bar's right edge plus its left margin. Vertically it is centred on the
        // bar in both cases.
        title.layout(
            if (isRtl()) {
                titleIcon.left - title.getMeasuredWidthWithMargin()
            } else {
                titleIcon.right + ((title.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
            },
            title.alignCenterY(titleIcon),
            isRtl()
        )
        // Each option is centred in its column at column index times diff, plus half a column,
        // minus half the option width. For example, style3 with diff 100 and width 70 starts at
        // 200 + 50 - 35 = 215. All four use style1's top margin below the bar.
        style1.layout(
            diff / 2 - style1.measuredWidth / 2,
            titleIcon.bottom + ((style1.layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
            isRtl()
        )
        style2.layout(
            diff + diff / 2 - style2.measuredWidth / 2,
            titleIcon.bottom + ((style1.layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
            isRtl()
        )
        style3.layout(
            diff * 2 + diff / 2 - style3.measuredWidth / 2,
            titleIcon.bottom + ((style1.layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
            isRtl()
        )
        style4.layout(
            diff * 3 + diff / 2 - style4.measuredWidth / 2,
            titleIcon.bottom + ((style1.layoutParams as? MarginLayoutParams)?.topMargin ?: 0),
            isRtl()
        )
    }

    /**
     * Width is whatever size the parent spec gives. Height is just the accent bar plus one option
     * row, each with margins; the title's height is not counted.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        this.autoMeasure(titleIcon)
        this.autoMeasure(title)
        this.autoMeasure(style1)
        this.autoMeasure(style2)
        this.autoMeasure(style3)
        this.autoMeasure(style4)
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = style1.getMeasuredHeightWithMargin() + titleIcon.getMeasuredHeightWithMargin()
        this.setMeasuredDimension(w, h)
    }

    /**
     * Applies ownership to each listed style by its type. A null list changes nothing, types
     * outside 1 to 4 are ignored, and options missing from the list keep their current state. If a
     * type appears twice, the last entry decides.
     */
    fun setLockState(list: List<RoomModeDialogViewModel.RoomModeStyle>?) {
        list?.forEach {
            when (it.getStyleType()) {
                1 -> this.style1.setLockState(it.isOwned())
                2 -> this.style2.setLockState(it.isOwned())
                3 -> this.style3.setLockState(it.isOwned())
                4 -> this.style4.setLockState(it.isOwned())
            }
        }
    }
}
