/*
 * Shows lottery gifts as rows, each built from a pair whose first value is the image source passed
 * to ImageLoadUtils and whose second is the info text. A custom inner ViewHolder looks up both
 * views once, when the holder is created, so convert only assigns to them.
 */
package com.pelridor.selnerex.avroom.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil

class LotteryGiftAdapter(private val context: Context) :
        BaseQuickAdapter<Pair<String, String>, LotteryGiftAdapter.ViewHolder>(R.layout.item_lottery_gift) {

    override fun convert(helper: ViewHolder, item: Pair<String, String>) {
        // The icon is loaded at a fixed 58dp square with FILL resizing.
        ImageLoadUtils.loadImage(context, item.first, ResizeMode.FILL,
                ScreenUtil.getDp58Px(), ScreenUtil.getDp58Px(), helper.iconView)
        helper.infoView!!.text = item.second
    }

    inner class ViewHolder(view: View?) : BaseViewHolder(view) {
        /**
         * These lookups run once per holder at construction, not on every convert call.
         */
        var iconView: ImageView? = view!!.findViewById(R.id.iv_lottery_dialog_gift_icon)
        var infoView: TextView? = view!!.findViewById(R.id.tv_lottery_dialog_gift_info)
    }
}
