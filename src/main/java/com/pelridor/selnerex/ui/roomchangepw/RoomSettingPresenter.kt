/*
 * Presenter for room settings: each public method sends one request through RoomSettingModel or
 * PriteRixModel and forwards the asynchronous result to a RoomInfoView callback. Results reach the
 * view only while mvpView is non-null, so responses arriving after detach are dropped. Two
 * callback styles appear: OkHttpManager.MyCallBack hands over a raw ServiceResult that each method
 * checks for null, isSuccess and data itself, while HttpRequestCallBack has already split success
 * from failure. No state other than the two model instances is kept between calls, so the methods
 * can be called in any order.
 */
package com.pelridor.selnerex.ui.roomchangepw

import com.pelridor.selnerex.R
import com.pelridor.xchat_core.BaseMvpPresenter
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.net.rxnet.callback.HttpRequestCallBack
import com.pelridor.xchat_core.libcommon.net.statistic.StatisticManager
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.room.model.PriteRixModel
import com.pelridor.xchat_core.room.model.RoomSettingModel
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.config.BasicConfig
import ralvirio.RoomInfoView

class RoomSettingPresenter : BaseMvpPresenter<RoomInfoView>() {

    private val mRoomSettingModel = RoomSettingModel()
    private val mPartyModel = PriteRixModel()

    /**
     * Success is reported as onRoomLeft; on failure the server code is forwarded, or -1 when the
     * request threw or the response was null.
     */
    fun buyRoomPassword() {
        mRoomSettingModel.buyRoomPwd(object : OkHttpManager.MyCallBack<ServiceResult<*>>() {
            override fun onError(e: Exception) {
                mvpView?.onRoomError(-1, e.message ?: "unknown error")
            }

            override fun onResponse(response: ServiceResult<*>?) {
                // A null response counts as a failure with code -1 and "unknown error".
                if (response != null && response.isSuccess) {
                    mvpView?.onRoomLeft()
                } else {
                    mvpView?.onRoomError(response?.code ?: -1, response?.message ?: "unknown error")
                }
            }
        })
    }

    /**
     * On success the Int result goes to onCodeReceived, with 0 standing in for null data;
     * exceptions and failed responses go to onNameChanged.
     */
    fun requestMicStatus(uid: String?) {
        mRoomSettingModel.requestMicStatus(uid, object : OkHttpManager.MyCallBack<ServiceResult<Int>>() {
            override fun onError(e: Exception) {
                mvpView?.onNameChanged(e.localizedMessage)
            }

            override fun onResponse(response: ServiceResult<Int>?) {
                mvpView?.apply {
                    if (response != null && response.isSuccess) {
                        onCodeReceived(response.data ?: 0)
                    } else {
                        onNameChanged(response?.errorMessage ?: "unknown error")
                    }
                }
            }
        })
    }

    fun requestMemberPayMoney(uid: String?) {
        mRoomSettingModel.requestMemberPayMoney(uid, object : OkHttpManager.MyCallBack<ServiceResult<String>>() {
            override fun onError(e: Exception) {

            }

            override fun onResponse(response: ServiceResult<String>?) {
                mvpView?.apply {
                    // Only a successful response with non-null data reaches the view; a failed
                    // response or null data produces no callback.
                    if (response != null && response.isSuccess && response.data != null) {
                        onPasswordChanged(response.data!!)
                    }
                }
            }
        })
    }

    fun updateMicStatus(roomUid: Long, micStatus: Int) {
        // Both ids are sent as strings, for example roomUid 1024 becomes "1024".
        mRoomSettingModel.updateMicStatus(roomUid.toString(), micStatus.toString(), object : OkHttpManager.MyCallBack<ServiceResult<*>>() {
            override fun onError(e: Exception) {
                mvpView?.onNoticeChanged(e.localizedMessage)
            }

            override fun onResponse(response: ServiceResult<*>?) {
                mvpView?.apply {
                    if (response != null && response.isSuccess) {
                        // Echoes the requested micStatus back, not a value read from the response.
                        onCountChanged(micStatus)
                    } else if (response != null) {
                        onNoticeChanged(response.errorMessage)
                    }
                }
            }
        })
    }


    fun updateRoomPayMoney(roomPayPwd: String?) {
        mRoomSettingModel.updateRoomPayMoney(roomPayPwd, object : OkHttpManager.MyCallBack<ServiceResult<RoomInfo>>() {

            override fun onError(e: Exception) {
                mvpView?.onNoticeChanged(e.message
                        ?: "unknown error")
            }

            override fun onResponse(response: ServiceResult<RoomInfo>?) {
                mvpView?.apply {
                    if (response != null && response.isSuccess && response.data != null) {
                        // The returned RoomInfo goes to onRoomEntered; a success with null data
                        // falls to the error branch with the response's errorMessage.
                        onRoomEntered(response.data!!)
                    } else if (response != null) {
                        onNoticeChanged(response.errorMessage)
                    }
                }
            }
        })
    }

    fun updateRoomAvatar(updateUrl: String?) {
        mRoomSettingModel.updateRoomAvatar(updateUrl, object : HttpRequestCallBack<RoomInfo>() {
            override fun onSuccess(message: String, response: RoomInfo?) {
                // Both outcomes close the progress dialog first; a success without a RoomInfo only
                // closes it.
                if (mvpView != null) {
                    mvpView!!.dismissDialog()
                    if (response != null) {
                        mvpView!!.onRoomLocked(response)
                    }
                }
            }

            override fun onFailure(code: Int, msg: String) {
                if (mvpView != null) {
                    mvpView!!.dismissDialog()
                    mvpView!!.toast(msg)
                }
            }
        })
    }

