/*
 * Turns a list of bill sub-types into option models and marks the one whose type equals the
 * selected type.
 */
package app.dalnetec

import com.pelridor.xchat_core.bills.bean.BillRecordGetSubTypeItem

data class ConsumeStrategyPreloadModel(var currentSeatCount: List<ConsumeStrategyItemUIModel>) {
    companion object {

        fun fromSubTypes(
            items: List<BillRecordGetSubTypeItem>,
            selectedType: Int
        ): ConsumeStrategyPreloadModel {
            // Sized to items.size up front; input order is kept, and empty input gives an empty
            // list.
            val itemList = ArrayList<ConsumeStrategyItemUIModel>(items.size)
            items.forEach {
                itemList.add(ConsumeStrategyItemUIModel.fromSubType(it, selectedType))
            }
            return ConsumeStrategyPreloadModel(itemList)
        }
    }
}
