/*
 * Extension functions for MainActivity that start the sign-in, reward, banner and theme requests
 * and hand each result to an activity callback, with most subscriptions added to
 * mCompositeDisposable. The theme path is the longest: getAppTheme, then hasValidTheme (which also
 * switches ThemeManager on or off), then prepareThemePackage, which downloads and unzips the
 * package or reuses its folder, then publishThemeUpdate, which posts the bundle on
 * UserService.updateEventRelay. The file also caches the current user and shows the birthday
 * dialog.
 */
@file:JvmName("MainActivityKt")

package com.pelridor.selnerex

import android.content.Context
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils

import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler
import com.netease.nimlib.sdk.mixpush.NIMPushClient
import com.pelridor.selnerex.ui.happybirthday.HappyBirthdayTipsDialog
import com.pelridor.selnerex.ui.homepartyroom.dialog.userintroduction.PreloadModel
import com.pelridor.selnerex.ui.hot.ActivityBanner
import com.pelridor.selnerex.utils.UserInfoCache
import com.pelridor.xchat_core.bean.ClientGetThemeResponse
import com.pelridor.xchat_core.data.service.AppService
import com.pelridor.xchat_core.data.service.PurchaseService
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.home.BannerInfo
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_framework.util.subscribeSafely
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.io.File
import java.util.zip.ZipFile
import schedulers.RxSchedulers
import theme.ThemeBundle
import theme.ThemeManager

/**
 * Does nothing when the presenter or its current user info is null.
 */
internal fun MainActivity.cacheCurrentUserInfo() {
    mvpPresenter?.currentUserInfo?.let {
        UserInfoCache.saveUserInfo(it)
    }
}

/**
 * 签到礼物
 */
internal fun MainActivity.requestDutyReceiveSignIn(showNext: Boolean) {
    // Codes 10214 and 10090 toast the server message; 10214 closes the sign-in dialog, and 10090
    // opens the next dialog only when showNext is true. Every other code goes to showSignGift.
    UserService.shared.dutyReceiveSignIn(mvpPresenter.currentUserId).subscribeSafely({
        when (it.code) {
            10214, 10090 -> {
                toast(it.message)
                when (it.code) {
                    10214 -> dismissSignInDialog()
                    10090 -> if (showNext) showNextDialog()
                }
            }
            else -> showSignGift(it.data, showNext)
        }
    }, { toast(it.localizedMessage) }).addTo(mCompositeDisposable)
}

internal fun MainActivity.loadActivityBanners() {
    // Each BannerInfo is turned into an ActivityBanner before getActivityBannerSuccess sees the
    // list.
    PurchaseService.shared.purchaseActivities(type = 4)
            .map { it.convertBanners() }
            .subscribeSafely({ getActivityBannerSuccess(it) }).addTo(mCompositeDisposable)
}

private fun List<BannerInfo>.convertBanners() = map { ActivityBanner.from(it) }

/**
 * 每日签到奖励
 */
internal fun MainActivity.requestDailySignInReward(showNext: Boolean) {
    // Errors only toast; showNext reaches getSignInResponseSuccess only on success.
    UserService.shared.dailySignInRewards().subscribeSafely({
        getSignInResponseSuccess(it, showNext)
    }, { toast(it.localizedMessage) }).addTo(mCompositeDisposable)
}

internal fun MainActivity.requestNewcomerRewards() {
    UserService.shared.newcomerRewards(mvpPresenter.currentUserId)
            .subscribeSafely({ getNewcomerRewardsSuccess(it) }, {
                toast(it.localizedMessage)
                dismissDialog()
            }).addTo(mCompositeDisposable)
}

internal fun MainActivity.refreshRechargeStatus2() {
    // Nothing is subscribed here, so nothing is added to mCompositeDisposable.
    PurchaseService.shared.refreshRechargeStatus()
}

/**
 * 获取App主题样式
 */
