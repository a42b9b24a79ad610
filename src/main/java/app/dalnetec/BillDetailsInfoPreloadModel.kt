/*
 * Copies an IncomeInfo's gift picture, id and type into an immutable preload model.
 */
package app.dalnetec

import com.pelridor.xchat_core.bills.bean.IncomeInfo

data class BillDetailsInfoPreloadModel(
    val giftPic: String?,
    val id: Long,
    val type: Int
) {
    companion object {

        /**
         * A null incomeInfo id is stored as 0.
         */
        fun fromIncomeInfo(incomeInfo: IncomeInfo): BillDetailsInfoPreloadModel {
            return BillDetailsInfoPreloadModel(
                incomeInfo.giftPic,
                incomeInfo.id ?: 0, incomeInfo.type
            )

        }
    }
}
