/*
 * A FlyBannerItem whose bindView does nothing, leaving the inflated view as the layout defines it.
 */
package com.selnerex.uikit.view.flybannerview

import android.content.Context
import android.view.View
import android.view.ViewGroup

class EmptyFlyBannerItem : FlyBannerItem {
    override fun getLayoutId(): Int {
        TODO("Not yet implemented")
    }

    override fun bindView(context: Context, view: View, parent: ViewGroup) {

    }
}
