/*
 * Asks the server to deliver an outside push from one user to another, and defines the integer
 * codes for its type. The ApiCall yields the raw ServiceResult, without mapServiceResult.
 */
package com.pelridor.xchat_core.data.service

import androidx.annotation.IntDef
import reactive.ApiCall
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_framework.http_image.result.ServiceResult

/**
 * 通知中心
 */
class NotificationService {

    companion object {

        /**
         * Created on first access of shared.
         */
        val shared by lazy { NotificationService() }
    }

    /**
     * 请求外部推送
     *
     * @param type 对应 [OutsidePushType]
     * @param targetUid 接收方Uid
     */
    fun requestOutsidePush(
        uid: Long,
        targetUid: Long,
        title: String,
        content: String,
        extra: String? = null,
        @OutsidePushType type: Int
    ): ApiCall<ServiceResult<String>> {

        // Arguments are passed by position, with type placed before extra, matching
        // clientOutsidePush's order rather than this method's.
        return RxNet.get().serverApi.clientOutsidePush(uid, targetUid, title, content, type, extra);
    }

    /**
     * 外部推送类型
     */
    @IntDef(
        OutsidePushType.STRANGER_SAY_HI,
        OutsidePushType.FRIEND_IM,
        OutsidePushType.SYSTEM_ASSISTANT
    )
    @Retention(AnnotationRetention.RUNTIME)
    annotation class OutsidePushType {

        companion object {

            /**
             * 陌生人私聊
             */
            const val STRANGER_SAY_HI = 10

            /**
             * 好友私聊
             */
            const val FRIEND_IM = 11

            /**
             * 系统小助手
             */
            const val SYSTEM_ASSISTANT = 12

            /**
             * 系统授权房（被邀请上麦）
             */
            const val SYSTEM_ROOM_INVITATION = 16

            /**
             * 跳转房间
             */
            const val SKIP_TYPE_ROOM = 2

            /**
             * 跳转网页
             */
            const val SKIP_TYPE_WEB = 1

            /**
             * 跳转页面
             */
            const val SKIP_TYPE_PAGE = 3
        }
    }

}
