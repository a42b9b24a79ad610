package com.pelridor.selnerex.ui.pay.purchasegiftlist

/**
 * 礼物排序监听
 *
 */
interface SortChangeListener {

    /**
     * @param status 排序状态
     * @param sort 默认排序值
     * @param giftType 礼物类型
     */
    fun onSortChanged(
        status: SortView.Status,
        sort: Int,
        giftType: Int
    )
}
