/*
 * A grid layout manager built from XML attributes that always reports 1000 pixels of extra layout
 * space, so items beyond the viewport are laid out before they scroll in.
 */
package com.pelridor.selnerex.ui.hot

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreloadItemsGridLayoutManager(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
) : GridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
        return 1000
    }
}
