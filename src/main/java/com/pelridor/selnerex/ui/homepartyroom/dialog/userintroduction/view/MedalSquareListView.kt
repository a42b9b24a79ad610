/*
 * Lays out a user's worn medals in one horizontal row of equal squares, rebuilding every child on
 * each bind. bindWearMedals splits the available width among the medals and creates one SVGA view
 * per medal. Medals with an animation play it, with avatar, nickname or ID injected by
 * buildDynamicEntity when the medal is customised. Other medals load a static image.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import app.svga.SvgaTextParams
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SvgaParseOptions
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.user.bean.WearMedalInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.ScreenUtil2

class MedalSquareListView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {
    /**
     * Available width is the screen width minus two dp2Px margins.
     */
    val screenWidth = ScreenUtil2.screenWidth - ScreenUtil2.dp2Px * 2
    val spacing = ScreenUtil2.dp5Px
    /**
     * The preferred square size of one medal, used unless the screen is too narrow.
     */
    private val itemSize = ScreenUtil2.dpToPx(48) 

    init {
        orientation = HORIZONTAL
    }

    /**
     * Runs only for customised medals. It puts the avatar into the "touxiang" image key, and the
     * nickname and selnerexNo as white 12sp text into the "nicheng" and "LCID" keys, each only
     * when the medal enables that part.
     */
    private fun buildDynamicEntity(
        item: WearMedalInfo,
        userInfo: UserInfo,
        dynamicEntity: SVGADynamicEntity
    ) {
        if (item.isCustomize()) {
            if (item.isHeadCustomize()) {
                dynamicEntity.setDynamicImage(userInfo.avatar, "touxiang")
            }

            if (item.isNickCustomize()) { 
                val textParams = SvgaTextParams().apply {
                    text = userInfo.nick
                    color = DrawableUtils.getColor(dynamicEntity.e().resources, R.color.white)
                    textSize = 12f
                }
                dynamicEntity.z("nicheng", textParams)
            }

            if (item.isIdCustomize()) {
                val textParams = SvgaTextParams().apply {
                    text = userInfo.selnerexNo.toString()
                    color = DrawableUtils.getColor(dynamicEntity.e().resources, R.color.white)
                    textSize = 12f
                }
                dynamicEntity.z("LCID", textParams)

            }
        }
    }

    /**
     * A null info returns without changing anything. A null or empty medal list hides the row.
     */
    fun bindWearMedals(info: UserInfo?) {


        if (info == null) return
        val wearMedals = info.wearMedals
        if (wearMedals == null || wearMedals.isEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // Clears old medals so repeated binds do not stack children.
        if (childCount != 0) {
            removeAllViews()
        }
        // Items share the width left after spacing, capped at the available screen width
        val totalSpacing = spacing * (wearMedals.size + 1)
        val totalItemWidth = itemSize * wearMedals.size
        // With 3 medals, 48dp items and 5dp spacing, the total spacing is 20dp and the items take
        // 144dp, so the row is 164dp and each item is (164-20)/3 = 48dp. If the screen is only
        // 150dp wide, each item is (150-20)/3 = 43dp, using integer division.
        val layoutWidth = if (screenWidth > totalItemWidth + totalSpacing) totalItemWidth + totalSpacing else screenWidth
        val width = (layoutWidth - totalSpacing) / wearMedals.size
        setMeasuredDimension(layoutWidth, width)
  
        wearMedals.forEach { item ->
            SVGAImageView(context).apply {
                clearsAfterDetached = true
                fillMode = SVGAImageView.FillMode.Clear
                layoutParams = LayoutParams(width, width).apply {
                    // Half the spacing on each side, so two neighbouring medals are a full spacing
                    // apart.
                    setMargins(spacing / 2, 0, spacing / 2, 0)
                }
                // Animated medals use an SVGA view of the computed size. Others fall back to a
                // static image with a default placeholder.
                if (item.isHasVggPic()) {
                    k(item.getVggUrl(), SvgaParseOptions(width, width, true)) {

                        buildDynamicEntity(item, info, this)

                    }
                } else {
                    ImageLoadUtils.loadImage(context, item.getUrl(), width, width, this, R.drawable.bg_hot_room_cover_default)
                }
                addView(this)
            }
        }
    }
}
