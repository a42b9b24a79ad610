/*
 * Builds a vertically scrolling column of CoupleAvatarPairView rows. Populate turns each
 * CoupleAvatarPairUiModel into a row, appends it to an inner vertical LinearLayoutCompat, and
 * reports taps on it to the optional delegate. The scroll view holds that single container and
 * fills the viewport, so a short list still stretches to the view's height.
 */
package com.pelridor.selnerex.ui.pay.view.giftpanelcolumn

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.NestedScrollView
import com.pelridor.selnerex.utils.ImageLoader
import com.pelridor.selnerex.utils.DelegateFactory
import com.pelridor.selnerex.ui.reusable.list.ItemListViewWrapperDelegate

@StabilityInferred(parameters = 0)
class CoupleAvatarPairListView(
    context: Context,
) : NestedScrollView(context) {

    private val container: LinearLayoutCompat
    private val itemLayoutParams: LinearLayoutCompat.LayoutParams
    /**
     * When this is null, taps on rows are ignored.
     */
    var delegate: ItemListViewWrapperDelegate<CoupleAvatarPairUiModel>? by DelegateFactory.create()

    init {
        container = LinearLayoutCompat(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            orientation = LinearLayoutCompat.VERTICAL
        }

        // One params object is shared by every row: full width, content height, centred
        // horizontally, with a 5 dp top margin and no bottom margin.
        itemLayoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            setMargins(
                0,
                ImageLoader.dpToPx(5),    // 上边距
                0,
                0,    // 下边距
            )
        }

        addView(container)
        isFillViewport = true
    }

    /**
     * Each call appends one row per model, in order, and keeps rows from earlier calls; an empty
     * list adds nothing but still requests a layout.
     */
    fun populate(itemUIModels: List<CoupleAvatarPairUiModel>) {
        itemUIModels.forEach { itemUIModel ->
            CoupleAvatarPairView(context).also { view ->
                view.layoutParams = itemLayoutParams
                view.bind(itemUIModel)
                container.addView(view)
                view.setOnClickListener {
                    // The click reports the model with position -1 and a null third argument, so
                    // receivers cannot rely on a row index here.
                    delegate?.onItemClicked(itemUIModel, -1, null)
                }
            }
        }

        requestLayout()
    }
}
