/*
 * A hand-laid game tile: a 160x70dp banner image with a title, a small icon, a hot count, a hot
 * icon, a "New" tag and a last-play tag placed over it. Each child is created and added in its
 * property initializer, in declaration order. `bindData` fills the children from a
 * `GameV2ListResponseItem`, or hides the whole tile when given null. `onMeasure` measures every
 * child before `super`, and `onLayout` then positions each child from the banner's edges or from a
 * neighbour, flipping the offsets for right-to-left layouts.
 */
package app.game.banner

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.xchat_core.bean.GameV2ListResponseItem
import com.pelridor.xchat_core.utils.ImageLoadUtils
import rankinglayout.AppConfig

class GameCenterBannerItemView(context: Context) : ScalableViewGroup(context) {

    /**
     * Read by `GameCenterBannerView`'s click listener to report which game was tapped. It is null
     * while the tile is hidden.
     */
    var currentData: GameV2ListResponseItem? = null

    /**
     * Builds the view, runs `init` on it and adds it through `addViewFlatted`, so children are
     * added in the order the properties below are declared.
     */
    private fun appCompatImageView(init: AppCompatImageView.() -> Unit) = addViewFlatted(AppCompatImageView(context).apply(init))

    private fun appCompatTextView(init: AppCompatTextView.() -> Unit) = addViewFlatted(AppCompatTextView(context).apply(init))

    private val banner =
        appCompatImageView {
            layoutParams = ScalableLayoutParams(getDp(160), getDp(70))
        }

    val name = appCompatTextView {
        layoutParams = ScalableLayoutParams(
            WRAP_CONTENT,
            WRAP_CONTENT
        )
        textSize = 12f
        setTextColor(DrawableUtils.getColorCompat(resources, R.color.white))
    }

    val icon = appCompatImageView {
        layoutParams = ScalableLayoutParams(getDp(16), getDp(11))
        setImageResource(R.drawable.icon_game_center_1)
    }

    private val hotCountText =
        appCompatTextView {
            layoutParams = ScalableLayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            textSize = 10f
            setTextColor(DrawableUtils.getColorCompat(resources, R.color.white))
        }

    private val hotIcon =
        appCompatImageView {
            layoutParams = ScalableLayoutParams(getDp(13), getDp(13))
            setImageResource(R.drawable.icon_game_center_hot)
        }

    private val newTag =
        appCompatTextView {
            layoutParams = ScalableLayoutParams(
                getDp(27), getDp(15)
            )
            setBackgroundResource(R.drawable.shape_game_center_new_tag)
            textSize = 8f
            text = "New"
            gravity = Gravity.CENTER
            setTextColor(DrawableUtils.getColorCompat(resources, R.color.white))
        }

    private val lastPlayTag =
        appCompatTextView {
            layoutParams = ScalableLayoutParams(
                WRAP_CONTENT,
                getDp(10)
            )
            setPadding(getDp(12), 0, getDp(12), getDp(0))
            maxLines = 1
            setBackgroundResource(R.drawable.icon_game_center_last_play)
            textSize = 8f
            text = context.getString(R.string.game_center_last_play)
            gravity = Gravity.CENTER
            setTextColor(DrawableUtils.getColorCompat(resources, R.color.white))
        }

    /**
     * `currentData` is stored before the null check, so a tile hidden by null input also reports
     * nothing when clicked.
     */
    fun bindData(itemData: GameV2ListResponseItem?) {
        currentData = itemData
        if (itemData == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // The layout direction chooses the backdrop, while the title below follows
        // `AppConfig.language`. The two choices can therefore differ.
        ImageLoadUtils.loadImage(context, if (isRtl()) itemData.backdropAr else itemData.backdrop, banner)
        name.text = if (AppConfig.language == "ar") itemData.titleAr else itemData.title
        // A null hot count is shown as "0".
        hotCountText.text = itemData.hot?.toString() ?: "0"

        // These visibilities feed `onLayout`: the position of `newTag` depends on whether
        // `hotIcon` is visible.
        if (itemData.hotTag) {
            hotIcon.visibility = View.VISIBLE
        } else {
            hotIcon.visibility = View.GONE
        }
        if (itemData.newTag) {
            newTag.visibility = View.VISIBLE
        } else {
            newTag.visibility = View.GONE
        }

        if (itemData.lastPlay) {
            lastPlayTag.visibility = View.VISIBLE
        } else {
            lastPlayTag.visibility = View.GONE
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The banner is placed first at top 0. Every other child reads the banner's edges, or the
        // edges of a child placed before it, so this order must be kept.
        banner.layout(parentCenterX(banner), 0)
        // In LTR, x is the start point plus the gap. In RTL, the child's own width is subtracted
        // as well, so the child ends before the start point. For example, with a 50px-wide title
        // and `getDp(8)` = 24px, LTR gives start+24 and RTL gives start−74.
        name.layout(
            banner.getStart() + if (isRtl()) -(name.measuredWidth + getDp(8)) else getDp(8),
            banner.top + getDp(14)
        )
        // The icon's bottom sits 12dp above the banner's bottom, and the hot count, hot icon and
        // new tag use it as their vertical reference.
        icon.layout(
            banner.getStart() + if (isRtl()) -(icon.measuredWidth + getDp(8)) else getDp(8),
            banner.bottom - icon.measuredHeight - getDp(12)
        )

        hotCountText.layout(
            icon.getEnd() + if (isRtl()) -(hotCountText.measuredWidth + getDp(3)) else getDp(3),
            alignCenterY(hotCountText, icon)
        )

        hotIcon.layout(
            hotCountText.getEnd() + if (isRtl()) -(hotIcon.measuredWidth + getDp(2)) else getDp(2),
            alignCenterY(hotIcon, icon)
        )

        // When the hot icon is hidden, the new tag moves up to follow the hot count directly, so
        // no empty slot is left.
        if (hotIcon.isVisible) {
            newTag.layout(
                hotIcon.getEnd() + if (isRtl()) -(newTag.measuredWidth + getDp(5)) else getDp(5),
                alignCenterY(newTag, icon)
            )
        } else {
            newTag.layout(
                hotCountText.getEnd() + if (isRtl()) -(newTag.measuredWidth + getDp(5)) else getDp(5),
                alignCenterY(newTag, icon)
            )
        }

        // The last-play tag is positioned only when visible, pinned to the banner's top-start
        // corner.
        if (lastPlayTag.isVisible) {
            lastPlayTag.layout(
                banner.getStart() + if (isRtl()) -lastPlayTag.measuredWidth else 0,
                banner.top
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Fixed-size children use `autoMeasure`. The wrap-content text views are measured AT_MOST
        // the parent's size so they shrink to their text.
        banner.autoMeasure()
        name.measure(
            MeasureSpec.getSize(widthMeasureSpec).toAtMostMeasureSpec(),
            MeasureSpec.getSize(heightMeasureSpec).toAtMostMeasureSpec()
        )
        icon.autoMeasure()
        hotCountText.measure(
            MeasureSpec.getSize(widthMeasureSpec).toAtMostMeasureSpec(),
            MeasureSpec.getSize(heightMeasureSpec).toAtMostMeasureSpec()
        )
        hotIcon.autoMeasure()
        newTag.autoMeasure()
        // Its width wraps the text up to the parent's width. Its height is forced to exactly the
        // 10dp set in its layout params.
        lastPlayTag.measure(
            MeasureSpec.getSize(widthMeasureSpec).toAtMostMeasureSpec(),
            lastPlayTag.layoutParams.height.toExactlyMeasureSpec()
        )
        // Children are measured before `super`, so their measured sizes are ready when `onLayout`
        // reads them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