internal fun MainActivity.loadAppTheme() {
    // A new handler is registered on every call, and it returns false from both callbacks.
    NIMPushClient.registerMixPushMessageHandler(object : MixPushMessageHandler {
        override fun onNotificationClicked(context: Context?, data: MutableMap<String, String>?): Boolean {
            return false
        }

        override fun cleanMixPushNotifications(type: Int): Boolean {
            return false
        }
    })
    val service = AppService.shared
    val presenter = mvpPresenter
    // Country and user id are passed as null when the presenter or its user info is missing.
    service.getAppTheme(presenter?.currentUserInfo?.country, presenter?.currentUserId)
            .filter { it.hasValidTheme }
            .map { it.prepareThemePackage() }
            .subscribeOn(RxSchedulers.scheduler())
            .observeOn(RxSchedulers.scheduler())
            .subscribe({
                // This runs on the RxSchedulers thread; download or unzip errors end in
                // logSkinError.
                it.publishThemeUpdate()
            }, { logSkinError(it) }).addTo(CompositeDisposable())
}

private fun logSkinError(e: Throwable) = LogUtil.e("ISkinSubscriber", e.localizedMessage)

/**
 * The getter has side effects on every read. For example, switch true with zipUrl "" gives false,
 * clears ThemeManager, disables it and filters the response out.
 */
private val ClientGetThemeResponse.hasValidTheme: Boolean
    get() {
        val supported = switch && !zipUrl.isNullOrEmpty()
        if (!supported) ThemeManager.clear()
        ThemeManager.setEnabled(supported)
        return supported
    }

private fun ClientGetThemeResponse.prepareThemePackage(): ThemeBundle {
    val themeDir = ThemeManager.getFolderPath(id)
    var themeFiles: List<String>? = null
    // The zip's presence marks the theme as already fetched, so the folder is listed instead of
    // downloaded again.
    val zipFile = File("$themeDir.zip")
    if (!zipFile.exists()) {
        // zipUrl is non-empty here because hasValidTheme checked it; blockingGet holds the
        // scheduler thread until the download ends.
        val download = RxNet.get().serverApi.download(url = zipUrl!!)
                .blockingGet()
        download.use {
            FileIOUtils.writeFileFromIS(zipFile, it.byteStream())
        }
        themeFiles = unzipThemePackage(zipFile, themeDir).map { it.absolutePath }
    } else {
        themeFiles = FileUtils.listFilesInDir(themeDir).map { it.absolutePath }
    }
    // Deleting the zip makes the next call download the package again.
    if (themeFiles.isNullOrEmpty()) {
        //清理老的可能解压失败的包
        zipFile.delete()
    }
    // The bundle is created and saved even when themeFiles is empty; publishThemeUpdate then drops
    // it.
    return ThemeBundle.create(this, themeFiles).apply { ThemeManager.saveBundle(this) }
}

private fun unzipThemePackage(zipFile: File, destDir: String): List<File> {
    val baseDir = File(destDir).canonicalFile
    val files = mutableListOf<File>()
    ZipFile(zipFile).use { zip ->
        for (entry in zip.entries()) {
            val target = File(baseDir, entry.name).canonicalFile
            // Entries that resolve outside baseDir, such as "../x", are skipped; the separator
            // stops a sibling such as "themeX" from matching base "theme".
            if (target != baseDir && !target.path.startsWith(baseDir.path + File.separator)) continue
            if (entry.isDirectory) {
                target.mkdirs()
            } else {
                target.parentFile?.mkdirs()
                zip.getInputStream(entry).use { input ->
                    target.outputStream().use { output -> input.copyTo(output) }
                }
            }
            // Directories are listed too, not only files.
            files.add(target)
        }
    }
    return files
}

private fun ThemeBundle.publishThemeUpdate() {
    // Only a bundle with at least one path is posted, as a THEME pair.
    if (!filePaths().isNullOrEmpty()) {
        UserService.shared.updateEventRelay.accept(UserService.UpdateEvent.THEME to this)
    }
}

internal fun MainActivity.showBirthdayTipsIfNeeded() {
    val cui = mvpPresenter.currentUserInfo
    // isBirthdayPop must be exactly false; null counts as no popup.
    if (cui?.isBirthday == true && cui.isBirthdayPop == false) {
        HappyBirthdayTipsDialog(this, PreloadModel.from(cui)).also {
            it.setDelegate(this)
        }.show()
    }
}
