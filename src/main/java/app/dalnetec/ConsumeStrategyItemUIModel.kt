/*
 * Describes one sub-type option: its type code, its display name, and whether it is the selected
 * type.
 */
package app.dalnetec

import com.pelridor.xchat_core.bills.bean.BillRecordGetSubTypeItem

data class ConsumeStrategyItemUIModel(val type: Int, val stringResID: String, var isSelected: Boolean) {

    companion object {

        fun fromSubType(item: BillRecordGetSubTypeItem, selectedType: Int): ConsumeStrategyItemUIModel {
            // Only an exact type match counts as selected.
            return ConsumeStrategyItemUIModel(item.type, item.name, item.type == selectedType)
        }
    }
}
