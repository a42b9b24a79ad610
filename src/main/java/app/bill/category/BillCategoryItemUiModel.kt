/*
 * UI model for one bill category, built only through `fromBillCategoryItem`. Both `id` and `type`
 * take the source item's `type`. The icon URL is wrapped in an `ImageUIModel` with no mode.
 * `position` is the list index the caller supplies.
 */
package app.bill.category

import app.loginhelper.ImageUIModel
import com.pelridor.xchat_core.bills.bean.BillCategoryItem
import com.pelridor.xchat_core.bills.bean.BillRecordGetSubTypeItem

data class BillCategoryItemUiModel(
    val id: Int,
    val categoryName: String,
    val imageUIModel: ImageUIModel,
    val position: Int,
    val type: Int,
    val filterRuleList: List<BillRecordGetSubTypeItem>?
) {

    companion object {
        fun fromBillCategoryItem(billCategoryItem: BillCategoryItem, position: Int): BillCategoryItemUiModel {
            return BillCategoryItemUiModel(
                id = billCategoryItem.type,
                categoryName = billCategoryItem.name,
                imageUIModel = ImageUIModel(imageUrl = billCategoryItem.icon, mode = null),
                position = position,
                type = billCategoryItem.type,
                filterRuleList = billCategoryItem.sub
            )
        }
    }

    /**
     * Each predicate checks for exactly one value from 1 to 6. Any other type makes all six return
     * false.
     */
    fun isTypeOne() = type == 1
    fun isTypeTwo() = type == 2
    fun isTypeThree() = type == 3
    fun isTypeFour() = type == 4
    fun isTypeFive() = type == 5
    fun isTypeSix() = type == 6

}
