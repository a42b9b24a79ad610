/*
 * Fills each item_select_country row from a CountryInfo, showing the country name and loading the
 * flag from countryUrl into the flag ImageView with FILL resizing, using ScreenUtil2.dp58Px for
 * both width and height.
 */
package com.pelridor.selnerex.home.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.home.CountryInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2

class HotCountryAdapter : BaseQuickAdapter<CountryInfo, BaseViewHolder>(R.layout.item_select_country) {

    override fun convert(helper: BaseViewHolder, info: CountryInfo?) {
        // info is force-unwrapped, so a null item throws a NullPointerException here.
        helper.setText(R.id.tv_country_area, info!!.countryName)
        val ivFlag = helper.getView<ImageView>(R.id.iv_national_flag)
        ImageLoadUtils.loadImage(mContext, info.countryUrl,
            ResizeMode.FILL, ScreenUtil2.dp58Px, ScreenUtil2.dp58Px, ivFlag)
    }
}
