/*
 * Draws a game-level ranking screen built in code: a top bar with title and back arrow, a
 * load-more list, and a "my rank" strip pinned to the bottom. The strip shows rank, avatar, name,
 * id and coins. The constructor creates every child with placeholder text and exposes most of them
 * so a caller can fill them in. onMeasure sizes the list to exactly the gap between the top
 * background and the strip, and caps the name's width by what its row neighbours leave. onLayout
 * places the strip's row left to right or mirrored, depending on isRtl().
 */
package com.pelridor.selnerex.ui.level

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.ui.widget.ScalableViewGroup.ScalableLayoutParams
import db.RefreshHeaderView
import rankinglayout.AppConfig
/**
 * 游戏等级排行榜
 */
class LevelRankView : ScalableViewGroup {

    /** 顶部背景. */
    val topBackground: AppCompatImageView
    /** 主体背景. */
    val activityBackground: AppCompatImageView
    /** 标题. */
    private val title: AppCompatTextView
    /** 返回按钮. */
    val backButton: AppCompatImageView
    /** “我的排名”背景. */
    val myRankBackground: View
    /** 我的排名. */
    val myRank: AppCompatTextView
    /** 头像. */
    val avatar: AppCompatImageView
    /** 用户姓名. */
    val userName: AppCompatTextView
    /** 用户id. */
    val userId: AppCompatTextView
    /** 金币数量. */
    val coin: AppCompatTextView
    /** 刷新布局. */
    val refreshLayout: SmartRefreshLayout
    /** 排行榜列表. */
    val recyclerView: RecyclerView