    fun updateCharmSwitch(roomId: Long, isShowCharm: Boolean) {
        // Same dialog and toast handling as updateRoomAvatar, but the updated room goes to
        // onRoomClosed.
        mRoomSettingModel.updateCharmSwitch(roomId, isShowCharm, object : HttpRequestCallBack<RoomInfo>() {
            override fun onSuccess(message: String, response: RoomInfo?) {
                if (mvpView != null) {
                    mvpView!!.dismissDialog()
                    if (response != null) {
                        mvpView!!.onRoomClosed(response)
                    }
                }
            }

            override fun onFailure(code: Int, msg: String) {
                if (mvpView != null) {
                    mvpView!!.dismissDialog()
                    mvpView!!.toast(msg)
                }
            }
        })
    }

    fun updateVipSeatSwitch(roomId: Long, isShowVipSeat: Boolean) {
        // The map carries only the new state, as "enabled" or "disabled".
        val params = HashMap<String, String>(2).apply {
            put("new_state", if (isShowVipSeat) "enabled" else "disabled")
        }
        // Logged before the request is sent, so the event is recorded even if the update later
        // fails.
        StatisticManager.get().onEvent("vip_seat_display_toggle_2200", params)
        // Same dialog and toast handling as the other HttpRequestCallBack methods, with the result
        // going to onRoomUpdated.
        mRoomSettingModel.updateVipSeatSwitch(roomId, isShowVipSeat, object : HttpRequestCallBack<RoomInfo>() {
            override fun onSuccess(message: String, response: RoomInfo?) {
                if (mvpView != null) {
                    mvpView!!.dismissDialog()
                    if (response != null) {
                        mvpView!!.onRoomUpdated(response)
                    }
                }
            }

            override fun onFailure(code: Int, msg: String) {
                if (mvpView != null) {
                    mvpView!!.dismissDialog()
                    mvpView!!.toast(msg)
                }
            }
        })
    }

    fun updateRoomInfo(title: String, desc: String?, password: String?, roomTag: String?,
                       tag: Int, backId: String?, micNum: Int) {
        // Only an exactly empty title is replaced: with nickname "Ann", "" becomes "Ann" followed
        // by the room_who string; with no current user "" is sent as is, and " " is kept.
        val updateTitle = if ("" == title) {
            val userInfo = currentUserInfo
            if (null == userInfo) title else userInfo.getNick() + BasicConfig.INSTANCE.appContext.resources.getString(R.string.room_who)
        } else {
            title
        }
        // All other arguments are passed through unchanged.
        mRoomSettingModel.updateRoomInfo(updateTitle, desc, password, roomTag, tag, backId, micNum,
                object : OkHttpManager.MyCallBack<ServiceResult<RoomInfo?>?>() {
                    override fun onError(e: Exception) {
                        mvpView?.onNoticeChanged(e.message
                                ?: "unknown error")
                    }

                    override fun onResponse(response: ServiceResult<RoomInfo?>?) {
                        mvpView?.let {
                            // A success with null data falls to the else branch and reports the
                            // response's errorMessage.
                            if (response != null && response.isSuccess && response.data != null) {
                                it.onRoomEntered(response.data!!)
                            } else if (response != null) {
                                it.onNoticeChanged(response.errorMessage)
                            }
                        }
                    }
                })
    }

    /**
     * Admin counterpart of updateRoomInfo with the same blank-title rule; RoomChangePwActivity
     * passes the room's uid as roomId.
     */
    fun updateRoomByAdmin(roomId: Long, title: String, desc: String?, password: String?, roomTag: String?,
                          tag: Int, backId: String?, micNum: Int) {
        val updateTitle = if ("" == title) {
            val userInfo = currentUserInfo
            if (null == userInfo) title else userInfo.getNick() + BasicConfig.INSTANCE.appContext.resources.getString(R.string.room_who)
        } else {
            title
        }
        mRoomSettingModel.updateByAdmin(roomId, updateTitle, desc, password, roomTag, tag, backId, micNum,
                object : OkHttpManager.MyCallBack<ServiceResult<RoomInfo?>?>() {
                    override fun onError(e: Exception) {
                        if (mvpView != null) {
                            mvpView!!.onNoticeChanged(e.message ?: "unknown error")
                        }
                    }

                    override fun onResponse(response: ServiceResult<RoomInfo?>?) {
                        if (mvpView != null) {
                            if (response != null && response.isSuccess && response.data != null) {
                                mvpView!!.onRoomEntered(response.data!!)
                            } else {
                                mvpView!!.onNoticeChanged(response?.errorMessage ?: "unknown error")
                            }
                        }
                    }
                })
    }

    fun resetRoomCharm(roomUid: Long) {
        // Uses mPartyModel rather than mRoomSettingModel; both outcomes only toast, showing the
        // server's message on success.
        mPartyModel.getResetRoomCharm(roomUid, object : HttpRequestCallBack<Any?>() {
            override fun onSuccess(message: String, response: Any?) {
                if (mvpView != null) {
                    mvpView!!.toast(message)
                }
            }

            override fun onFailure(code: Int, msg: String) {
                if (mvpView != null) {
                    mvpView!!.toast(msg)
                }
            }
        })
    }
}
