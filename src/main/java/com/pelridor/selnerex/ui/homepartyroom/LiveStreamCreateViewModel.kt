/*
 * Holds the state of a live stream creation screen. A mode flow, 3 or 6, picks which cover URL and
 * flag pair updateCoverUrl writes and the cover getters read. requestRoomInfo fills one of two
 * room flows, chosen by whether the fetched room is a video room. A gif cover guide flag is cached
 * in memory over MmkvPrefs. Rx subscriptions gather in disposables and are disposed in onCleared.
 */
package com.pelridor.selnerex.ui.homepartyroom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveStreamCreateViewModel : ViewModel() {
    companion object
    /**
     * Starts at 3, so a new instance reports isVideoMode and routes cover updates to the video
     * slot.
     */
    @get:JvmName("modeStateFlow")
    private val modeState: MutableStateFlow<Int> = MutableStateFlow(3)
    private val audioRoomInfo: MutableStateFlow<RoomInfo?> = MutableStateFlow(null)
    private val videoRoomInfo: MutableStateFlow<RoomInfo?> = MutableStateFlow(null)
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var videoCoverUrl: String? = null
    private var gifCoverUrl: String? = null
    private var videoCoverFlag: Boolean = false
    private var gifCoverFlag: Boolean = false
    /**
     * Starts at 1, the value isTaskEntranceEnabled tests for.
     */
    private val taskEntranceState: MutableStateFlow<Int> = MutableStateFlow(1)
    /**
     * null means not yet read from MmkvPrefs; once set, getShowGifCoverGuide answers from it
     * without touching storage.
     */
    private var gifCoverGuide: Boolean? = null

    /**
     * The getters hand out the mutable flows themselves, so callers can write values as well as
     * observe them.
     */
    fun getModeState(): MutableStateFlow<Int> {
        return modeState
    }

    fun getAudioRoomInfo(): MutableStateFlow<RoomInfo?> {
        return audioRoomInfo
    }

    fun getVideoRoomInfo(): MutableStateFlow<RoomInfo?> {
        return videoRoomInfo
    }

    fun getTaskEntranceState(): MutableStateFlow<Int> {
        return taskEntranceState
    }

    fun isVideoMode(): Boolean {
        return modeState.value == 3
    }

    fun isAlternateMode(): Boolean {
        return modeState.value == 6
    }

    fun switchToVideoMode() {
        modeState.value = 3
    }

    fun switchToAlternateMode() {
        modeState.value = 6
    }

    fun setTaskEntranceState(state: Int) {
        taskEntranceState.value = state
    }

    fun isTaskEntranceEnabled(): Boolean {
        return taskEntranceState.value == 1
    }

    /**
     * Fetches with the logged uid as both uid and visitor, on the io scheduler, delivering on the
     * main thread. A failed or empty result leaves both flows unchanged, and errors are only
     * logged.
     */
    fun requestRoomInfo(roomType: Int) {
        val currentLoggedUid = AvRoomDataManager.get().getCurrentLoggedUid()
        val disposable = RxNet.get().serverApi
            .roomGet(
                uid = currentLoggedUid,
                visitorUid = currentLoggedUid,
                roomType = roomType
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: ServiceResult<RoomInfo> ->
                if (result.isSuccess() && result.getData() != null) {
                    val roomInfo = result.getData()!!
                    if (roomInfo.isVideoRoom()) {
                        this.videoRoomInfo.value = roomInfo
                    } else {
                        this.audioRoomInfo.value = roomInfo
                    }
                }
            }, { e: Throwable ->
                LogUtil.e("LiveStreamCreateViewMod", "getRoomInfo error:" + e.message)
            })
        // Kept so onCleared can cancel a request still in flight.
        disposables.add(disposable)
    }

    fun getShowGifCoverGuide(onResult: (Boolean) -> Unit) {
        val guide = this.gifCoverGuide
        if (guide != null) {
            onResult.invoke(guide)
            return
        }
        // Reads the stored flag on IO with default true, caches it, then calls onResult on the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
                    val showGuide = MmkvPrefs.get("key_show_gif_cover_guide", true) as Boolean
                    setGifCoverGuide(showGuide)
                    withContext(Dispatchers.Main) {
                        onResult.invoke(showGuide)
                    }
                }
    }

    fun setGifCoverGuide(j: Boolean?) {
        this.gifCoverGuide = j
    }

    fun saveShowGifCoverGuide() {
        // The cache is set before the write, so later getShowGifCoverGuide calls return false even
        // while the write is pending.
        this.gifCoverGuide = false
        viewModelScope.launch(Dispatchers.IO) {
                MmkvPrefs.putSafely("key_show_gif_cover_guide", false)
            }
    }

    /**
     * Mode 3 writes the video slot and mode 6 the gif slot; any other mode drops the update.
     */
    fun updateCoverUrl(url: String, f: Boolean) {
        if (modeState.value == 3) {
            this.videoCoverUrl = url
            this.videoCoverFlag = f
        } else {
            if (modeState.value == 6) {
                this.gifCoverUrl = url
                this.gifCoverFlag = f
            }
        }
    }

    fun getCoverUrl(): String? {
        if (modeState.value == 3) {
            return this.videoCoverUrl
        } else {
            // Any mode other than 3 reads the gif slot, including modes updateCoverUrl ignores.
            return this.gifCoverUrl
        }
    }

    fun getCoverFlag(): Boolean {
        if (modeState.value == 3) {
            return this.videoCoverFlag
        } else {
            return this.gifCoverFlag
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops pending roomGet subscriptions; the coroutines end with viewModelScope.
        disposables.dispose()
    }
}