    constructor(context: Context) : super(context) {
        setBackgroundColor(0xFF030C1C.toInt())
        // Children draw in the order they are added. The 387-tall activity art therefore lies
        // under the 88-tall top bar, and both are laid out at 0,0.
        activityBackground = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.sw_dp_387))
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.bg_game_level_game_rank_activity)
        }.also { addView(it) }
        topBackground = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.sw_dp_88))
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.bg_game_level_game_rank_activity_top)
        }.also { addView(it) }
        title = AppCompatTextView(context).apply {
            val slp = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The title's y is its top margin. That margin adds AppConfig.topOffset to sw_dp_7,
            // and onLayout uses it unchanged.
            slp.topMargin = AppConfig.topOffset + context.resources.getDimensionPixelSize(R.dimen.sw_dp_7)
            slp.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_15)
            layoutParams = slp
            textSize = 16F
            setTextColor(0xFFBFE5FF.toInt())
            typeface = Typeface.DEFAULT_BOLD
            setText(context.getString(R.string.my_level_game_level_rank_title))
        }.also { addView(it) }
        backButton = AppCompatImageView(context).apply {
            val slp = ScalableLayoutParams(getDp(40), getDp(40))
            slp.marginStart = getDp(1)
            layoutParams = slp
            // A 40 by 40 box with 10 padding on every side leaves a 20 by 20 area for the arrow
            // drawable.
            setPadding(getDp(10),
                getDp(10),
                getDp(10),
                getDp(10))
            setImageResource(R.drawable.ic_game_level_game_rank_back_arrow)
        }.also { addView(it) }
        myRankBackground = View(context).apply {
            // This strip sets the height of the bottom row. onLayout pins it to the bottom edge,
            // and onMeasure subtracts its height from the list's.
            layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.sw_dp_76))
            setBackgroundResource(R.drawable.shape_game_level_game_rank_my_rank)
        }.also { addView(it) }
        myRank = AppCompatTextView(context).apply {
            val slp = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            slp.topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_10)
            slp.leftMargin = getDp(15)
            layoutParams = slp
            textSize = 16F
            setTextColor(Color.WHITE)
            typeface = Typeface.DEFAULT_BOLD
            // myRank, userName and userId all start as "--" until a caller sets real values.
            text = "--"
        }.also { addView(it) }
        avatar = AppCompatImageView(context).apply {
            val slp = ScalableLayoutParams(context.resources.getDimensionPixelSize(R.dimen.sw_dp_56), context.resources.getDimensionPixelSize(R.dimen.sw_dp_56))
            slp.leftMargin = getDp(16)
            layoutParams = slp
            setPadding(getDp(1),
                getDp(1),
                getDp(1),
                getDp(1))
            setImageResource(R.drawable.ic_no_avatar)
            setBackgroundResource(R.drawable.shape_9fc1f5_round)
        }.also { addView(it) }
        userName = AppCompatTextView(context).apply {
            val slp = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            slp.topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_18)
            slp.leftMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_10)
            layoutParams = slp
            textSize = 14F
            setTextColor(0xFFC4E6FF.toInt())
            typeface = Typeface.DEFAULT_BOLD
            text = "--"
            maxLines = 1
            // Single line plus MARQUEE ellipsize scrolls an over-long name instead of cutting it.
            // A repeat limit of -1 repeats without end. isSelected is set because a TextView
            // marquee only runs while the view is selected or focused.
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.MARQUEE
            marqueeRepeatLimit = -1
            isSelected = true
        }.also { addView(it) }
        userId = AppCompatTextView(context).apply {
            val slp = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            slp.topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_3)
            layoutParams = slp
            textSize = 12F
            setTextColor(0xFF7F92AC.toInt())
            text = "--"
        }.also { addView(it) }
        coin = AppCompatTextView(context).apply {
            val slp = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            slp.rightMargin = getDp(16)
            layoutParams = slp
            textSize = 16F
            setTextColor(0xFFEDF7FF.toInt())
            typeface = Typeface.DEFAULT_BOLD
            // The coin icon is attached on the end side, 4 dp from the text. Its relative
            // placement follows layout direction like the rest of the row.
            setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                0,
                R.drawable.ic_game_level_game_rank_coin,
                0)
            compoundDrawablePadding = getDp(4)
        }.also { addView(it) }
        refreshLayout = SmartRefreshLayout(context).apply {
            layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Pull-to-refresh is off while load-more and auto load-more are on. The list can only
            // grow at its end through this layout.
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)
            setRefreshHeader(RefreshHeaderView(context))
        }.also { addView(it) }
        recyclerView = RecyclerView(context).apply {
            layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutManager = LinearLayoutManager(context)
        }.also { refreshLayout.addView(it) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Every child used in a later calculation is measured first. userName needs avatar, myRank
        // and coin widths, and refreshLayout needs topBackground and myRankBackground heights.
        title.autoMeasure()
        backButton.autoMeasure()
        topBackground.autoMeasure()
        activityBackground.autoMeasure()
        myRankBackground.autoMeasure()
        myRank.autoMeasure()
        avatar.autoMeasure()
        userId.autoMeasure()
        coin.autoMeasure()
        // userName's maximum width is whatever the row leaves after its neighbours and its own
        // left margin. For a 360 px screen with avatar 72, rank 40 and coin 80 including margins,
        // and a 10 px left margin, that is 158. Its height is capped by the strip's height.
        userName.measure(
            (measuredWidth
                    - avatar.getMeasuredWidthWithMargin()
                    - myRank.getMeasuredWidthWithMargin()
                    - coin.getMeasuredWidthWithMargin()
                    - ((userName.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)).toAtMostMeasureSpec(),
            myRankBackground.measuredHeight.toAtMostMeasureSpec())
        // The list's exact height is the space between the top bar and the strip. An 800 px screen
        // with an 88 px bar and a 76 px strip gives 636.
        refreshLayout.measure(
            measuredWidth.toExactlyMeasureSpec(),
            (measuredHeight - topBackground.measuredHeight - myRankBackground.measuredHeight).toExactlyMeasureSpec())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        activityBackground.layout(0, 0)
        topBackground.layout(0, 0)
        title.layout(parentCenterX(title), (title.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        // The back arrow is vertically centred on the title via alignCenterY, with the RTL flag
        // passed through.
        backButton.layout((backButton.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0, backButton.alignCenterY(title), isRtl())
        // The strip's top is the view height minus its own height, so it always touches the bottom
        // edge.
        myRankBackground.layout(0, measuredHeight - myRankBackground.measuredHeight)
        myRank.layout(
            myRankBackground.left + ((myRank.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0),
            myRank.alignCenterY(myRankBackground),
            isRtl())
        // In RTL each element is placed to the left of the one before it. userId's right edge
        // lines up with userName's right edge, and coin sits its right margin in from the left
        // edge.
        if (isRtl()) {
            avatar.layout(myRank.left - avatar.getMeasuredWidthWithMargin(), avatar.alignCenterY(myRank))
            userName.layout(
                avatar.left - userName.getMeasuredWidthWithMargin(),
                myRankBackground.top + ((userName.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
            userId.layout(
                userName.right - userId.measuredWidth,
                userName.bottom + ((userId.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
            coin.layout((coin.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0, coin.alignCenterY(avatar))
        } else {
            // Left to right, each element follows the previous one's right edge plus its own left
            // margin. userName's top is the strip's top plus sw_dp_18, userId sits below it
            // sharing its left edge, and coin ends its right margin in from the right edge.
            avatar.layout(myRank.right + ((avatar.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0), avatar.alignCenterY(myRank))
            userName.layout(
                avatar.right + ((userName.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0),
                myRankBackground.top + ((userName.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
            userId.layout(
                userName.left,
                userName.bottom + ((userId.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
            coin.layout(
                measuredWidth - coin.getMeasuredWidthWithMargin(),
                coin.alignCenterY(avatar))
        }
        // Starting at the top bar's bottom with the height from onMeasure, the list ends where the
        // strip begins: 88 + 636 = 724 = 800 - 76.
        refreshLayout.layout(0, topBackground.bottom)
    }
}
