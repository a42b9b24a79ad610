/*
 * Receives the result of a NIM user-info request. On success it opens a peer-to-peer chat with the
 * returned account and name; failure and exception both show the network-error toast. A null info
 * does nothing.
 */
package com.pelridor.selnerex.ui.user.userinfo

import com.netease.nim.uikit.NimUIKit
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.pelridor.selnerex.R

class UserInfoActivityB(private val activity: UserInfoActivity) : RequestCallback<NimUserInfo> {

    override fun onSuccess(info: NimUserInfo?) {

        info?.run {
            NimUIKit.startP2PSession(activity, account, name, true)
        }
    }

    override fun onFailed(code: Int) {
        activity.toast(activity.getString(R.string.network_error_text))
    }

    override fun onException(e: Throwable?) {
        activity.toast(activity.getString(R.string.network_error_text))
    }

}
