/*
 * Holds the wallet's gold count as a float; a null wallet or count becomes -1, which hides the
 * bar.
 */
package com.pelridor.selnerex.ui.shopmall.view

import com.pelridor.xchat_core.pay.bean.WalletInfo

data class WalletBalanceUIModel(
        val balance: Float
) {
    companion object {
        fun fromWalletInfo(walletInfo: WalletInfo?): WalletBalanceUIModel {
            return WalletBalanceUIModel(walletInfo?.goldNum?.toFloat() ?: -1.0f)
        }
    }
}
