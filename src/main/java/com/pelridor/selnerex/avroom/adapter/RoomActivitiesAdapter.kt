/*
 * Supplies pages for a looping RollPagerView carousel of room activities. Each page is an inflated
 * rounded image showing the item's alertWinPic, or a placeholder drawable when the list or item is
 * null. Tapping a page logs a click event with its position and, only when an item exists, opens
 * its skipUrl in the in-app web view. getRealCount reports the real item count, zero for a null
 * list.
 */
package com.pelridor.selnerex.avroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jude.rollviewpager.RollPagerView
import com.jude.rollviewpager.adapter.LoopPagerAdapter
import com.makeramen.roundedimageview.RoundedImageView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.webview.common.CommonWebViewActivity
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.redpacket.ActionDialogInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils

class RoomActivitiesAdapter(
    private val context: Context,
    rollPagerView: RollPagerView,
    private var activities: MutableList<ActionDialogInfo>?
) : LoopPagerAdapter(rollPagerView) {


    /**
     * Defers creating the LayoutInflater until the first page is built; the inflater property
     * below delegates to this.
     */
    private val inflaterLazy = lazy { LayoutInflater.from(context) }

    override fun getView(container: ViewGroup, position: Int): View? {
        val iv = inflater.inflate(R.layout.list_item_room_activity_normal, container, false) as RoundedImageView
        val info = activities?.get(position)
        if (info != null) {
            ImageLoadUtils.loadImage(context, info.alertWinPic, iv)
        } else {
            ImageLoadUtils.loadImage(context, R.drawable.content_empty, iv)
        }
        iv.setOnClickListener {
            // The event map holds one entry, so capacity 1 is enough.
            StatisticManager.get().onEvent(
                "room_activity_click",
                HashMap<String, String>(1).apply { this["position"] = "第 $position 个" })
            // Placeholder pages still log the click but open nothing.
            info?.let { CommonWebViewActivity.start(context, it.skipUrl) }
        }
        return iv
    }

    override fun getRealCount(): Int {
        return activities?.size ?: 0
    }

    private val inflater: LayoutInflater by inflaterLazy
}
