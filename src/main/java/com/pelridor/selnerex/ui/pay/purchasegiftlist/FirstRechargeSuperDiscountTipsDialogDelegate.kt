/*
 * Callbacks that the first-recharge discount dialog sends after closing itself, each one passing
 * back its preload model.
 */
package com.pelridor.selnerex.ui.pay.purchasegiftlist

interface FirstRechargeSuperDiscountTipsDialogDelegate {

    fun firstRechargeSuperDiscountTipsDialogDelegateDidConfirm(preloadModel: FirstRechargeSuperDiscountTipsPreloadModel)

    fun firstRechargeSuperDiscountTipsDialogDelegateDidDismiss(preloadModel: FirstRechargeSuperDiscountTipsPreloadModel)
}
