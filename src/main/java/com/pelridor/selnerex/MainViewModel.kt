/*
 * Holds state for the main screen and exposes it through flows: a state flow for the daily-fetched
 * thank-letter list, and two shared flows that tell the hot list to scroll to top or to show and
 * then hide a double-click tip. The letter fetch is throttled by a date stored in MMKV, so repeat
 * calls on the same day return before any network work. The integrity flow has two stages:
 * playIntegrityApi prepares a token provider after a delay and hands it to
 * uploadPlayIntegrityToken, which requests a token bound to the user id and posts it to the
 * server. All background work runs in viewModelScope.
 */
package com.pelridor.selnerex

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RoomApi
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.DateTimeUtils
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import couple.bean.CpBadgeBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class MainViewModel : ViewModel() {
    /**
     * Resolved on first access and then kept, so this instance does not see a user who logs in
     * later; while it is null, the uid sent to the server is the text "null".
     */
    val cachedUser: UserInfo? by lazy {
        CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
    }

    /**
     * Null means nothing has loaded yet or clearLetterConfig reset it; a value is set only from a
     * successful response.
     */
    val letterConfigFlow = MutableStateFlow<List<CpBadgeBean>?>(null)
    /**
     * With no replay, an emit reaches only collectors already subscribed; if there are none, the
     * value is dropped.
     */
    val doubleClickTipsFlow = MutableSharedFlow<Boolean> ()
    val returnToTopFlow = MutableSharedFlow<Boolean> ()
    private val apiService by lazy {
        RoomApi.getInstance()
    }

    var timestamp: Long = 0
        set(value) {
            field = value
        }
    private var integrityStarted = false


    fun clearLetterConfig() {
        letterConfigFlow.value = null
    }

    fun fetchLetterConfigOncePerDay() {
        // 防止每次App启动都获取新的请求
        viewModelScope.launch(Dispatchers.IO) {
            val shortToday = DateTimeUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
            // Both strings use the same yyyy-MM-dd pattern, so the throttle works by day and not
            // by hours elapsed.
            val toadyRequest = MmkvPrefs.get(LETTER_CONFIG_LAST_REQUEST_DATE_MMKV, "") as String
            if (shortToday == toadyRequest) {
                LogUtil.d("MainViewModel", "fetchLetterConfigOncePerDay: limit request")
                return@launch
            }
            try {
                val params = CommonParamUtil.getDefaultParam().apply {
                    put("uid", cachedUser?.uid.toString())
                }
                val response = apiService.getThankLetters(params)
                LogUtil.d("MainViewModel", "fetchLetterConfigOncePerDay: $response")
                // The date is stored as soon as any response arrives and before isSuccess is
                // checked, so a reply with a failed status still uses up the day; if the call
                // throws, this line is skipped and the next call retries.
                MmkvPrefs.putSafely(LETTER_CONFIG_LAST_REQUEST_DATE_MMKV, shortToday)

                if (response.isSuccess) {
                    letterConfigFlow.value = response.data
                }
            } catch (e: Exception) {
                // 网络请求失败时不更新状态，保持原有状态
            }
        }
    }

    fun hotListReturnToTop(){
        viewModelScope.launch {
            returnToTopFlow.emit(true)
        }
    }

    /**
     * True is emitted first so the tip shows at once, then the shown flag is persisted, and false
     * follows about three seconds later; Thread.sleep blocks an IO thread for that wait instead of
     * suspending.
     */
    fun showHotListDoubleClickTips() {
        viewModelScope.launch {
            doubleClickTipsFlow.emit(true)
            withContext(Dispatchers.IO) {
                MmkvPrefs.putSafely(HOT_TAB_DOUBLE_CLICK_RETURN_TOP_SHOW, true)
                Thread.sleep(3_000L)
            }
            doubleClickTipsFlow.emit(false)
        }
    }

    fun playIntegrityApi(context: Context) {
        // The flag is set on the calling thread before the launch, so a second call returns even
        // while the first is still waiting; it is never reset, so a failed prepare is not retried
        // by this instance.
        if (integrityStarted) return
        integrityStarted = true
        viewModelScope.launch(Dispatchers.IO) {
            // 延迟 2 秒
            delay(2_000)
            // Create an instance of a manager.
            val integrityManager: StandardIntegrityManager = IntegrityManagerFactory.createStandard(context)
            // Returns a Task; listeners added without an executor run on the main thread.
            val integrityTokenProvider = integrityManager.prepareIntegrityToken(
                StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                    .setCloudProjectNumber(300_393_254_123L)
                    .build())
            integrityTokenProvider.addOnSuccessListener { integrityTokenProvider ->
                LogUtil.d("MainViewModel", "prepareIntegrityToken success")
                uploadPlayIntegrityToken(integrityTokenProvider)
            }.addOnFailureListener {
                LogUtil.d("MainViewModel", "prepare integrity token error: ${it.localizedMessage}")
            }
        }
    }

    fun uploadPlayIntegrityToken(integrityTokenProvider: StandardIntegrityManager.StandardIntegrityTokenProvider) {
        viewModelScope.launch (Dispatchers.IO){
            try {
                delay(5_000)
                // The uid string is the request hash, which binds the token to this user; the same
                // text is sent as uid alongside the token.
                val requestHash = cachedUser?.uid.toString()
                val integrityTokenResponse: Task<StandardIntegrityManager.StandardIntegrityToken> =
                    integrityTokenProvider.request(
                        StandardIntegrityManager.StandardIntegrityTokenRequest.builder()
                            .setRequestHash(requestHash)
                            .build())

                integrityTokenResponse.addOnSuccessListener { response ->
                    LogUtil.d("MainViewModel", "integrity token received")
                    // A new IO coroutine is needed because this listener runs outside the
                    // coroutine, on the main thread.
                    viewModelScope.launch(Dispatchers.IO) {
                        try {
                            val params = CommonParamUtil.getDefaultParam().apply {
                                put("uid", cachedUser?.uid.toString())
                                put("token", response.token())
                            }
                            // The server's verdict is only logged; nothing in this class changes
                            // on success or failure.
                            val response = apiService.checkIntegrity(params)
                            if (response.isSuccess)
                                LogUtil.d("MainViewModel", "uploadPlayIntegrityToken success")
                            else
                                LogUtil.d("MainViewModel", "uploadPlayIntegrityToken failed: ${response.message}")
                        } catch (e: Exception) {
                            LogUtil.d("MainViewModel", "uploadPlayIntegrityToken: ", e)
                        }
                    }
                }.addOnFailureListener { e ->
                    LogUtil.d("MainViewModel", "integrity token error: ${e.localizedMessage}")
                }
            } catch (e: Exception) {
                // Catches failures while building or issuing the token request; errors from the
                // Task itself arrive in its failure listener.
                LogUtil.d("MainViewModel", "uploadPlayIntegrityToken: ", e)
            }
        }
    }

    companion object {
        /**
         * MMKV key that holds the date of the last letter config fetch.
         */
        private const val LETTER_CONFIG_LAST_REQUEST_DATE_MMKV = "letter_config_last_request_date"
        /**
         * MMKV key set to true by showHotListDoubleClickTips once the tip has been shown.
         */
        private const val HOT_TAB_DOUBLE_CLICK_RETURN_TOP_SHOW = "hot_tab_double_click_return_top_show"
    }

}
