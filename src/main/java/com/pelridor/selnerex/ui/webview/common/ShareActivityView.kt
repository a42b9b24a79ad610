/*
 * Declares what a share-capable screen must supply to the sharing flow: the host activity and
 * context, a share dialog listener and the image to share. It also requires callbacks that send
 * content to a third platform and report the outcome or a message.
 */
package com.pelridor.selnerex.ui.webview.common

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.pelridor.selnerex.ui.widget.ShareDialog2
import com.pelridor.xchat_core.bean.ActivityShareToThirdPlatform

interface ShareActivityView<T : AppCompatActivity> {
    /**
     * 返回分享的结果
     */
    fun showShareResult(shareInfo: ActivityShareToThirdPlatform)

    /**
     * 获取分享dialog的监听
     */
    fun getShareDialog(): ShareDialog2.ShareListener?

    /**
     * 获取分享的Activity
     */
    fun getActivity(): AppCompatActivity


    fun getBaseContext(): Context?

    /**
     * 分享到第三方
     */
    fun shareToPlatform(context: Context, activityShareInfo: ActivityShareToThirdPlatform)

    fun share(activityShareInfo: ActivityShareToThirdPlatform)

    /**
     * 获取分享成功后的图片
     */
    fun getShareImage(): ImageView

    /**
     * 显示信息
     */
    fun showMessage(text: String?)
}
