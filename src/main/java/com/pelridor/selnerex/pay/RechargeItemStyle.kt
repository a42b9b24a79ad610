/*
 * Per-position look of one recharge grid cell.
 */
package com.pelridor.selnerex.pay

data class RechargeItemStyle(
    val iconRes: Int,
    val iconWidth: Int,
    val iconHeight: Int,
    val iconTopMargin: Int,
    val plusBgRes: Int
)
