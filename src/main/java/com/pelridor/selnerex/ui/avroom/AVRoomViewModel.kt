package com.pelridor.selnerex.ui.avroom

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.RoomUidModel
import com.pelridor.xchat_core.libcommon.listener.CallBack
import com.pelridor.xchat_core.result.TurntableDetails
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.ToastUtils2 as ToastUtils
import kotlinx.coroutines.flow.MutableSharedFlow

class AVRoomViewModel {

    /**
     * No replay or buffer, so emit suspends until every current collector takes the value; with no
     * collectors the value is dropped.
     */
    private val textFlow = MutableSharedFlow<String>()

    private val noticeFlow = MutableSharedFlow<Boolean>()

    /**
     * 获取消息流
     *
     * @return [MutableSharedFlow]
     */
    fun getTextFlow(): MutableSharedFlow<String> = textFlow

    /**
     * 获取通知流
     *
     * @return [MutableSharedFlow]
     */
    fun getNoticeFlow(): MutableSharedFlow<Boolean> = noticeFlow

    /**
     * 关闭转盘成功
     *
     * @property model [AVRoomViewModel]
     */
    internal class CloseTurntableSuccess(
        private val model: AVRoomViewModel
    ) {

        suspend fun invoke() {
            model.getNoticeFlow().emit(true)
        }
    }

    /**
     * 关闭转盘结果
     *
     * @property model    [AVRoomViewModel]
     * @property response 关闭结果
     */
    internal class CloseTurntableMessage(
        private val model: AVRoomViewModel,
        private val response: ServiceResult<TurntableDetails>?
    ) {

        suspend fun invoke() {
            // A null response or null message becomes the literal text "null" through toString(),
            // so collectors always receive a non-null string.
            model.getTextFlow().emit(response?.message.toString())
        }
    }

    /**
     * 通用通知操作，成功
     */
    internal class CommonNotificationSuccess {

        fun invoke() {
            ToastUtils.showLong(BasicConfig.INSTANCE.appContext.getString(R.string.s_1780_the_operation_succeeded))
        }
    }

    /**
     * 通用通知操作，失败
     *
     * @property result 结果
     */
    internal class CommonNotificationFailure(
        private val result: ServiceResult<Any>
    ) {

        fun invoke() {
            // The fallback text is used only when message is null; an empty message is shown as
            // is.
            ToastUtils.showLong(result.message ?: BasicConfig.INSTANCE.appContext.getString(R.string.room_operate_fail))
        }
    }

    /**
     * 通用通知操作，失败
     */
    internal class CommonNotificationDefaultFailure {

        fun invoke() {
            ToastUtils.showLong(BasicConfig.INSTANCE.appContext.getString(R.string.room_operate_fail))
        }
    }

    /**
     * SUD LUDO创建成功
     *
     * @property onSuccess 成功回调
     */
    internal class CreateSudLudoGameSuccess(
        private val onSuccess: (() -> Unit)?
    ) {

        fun invoke() {
            // A null callback makes success a no-op.
            onSuccess?.invoke()
        }
    }

    /**
     * SUD LUDO创建失败
     *
     * @property result 创建结果
     */
    internal class CreateSudLudoGameFailure(
        private val result: ServiceResult<Any>
    ) {

        fun invoke() {
            val message = result.message
            // A null or empty message shows nothing, so this failure can pass without any toast.
            if (!message.isNullOrEmpty()) {
                ToastUtils.showLong(message)
            }
        }
    }

    /**
     * 获取下一批房间列表，成功时只保留大于 0 且不是当前房间的 uid
     *
     * @property result    请求结果
     * @property onSuccess 成功回调
     * @property onError   失败回调
     * @property roomUid   当前房间 uid
     */
    internal class FetchNextRoomListSuccess(
        private val result: ServiceResult<List<RoomUidModel>>,
        private val onSuccess: (List<Long>) -> Unit,
        private val onError: (String?) -> Unit,
        private val roomUid: Long
    ) {

        fun invoke() {
            if (result.isSuccess) {
                val roomUids: MutableList<Long> = ArrayList()
                val data = result.data
                // A success with null data still reaches onSuccess, with an empty list.
                if (data != null) {
                    for (model in data) {
                        val uid = model.getRoomUid()
                        // Keeps server order and does not drop duplicates: uids [0, 5, 12, 5] with
                        // roomUid 12 give [5, 5].
                        if (uid <= 0 || uid == roomUid) continue
                        roomUids.add(uid)
                    }
                }
                onSuccess.invoke(roomUids)
            } else {
                // The message may be null; onError receives it unchanged.
                onError.invoke(result.message)
            }
        }
    }

    /**
     * 获取下一批房间列表，失败
     *
     * @property onError 失败回调
     * @property e       异常
     */
    internal class FetchNextRoomListFailure(
        private val onError: (String?) -> Unit,
        private val e: Exception
    ) {

        fun invoke() {
            onError.invoke(e.message)
        }
    }

    /**
     * 上麦结果回调，仅记录日志
     */
    class UpMicCallback : CallBack<String> {
        override fun onSuccess(data: String) {
            LogUtil.i(TAG, "up mic successful")
        }

        override fun onFail(i: Int, error: String) {
            LogUtil.i(TAG, "up mic failed：$error")
        }

        private val TAG = "AVRoomViewModel"
    }
}
