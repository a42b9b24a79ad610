package com.pelridor.selnerex

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.pelridor.xchat_core.common.BaseUrl

/**
 * Opens the app's screens from places that only know what to show (presenters, dialogs, the web
 * pages' JS bridges). Screens are named, not linked, so a caller needn't pull in every screen it
 * may open; the extras are the ones each screen reads.
 */
object PageNavigator {
    private const val UI = "com.pelridor.selnerex.ui."

    @JvmStatic
    fun openMyWallet(context: Context?) = open(context, UI + "wallet.activity.MyWalletNewActivity")

    @JvmStatic
    fun openSetting(context: Context?) = open(context, UI + "setting.SettingActivity")

    @JvmStatic
    fun openRechargeShare(context: Context?) = open(context, UI + "invitation.activity.RechargeShareActivity")

    @JvmStatic
    fun openRegister(context: Context?) = open(context, UI + "register.RegisterActivity")

    @JvmStatic
    fun openForgetPsw(context: Context?) = open(context, UI + "login.ForgetPswActivity")

    @JvmStatic
    fun openUserInfo(context: Context?, userId: Long) = open(context, UI + "user.userinfo.UserInfoActivity") {
        putExtra("userId", userId)
        putExtra("keyOfFromType", 0)
    }

    /** The profile editor of the current user. */
    @JvmStatic
    fun openUserInfoEdit(context: Context?, userId: Long) = open(context, UI + "user.UserInfoModifyActivity")

    @JvmStatic
    fun openPhotoEdit(context: Context?, userId: Long) = open(context, UI + "user.activity.UserModifyPhotoActivity") {
        putExtra("USER_ID", userId)
    }

    @JvmStatic
    fun openModifyPhotos(context: Context?, userId: Long) = open(context, UI + "user.activity.UserModifyPhotosActivity") {
        putExtra("USER_ID", userId)
    }

    /**
     * Edits one text field (pageType 1 nickname, 2 signature); the text comes back to
     * onActivityResult under requestCode.
     */
    @JvmStatic
    fun openModifyInfo(activity: Activity, requestCode: Int, pageType: Int) {
        val intent = Intent().setClassName(activity, UI + "login.ModifyInfoActivity")
            .putExtra("pageType", pageType)
        activity.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun openContactUs(context: Context?) = openWeb(context, BaseUrl.FEEDBACK_CHAT)

    @JvmStatic
    fun openUserAgreement(context: Context?) = openWeb(context, BaseUrl.USER_AGREEMENT)

    @JvmStatic
    fun openRefundPolicy(context: Context?) = openWeb(context, BaseUrl.REFUND_POLICY)

    @JvmStatic
    fun openPrivacyPolicy(context: Context?) = openWeb(context, BaseUrl.USER_PRIVACY_PROTOCOL)

    private fun openWeb(context: Context?, url: String) = open(context, UI + "webview.common.CommonWebViewActivity") {
        putExtra("url", url)
    }

    private fun open(context: Context?, screen: String, extras: Intent.() -> Unit = {}) {
        context ?: return
        val intent = Intent().setClassName(context, screen).apply(extras)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
