/*
 * Decides whether the logged-in user may chat freely with one peer uid, using a server check and
 * per-peer timestamps kept in SharedPreferences. checkChatLimit must run first. It stores the uid
 * and, on an IO coroutine, fills the flags that limitCurrentUser, limitNumber and setChatRecord
 * read. setChatRecord then records a new conversation for that uid and counts peers contacted on
 * the current calendar day. onFinish callbacks are delivered on the main thread.
 */
package com.netease.nim.uikit.session.activity

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.config.BasicConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.http.GET
import retrofit2.http.QueryMap
import rankinglayout.AppConfig
import java.util.Calendar

class P2PMessageViewModel : ViewModel() {

    companion object {
        private const val TAG = "P2PMessageViewModel"

        const val KEY_LAST_RECORD_TIME = "last_record_time"

        const val KEY_USER_NUMBER = "user_number"
    }

    /**
     * The stored keys are the peer uids, each holding a timestamp, plus the two KEY_ entries for
     * the daily count.
     */
    private val sp: SharedPreferences by lazy {
        BasicConfig.INSTANCE.appContext.getSharedPreferences("p2p_limit", Context.MODE_PRIVATE)
    }

    private var noLimitChat = false

    private var limitChat = true

    private var followMe = false

    private var uid: String? = null

    private var userNumber = 0

    /**
     * Uses the device's default time zone, so 23:59 and 00:01 of the next day count as different
     * days.
     */
    private fun areTimestampsInSameDay(timestamp1: Long, timestamp2: Long): Boolean {
        val calendar1 = Calendar.getInstance()
        calendar1.timeInMillis = timestamp1

        val calendar2 = Calendar.getInstance()
        calendar2.timeInMillis = timestamp2

        return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
    }

    /**
     * A missing key reads as 0, which makes the elapsed time huge and leaves limitChat false. A
     * record from 23 hours ago keeps it true. The daily count is restored only if the last record
     * was made today; otherwise it restarts at 0.
     */
    private fun checkChatRecord(record: String) {
        val recordTime = sp.getLong(record, 0L)

        val chatRecord = System.currentTimeMillis() - recordTime
        limitChat = chatRecord < 24 * 60 * 60 * 1000

        val lastRecordTime = sp.getLong(KEY_LAST_RECORD_TIME, 0L)
        userNumber = if (areTimestampsInSameDay(System.currentTimeMillis(), lastRecordTime)) {
            sp.getInt(KEY_USER_NUMBER, userNumber)
        } else {
            0
        }
    }

    fun checkChatLimit(uid : String, onFinish: (() -> Unit)? = null) {
        this.uid = uid
        // Reset before the async work, so until the request ends, or after it fails or returns a
        // non-200 code, the peer reads as limited.
        limitChat = true
        followMe = false
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val user = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo!!
                if (user.experLevel in AppConfig.chatLevelLimitLeft..AppConfig.chatLevelLimitRight) {
                    // Writes go into the map that defaultParam returns, so this cast requires that
                    // map to be mutable.
                    val params = CommonParamUtil.defaultParam as MutableMap<String, String>
                    params["uid"] = uid
                    params["isLikeUid"] = user.uid.toString()
                    val v = RxNet.create(ServerApi::class.java).isLike(params)
                    if (v.code == 200) {
                        followMe = v.data!!
                        // When the server reports true, no record lookup is made and the daily
                        // count keeps its previous value.
                        if (!followMe) {
                            checkChatRecord(uid)
                        } else {
                            limitChat = false
                        }
                    }
                } else {
                    // Users outside the level range chat without limits
                    noLimitChat = true
                    limitChat = false
                    userNumber = 0
                    // This return skips onFinish below, so onFinish is invoked here first. A thrown
                    // exception does not skip it, so onFinish still runs after a failure.
                    onFinish?.let { withContext(Dispatchers.Main) { it() } }
                    return@launch
                }
                LogUtil.d(TAG, "checkFollowMe limitChat: $limitChat")
            } catch (e : Exception) {
                LogUtil.d(TAG, "checkFollowMe failed")
            }
            onFinish?.let { withContext(Dispatchers.Main) { it() } }
        }
    }

    fun limitCurrentUser() = limitChat

    /**
     * True once three or more peers have been recorded today.
     */
    fun limitNumber() = userNumber >= 3

    /**
     * Uses the uid stored by the last checkChatLimit. Because limitChat is set to true here,
     * repeated calls for the same peer return early and count the peer only once.
     */
    fun setChatRecord() {
        if (noLimitChat || limitChat || followMe) {
            return
        }
        limitChat = true
        userNumber++
        viewModelScope.launch(Dispatchers.IO) {
            // commit writes synchronously, which is why it runs on the IO dispatcher. The peer
            // timestamp and the day marker share one batch.
            sp.edit()
                .putLong(uid, System.currentTimeMillis())
                .putInt(KEY_USER_NUMBER, userNumber)
                .putLong(KEY_LAST_RECORD_TIME, System.currentTimeMillis())
                .commit()
        }
    }

    /**
     * Called with the peer as uid and the logged-in user as isLikeUid. The boolean data becomes
     * followMe.
     */
    interface ServerApi {
        @GET("/fans/islike")
        suspend fun isLike(@QueryMap params : Map<String, String>): ServiceResult<Boolean>
    }
}
