/*
 * Drives the user settings screen. Each of four toggle methods calls a UserService endpoint
 * through subscribeAndObserve. On success it writes 1 or 0 into a flag on the cached login user's
 * userConfig, then hands that user to the view. Message restriction changes go through
 * UserSettingModel with an HttpRequestCallBack instead, and copy the server's value onto
 * currentUserInfo. Every outcome reaches the view only through the nullable mvpView, so nothing is
 * reported while it is null.
 */
package com.pelridor.xchat_core.user.presenter

import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.bean.UserUpdateMessageRestrictionResponse
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.model.UserSettingModel
import com.pelridor.xchat_core.user.view.IUserSettingView
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.subscribeAndObserve

import io.reactivex.disposables.CompositeDisposable

import io.reactivex.rxkotlin.addTo

class UserSettingPresenter: BaseMvpPresenter<IUserSettingView>() {
    private val model = UserSettingModel()

    /**
     * On success, isOn true stores 1 and false stores 0. If userConfig is null the write is
     * skipped, but the view still gets updateInfoSuccess.
     */
    fun switchHiStatusNotification(isOn: Boolean) {
       UserService.shared.switchHiStatusNotification(isOn).subscribeAndObserve({
           val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
           if (userInfo != null) {
               userInfo.userConfig?.x10 = if (isOn) 1 else 0
               mvpView?.updateInfoSuccess(userInfo)
           } else {
               // A missing cached login user is reported as a failure using the result's
               // errorMessage, even though the request itself completed.
               mvpView?.updateInfoFail(it.errorMessage)
           }
       }, {
           // Errors from the stream report the throwable's localized message.
           mvpView?.updateInfoFail(it.localizedMessage)
       }).addTo(CompositeDisposable())
    }

    /**
     * Same flow as switchHiStatusNotification but for x11; no updateCacheUserInfo call follows the
     * flag write.
     */
    fun switchImNotificationSwitch(isOn: Boolean) {
        UserService.shared.switchImNotificationSwitch(isOn).subscribeAndObserve({
            val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
            if (userInfo != null) {
                userInfo.userConfig?.x11 = if (isOn) 1 else 0
                mvpView?.updateInfoSuccess(userInfo)
            } else {
                mvpView?.updateInfoFail(it.errorMessage)
            }
        }, {
            mvpView?.updateInfoFail(it.localizedMessage)
        }).addTo(CompositeDisposable())
    }

    fun switchSystemAssistantNotification(isOn: Boolean) {
        UserService.shared.switchSystemAssistantNotification(isOn).subscribeAndObserve({
            val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
            if (userInfo != null) {
                userInfo.userConfig?.x12 = if (isOn) 1 else 0
                // Writes the changed user back through updateCacheUserInfo keyed by its uid, a
                // step the first two switches do not take.
                CoreManager.getCore(IUserCore::class.java).updateCacheUserInfo(userInfo.uid,userInfo)
                mvpView?.updateInfoSuccess(userInfo)
            } else {
                mvpView?.updateInfoFail(it.errorMessage)
            }
        }, {
            mvpView?.updateInfoFail(it.localizedMessage)
        }).addTo(CompositeDisposable())
    }

    /**
     * Mirrors switchSystemAssistantNotification for x13, including the cache write-back before
     * notifying the view.
     */
    fun switchSystemRoomRecommendNotification(isOn: Boolean) {
        UserService.shared.switchSystemRoomRecommendNotification(isOn).subscribeAndObserve({
            val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
            if (userInfo != null) {
                userInfo.userConfig?.x13 = if (isOn) 1 else 0
                CoreManager.getCore(IUserCore::class.java).updateCacheUserInfo(userInfo.uid,userInfo)
                mvpView?.updateInfoSuccess(userInfo)
            } else {
                mvpView?.updateInfoFail(it.errorMessage)
            }
        }, {
            mvpView?.updateInfoFail(it.localizedMessage)
        }).addTo(CompositeDisposable())
    }


    /**
     * Both ids are sent as strings, so receiverId 42 with restriction 1 goes out as "42" and "1".
     */
    fun updateUserMessageSetting(receiverId: Long, messageRestriction: Int) {
        model.updateUserMessageSetting(receiverId.toString(), messageRestriction.toString(),
            object: HttpRequestCallBack<UserUpdateMessageRestrictionResponse>() {
                override fun onSuccess(message: String, response: UserUpdateMessageRestrictionResponse) {
                    // Only messageRestriction is copied from the response. If currentUserInfo is
                    // null the success is dropped and the view hears nothing.
                    currentUserInfo?.let {
                        it.messageRestriction = response.messageRestriction
                        mvpView?.updateInfoSuccess(it)
                    }
                }

                override fun onFailure(code: Int, msg: String) {
                    // Any failure forwards msg to the view, and the numeric code is ignored.
                    mvpView?.updateInfoFail(msg)
                }

            })
    }
}
