/*
 * Lists the rule lines, showing a one-based index beside each text.
 */
package com.pelridor.selnerex.ui.egg.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R

class PlantRuleListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_plant_bean_rule) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        // A null or empty line skips binding, so a recycled row can keep an earlier rule's text
        // and number.
        if (item.isNullOrEmpty()) {
            return
        }
        helper.setText(R.id.tv_content, item)
        // Position 0 is shown as 1.
        helper.setText(R.id.tv_index, (helper.adapterPosition + 1).toString())
    }
}
