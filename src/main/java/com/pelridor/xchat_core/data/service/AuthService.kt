/*
 * Wraps two auth server calls, each unwrapped by mapServiceResult. One exchanges OAuth parameters
 * for a ticket, and the other checks whether a third-party account is bound to a uid. A single
 * shared instance is exposed in the companion.
 */
package com.pelridor.xchat_core.data.service

import reactive.ApiCall
import com.pelridor.xchat_core.auth.TicketInfo
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.user.bean.BindInfo
import com.pelridor.xchat_framework.util.mapServiceResult

class AuthService constructor() {
    fun oauthTicket(params: Map<String, String>): ApiCall<TicketInfo> {
        return mapServiceResult(RxNet.get().serverApi.oauthTicket(params))
    }

    /**
     * 监测第三方是否已经绑定用户
     */
    fun userBindStatus(optMode: String?, uid: Long): ApiCall<BindInfo> {
        return mapServiceResult(RxNet.get().serverApi.userBindStatus(optMode = optMode, uid = uid), raisingServiceException = true)
    }

    companion object {
        const val TAG = "AuthService"

        val shared: AuthService = AuthService()
    }
}
