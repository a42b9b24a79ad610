/*
 * Lays out a header image with a RecyclerView on top of it, starting at the list's top margin. The
 * list is added second, so it draws over the header. There is no reward icon, so the list runs
 * from its top margin down to the view's bottom.
 */
package com.pelridor.selnerex.ui.level

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class UserLevelView(context: Context) : ScalableViewGroup(context) {

    val topBackground: AppCompatImageView
    val recyclerView: RecyclerView

    init {
        setBackgroundColor(-0x0d0906)
        val topBackground = AppCompatImageView(context)
        topBackground.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                topBackground.resources.getDimensionPixelSize(R.dimen.sw_dp_352))
        topBackground.setImageResource(R.drawable.bg_my_level_user_level)
        topBackground.scaleType = ImageView.ScaleType.FIT_XY
        addView(topBackground)
        this.topBackground = topBackground
        val recyclerView = RecyclerView(context)
        recyclerView.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT).apply {
            // onMeasure and onLayout both read this margin back, so this one value sets the list's
            // top edge and also reduces its height.
            topMargin = recyclerView.resources.getDimensionPixelSize(R.dimen.sw_dp_60)
        }
        addView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val myWidth = MeasureSpec.getSize(widthMeasureSpec)
        val myHeight = MeasureSpec.getSize(heightMeasureSpec)
        this.topBackground.autoMeasure()
        // The height is the parent's size minus the top margin. A 1000 px view with a 180 px
        // margin gives an 820 px list whose bottom meets the view's bottom. super.onMeasure, which
        // runs first, sets this view's own size.
        this.recyclerView.measure(
                myWidth.toExactlyMeasureSpec(),
                (myHeight - ((recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                        ?: 0)).toExactlyMeasureSpec())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        this.topBackground.layout(0, 0)
        // The x comes from parentCenterX, and the y is the same margin that onMeasure subtracted.
        this.recyclerView.layout(parentCenterX(recyclerView),
                (recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
    }
}
