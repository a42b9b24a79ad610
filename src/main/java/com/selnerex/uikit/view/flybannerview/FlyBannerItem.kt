/*
 * Contract for a banner entry: it names a layout to inflate and fills in the inflated view.
 */
package com.selnerex.uikit.view.flybannerview

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * 飞行通知数据模型
 */
interface FlyBannerItem {
    fun getLayoutId(): Int

    fun bindView(context: Context, view: View, parent: ViewGroup)
}
