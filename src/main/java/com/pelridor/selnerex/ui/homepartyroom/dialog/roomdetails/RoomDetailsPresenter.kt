/*
 * Presenter that fetches wallet info through PayApi and broadcasts a successful result to every
 * registered IPayCoreClient through CoreManager. The PayApi instance is created lazily on the
 * first loadWalletInfo call and then reused. Failures and empty results do not reach the view;
 * errors are only logged.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails

import api.PayApi
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.libcommon.base.IMvpBaseView
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.pay.IPayCoreClient
import com.pelridor.xchat_core.result.WalletInfoResult
import com.pelridor.xchat_framework.coremanager.CoreManager

class RoomDetailsPresenter : BaseMvpPresenter<IMvpBaseView>() {

    /**
     * Deferring creation means a presenter that never loads wallet info never builds a PayApi.
     */
    private val walletLazy: Lazy<PayApi> = lazy {
        createWalletService()
    }

    private val walletService: PayApi
        get() = walletLazy.value

    private fun createWalletService(): PayApi = PayApi()

    fun loadWalletInfo() {
        walletService.getWalletInfo(
            false,
            object : OkHttpManager.MyCallBack<WalletInfoResult>() {
                override fun onResponse(response: WalletInfoResult?) {
                    // A null response or one not marked successful ends the callback silently.
                    if (response == null || !response.isSuccess)
                        return

                    // A missing view also stops the broadcast, even though the notification goes
                    // to all pay clients and not just this view.
                    if (response.data == null || mvpView == null)
                        return

                    // The client method is named by a string, so the compiler does not catch a
                    // rename of onWalletInfoUpdate in IPayCoreClient.
                    CoreManager.notifyClients(
                        IPayCoreClient::class.java,
                        "onWalletInfoUpdate",
                        response.data
                    )
                }

                override fun onError(e: Exception?) {
                    // Errors reach only the log; no client is notified.
                    LogUtil.e(e?.localizedMessage)
                }

            })
    }
}
