/*
 * Shows each country entry as its localized name and a flag image. The entry whose abbreviation is
 * "all" gets a bundled globe icon instead of a loaded flag.
 */
package com.pelridor.selnerex.ui.login.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.bean.ClientCountryV2Item
import com.pelridor.xchat_core.utils.ImageLoadUtils

class SelectCountryAdapter :
    BaseQuickAdapter<ClientCountryV2Item, BaseViewHolder>(R.layout.item_select_country) {

    override fun convert(helper: BaseViewHolder, item: ClientCountryV2Item?) {
        // A null item leaves the recycled row as it was.
        item ?: return
        with(helper.getView<ImageView>(R.id.iv_national_flag)) {
            helper.setText(R.id.tv_country_area, item.getNameOfI18N())
            // The string comes first in the comparison, so a null abbreviation simply fails the
            // match.
            if ("all" == item.abbreviation) {
                setImageResource(R.drawable.ic_global)
            } else {
                ImageLoadUtils.loadImage(helper.itemView.context, item.nationFlagStr, this)
            }
        }

    }
}
