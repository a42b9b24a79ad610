/*
 * A vertical banner that rotates every 3 seconds between two text items, wealth and game wealth,
 * always laid out left to right. updateWealth writes both texts into the shared item list and
 * resets the data. It also puts the longer text into a hidden view that is inflated on first use,
 * so the banner is sized for it.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.selnerex.uikit.view.DrawableSizeMutableTextView
import com.youth.banner.Banner
import app.databinding.RoomContributionTextBinding

class RoomContributionView(context: Context, attr: AttributeSet) :
    Banner<TextItemUIModel, RankBannerAdapter>(context, attr) {

    private val fakeTextView: DrawableSizeMutableTextView by lazy {
        // 不可见的占位文本，用较长的文本撑开尺寸；实际显示哪个仍由Banner中的adapter决定
        RoomContributionTextBinding.inflate(LayoutInflater.from(context), this, true).root.apply {
            visibility = View.INVISIBLE
        }
    }
    val itemUIModels = listOf(TextItemUIModel("0", 1), TextItemUIModel("0", 2))

    init {
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        setAdapter(RankBannerAdapter(context, itemUIModels), true)
        setLoopTime(3000L)
        setOrientation(VERTICAL)
    }

    fun updateWealth(wealth: String, gameWealth: String) {
        itemUIModels[0].text = wealth
        itemUIModels[1].text = gameWealth
        setDatas(itemUIModels)
        // Equal lengths pick gameWealth; e.g. 1200 and 85 pick 1200.
        fakeTextView.text = if (wealth.length > gameWealth.length) {
            wealth
        } else {
            gameWealth
        }
    }
}
