package com.pelridor.selnerex.ui.homepartyroom.dialog

/**
 * A lucky-gift proportion reward: the gold won and the multiple of the gift price it stands for.
 */
data class RewardUiModel(
    val amount: Double,
    val times: Double,
)
