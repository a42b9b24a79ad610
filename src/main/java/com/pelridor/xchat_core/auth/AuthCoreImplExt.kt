/*
 * Exchanges OAuth params for ticket info through AuthService and applies it to the login state.
 * When already logged in, the held ticketInfo is applied at once, before the request returns. On
 * success, the reply replaces ticketInfo, the same steps run again, IAuthClient clients get
 * "onLogin", and the IM session is opened. On failure, the error is logged, reset() runs and
 * clients get "onLogout".
 */
package com.pelridor.xchat_core.auth

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.DemoCache
import com.pelridor.xchat_core.data.service.AuthService
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_core.im.login.IIMLoginCore
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.subscribeAndObserve
import rankinglayout.AppConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

fun AuthCoreImpl.oauthTicket(params: Map<String, String>, pageType: Int) {
    if (isLogin) {
        ticketInfo?.let {
            if (ticketInfo.tickets != null && ticketInfo.tickets.size > 0) {
                // Only the first ticket becomes the global AppConfig.ticket; a null or empty list
                // leaves the old value in place.
                AppConfig.ticket = ticketInfo.tickets[0].ticket
            }
        }
        DemoCache.saveTicketInfo(ticketInfo)
        currentAccountInfo.pageType = pageType
        CoreManager.getCore(IGiftCore::class.java).requestGiftInfos(true)
        StatisticManager.get().userId = currentAccountInfo.uid
    }
    AuthService.shared.oauthTicket(params)
        .subscribeAndObserve({
            // A null reply skips the AppConfig update, but null is still stored in ticketInfo and
            // saved to DemoCache.
            ticketInfo = it
            it?.let {
                if (ticketInfo.tickets != null && ticketInfo.tickets.size > 0) {
                    AppConfig.ticket = ticketInfo.tickets[0].ticket
                }
            }
            DemoCache.saveTicketInfo(ticketInfo)
            currentAccountInfo.pageType = pageType
            // Clients hear "onLogin" before the IM login call starts.
            CoreManager.notifyClients(IAuthClient::class.java, "onLogin", currentAccountInfo)
            // The IM session goes with the account: the uid logs in there with its NetEase token.
            CoreManager.getCore(IIMLoginCore::class.java).login(currentAccountInfo.uid.toString(), currentAccountInfo.netEaseToken, false)
            CoreManager.getCore(IGiftCore::class.java).requestGiftInfos(true)
            StatisticManager.get().userId = currentAccountInfo.uid
        }, {
            LogUtil.e("AuthCoreImpl", it.localizedMessage)
            // reset() runs before "onLogout" is sent.
            reset()
            CoreManager.notifyClients(IAuthClient::class.java, "onLogout")
        }).addTo(CompositeDisposable())
}
