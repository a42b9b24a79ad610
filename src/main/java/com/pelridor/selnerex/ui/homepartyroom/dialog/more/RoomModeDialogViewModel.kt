/*
 * Drives a dialog for choosing, buying and applying a room mode and for changing the room's mic
 * seat count. requestRoomModeList fetches and filters the modes on the IO dispatcher and publishes
 * them through roomModes. selectRoomMode stores the chosen item and its first purchase option.
 * requestUpdateRoomMode and buyRoomMode then post requests built from that stored item, so a
 * selection must be made first or they report an empty error at once. Every request emits true on
 * loading when it starts and false when it finishes, and page is a StateFlow that tracks which
 * dialog page is shown.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService
import com.google.gson.annotations.SerializedName
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.microphoneseatsview.MicrophoneSeatsType
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.libcommon.net.rxnet.OkHttpManager
import com.pelridor.xchat_core.libcommon.utils.CommonParamUtil
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.MicConnectUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RoomModeDialogViewModel : ViewModel() {

    /**
     * Reads the current room once, on the first getRoomInfo call, and keeps that value;
     * isCurrentRoomMode and the request methods ask AvRoomDataManager again on each call instead.
     */
    private val roomInfoLazy = lazy { AvRoomDataManager.get().currentRoomInfo }
    /**
     * Set by selectRoomMode or setCurrentItem; requestUpdateRoomMode and buyRoomMode return an
     * empty error without it, and getCountdownText throws without it.
     */
    private var currentItem: RoomModeItem? = null
    private var selectedPurchase: RoomModePurchase? = null
    /**
     * A MutableSharedFlow with no replay, so a list emitted while nothing collects is dropped;
     * collect before calling requestRoomModeList.
     */
    private val _roomModes = MutableSharedFlow<List<RoomModeItem>>()
    private val roomModes = _roomModes.asSharedFlow()
    private val seatTypes = MicrophoneSeatsType.values()

    // Seat layout that matches the current room's mic count
    private var seatType: MicrophoneSeatsType? = seatTypes.firstOrNull { it.seatCount == getRoomInfo()?.micNum }
    private val _updateError = MutableSharedFlow<String?>()
    private val updateError = _updateError.asSharedFlow()
    private val _selectedItem = MutableSharedFlow<RoomModeItem>()
    private val selectedItem = _selectedItem.asSharedFlow()
    /**
     * Starts at 1; the show and back methods set it to 1, 2 or 3.
     */
    private val _page = MutableStateFlow(1)
    private val page = _page.asStateFlow()
    private val _loading = MutableSharedFlow<Boolean>()
    private val loading = _loading.asSharedFlow()
    /**
     * Sent to the server only for mode type 7; initRoomModeStyle seeds it from the room and
     * setRoomModeStyle changes it.
     */
    private var roomModeStyle: Int = 1

    /**
     * Splits milliseconds into days, hours, minutes and seconds by successive division and
     * remainder, e.g. 90,061,000 gives 1 day, then 3,661,000 left gives 1 h, then 61,000 gives 1 m
     * and 1 s, so "1D 01:01:01"; under a day, 3,600,000 gives "01:00:00".
     */
    private fun formatCountdown(remainingMillis: Long): String {
        var t = remainingMillis
        val d = t / (1000 * 60 * 60 * 24)
        t %= (1000 * 60 * 60 * 24)
        val h = t / (1000 * 60 * 60)
        t %= (1000 * 60 * 60)
        val m = t / (1000 * 60)
        t %= (1000 * 60)
        val s = t / 1000

        // The day part and its trailing space appear only when at least one full day remains, and
        // days are not zero-padded.
        val dStr = if (d > 0) "${d}D " else ""

        return String.format(
            "%s%02d:%02d:%02d",
            dStr, h,
            m, s
        )
    }

    /**
     * Compares the live room's roomMode with the item's modeType and returns false when there is
     * no current room.
     */
    fun isCurrentRoomMode(item: RoomModeItem): Boolean {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        return roomInfo != null && roomInfo.roomMode == item.modeType
    }

    fun showPageThree() {
        _page.value = 3
    }

    fun showPageOne() {
        setPage(1)
    }

    /**
     * RoomModeItem does not override equals, so this skips only the very same instance; an equal
     * mode from a later fetch is a new object and passes through.
     */
    fun selectRoomMode(item: RoomModeItem) {
        if (currentItem == item) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Clears the new-icon flag both in the persisted store and in the item. The key must
            // match the one read in requestRoomModeList, so the icon stays hidden after the next
            // fetch.
            if (item.showNewIcon) {
                MicConnectUser.put("room_mode_show_new_icon _ ${item.modeType}", false)
                item.showNewIcon = false
            }
            // Runs inside the IO coroutine, so currentItem changes asynchronously; a request
            // started right after selectRoomMode may still see the previous item.
            setCurrentItem(item)
            _selectedItem.emit(item)
            // The first SKU becomes the default purchase; a null or empty SKU list leaves the
            // previous selectedPurchase in place.
            item.sku?.let { sku ->
                if (sku.isNotEmpty()) {
                    setSelectedPurchase(sku[0])
                }
            }
        }
    }

    fun backToPageOne() {
        setPage(1)
    }

    fun showPageTwo() {
        setPage(2)
    }

    fun requestRoomModeList() {
        viewModelScope.launch(Dispatchers.IO) {
            _loading.emit(true)
            val param = CommonParamUtil.getDefaultParam()
            val roomInfo = AvRoomDataManager.get().currentRoomInfo
            // Null room or user values are interpolated as the text "null" rather than omitted.
            param["roomId"] = "${roomInfo?.roomId}"
            param["uid"] = "${
                CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid
            }"
            try {
                val result = ApiService.getInstance().getRoomModeList(
                    param
                )
                // Loading is cleared before the result is examined, and again in the catch branch,
                // so it is reset on every path.
                _loading.emit(false)
                val data = result?.data
                // A null result, an unsuccessful result, null data and empty data all emit the
                // same empty list, so collectors cannot tell failure from no modes.
                if (result == null || !result.isSuccess || data == null || data.isEmpty()) {
                    _roomModes.emit(emptyList())
                } else {
                    // Keeps mode types 1, 2, 3, 5, 6 and 7 only; type 4 (isCp) and any unknown
                    // type are dropped from the list.
                    val resultData = data.filter {
                        it.isParty() || it.isBirthday() || it.isClassic() || it.isSinging() || it.isCrown() || it.isTruthOrDare()
                    }
                    for (item in resultData) {
                        // Only truth-or-dare items read the persisted flag, which defaults to
                        // true, so the icon shows until selectRoomMode clears it.
                        if (item.isTruthOrDare()) {
                            item.showNewIcon = MicConnectUser.get(
                                "room_mode_show_new_icon _ ${item.modeType}",
                                true
                            ) as Boolean
                        }
                        // Turns the relative countDown into an absolute time at fetch, e.g.
                        // countDown 7,200,000 fetched at T gives T + 7,200,000. isExpired and
                        // getCountdownText later compare this value against the current time.
                        item.endTime = System.currentTimeMillis() + item.countDown
                    }
                    _roomModes.emit(resultData)
                }
            } catch (e: Exception) {
                LogUtil.d("RoomModeDialogViewModel", "requestRoomModeInfo onError")
                _loading.emit(false)
                _roomModes.emit(emptyList())
            }
        }
    }

    fun requestUpdateRoomMode(
        onError: (String) -> Unit,
        onSuccess: () -> Unit
    ) {
        // With nothing selected it calls onError("") right away, with no loading emission and no
        // request.
        val item = currentItem ?: run {
            onError("")
            return
        }
        // The loading emission is launched while the request is posted immediately, without
        // waiting for it.
        viewModelScope.launch {
            _loading.emit(true)
        }
        val param = CommonParamUtil.getDefaultParam()
        param["roomMode"] = "${item.modeType}"
        param["roomType"] = "${AvRoomDataManager.get().currentRoomType}"
        // roomModeStyle is added only for type 7, which isTruthOrDare identifies.
        if (7 == item.modeType) {
            param["roomModeStyle"] = "${roomModeStyle}"
        }
        OkHttpManager.getInstance().doPostRequest(
            UriProvider.updateRoomInfo(),
            param,
            object : OkHttpManager.MyCallBack<ServiceResult<RoomInfo>>() {
                override fun onError(e: Exception) {
                    // Callbacks re-enter viewModelScope, whose default dispatcher is the main
                    // thread, before emitting loading and calling onError or onSuccess.
                    viewModelScope.launch {
                        _loading.emit(false)
                        onError("${e.message}")
                    }
                }

                override fun onResponse(response: ServiceResult<RoomInfo>?) {
                    viewModelScope.launch {
                        _loading.emit(false)
                        // Success requires a non-null response with isSuccess true; a null
                        // response reaches onError with an empty message.
                        if (response?.isSuccess == true) {
                            onSuccess()
                        } else {
                            onError(response?.message ?: "")

                        }
                    }
                }
            }
        )
    }

    fun setCurrentItem(item: RoomModeItem?) {
        currentItem = item
    }

    fun setSelectedPurchase(purchase: RoomModePurchase?) {
        selectedPurchase = purchase
    }

    fun setSeatType(type: MicrophoneSeatsType?) {
        seatType = type
    }

    fun setPage(page: Int) {
        _page.value = page
    }

    /**
     * Reports its outcome through updateError instead of callbacks: null means success, and a
     * string, possibly empty, means failure.
     */
    fun updateMicSeatInfo(micNum: Int) {
        viewModelScope.launch {
            _loading.emit(true)
        }
        val param = CommonParamUtil.getDefaultParam()
        param["micNum"] = "${micNum}"
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        // When the room is not in classic mode, or is unknown, the request also sets roomMode to
        // "1", the value isClassic matches.
        if (roomInfo == null || !roomInfo.isClassicMode) {
            param["roomMode"] = "1"
        }
        param["roomType"] = "${AvRoomDataManager.get().currentRoomType}"

        OkHttpManager.getInstance().doPostRequest(
            UriProvider.updateRoomInfo(),
            param,
            object : OkHttpManager.MyCallBack<ServiceResult<RoomInfo>>() {
                override fun onError(e: Exception) {
                    viewModelScope.launch {
                        _loading.emit(false)
                        _updateError.emit(e.message)
                    }
                }

                override fun onResponse(response: ServiceResult<RoomInfo>?) {
                    viewModelScope.launch {
                        _loading.emit(false)
                        if (response?.isSuccess == true) {
                            _updateError.emit(null)
                        } else {
                            _updateError.emit(response?.message ?: "")
                        }
                    }
                }
            }
        )
    }

    /**
     * dateType defaults to 1, which RoomModePurchase labels as two hours; as in
     * requestUpdateRoomMode, a missing selection calls onError("") with no request.
     */
    fun buyRoomMode(
        buyType: Int,
        dateType: Int = 1,
        onError: (String) -> Unit,
        onSuccess: () -> Unit
    ) {
        val item = currentItem ?: run {
            onError("")
            return
        }
        viewModelScope.launch {
            _loading.emit(true)
        }
        val param = CommonParamUtil.getDefaultParam()
        val userInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
        param["uid"] = "${userInfo?.uid}"
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        param["roomId"] = "${roomInfo?.roomId}"
        param["modeType"] = "${item.modeType}"
        param["buyType"] = "${buyType}"
        param["dateType"] = "${dateType}"
        OkHttpManager.getInstance().doPostRequest(
            UriProvider.buyRoomMode(),
            param,
            object : OkHttpManager.MyCallBack<ServiceResult<Any?>>() {
                // This override receives a nullable exception, so a missing exception or message
                // becomes an empty error string.
                override fun onError(e: Exception?) {
                    LogUtil.i("RoomModeDialogViewModel", "buyRoomMode onError")
                    viewModelScope.launch {
                        _loading.emit(false)
                        onError(e?.message ?: "")
                    }
                }

                override fun onResponse(response: ServiceResult<Any?>?) {
                    LogUtil.i("RoomModeDialogViewModel", "buyRoomMode onResponse")
                    viewModelScope.launch {
                        _loading.emit(false)
                        if (response?.isSuccess == true) {
                            onSuccess()
                        } else {
                            onError(response?.message ?: "")

                        }
                    }
                }
            }
        )
    }

    fun setRoomModeStyle(style: Int) {
        roomModeStyle = style
    }

    /**
     * Needs a selected item because of the !!. For example, with endTime at T + 90,061,000 and the
     * current time T, it returns "1D 01:01:01".
     */
    fun getCountdownText(): String {
        val currentTime = System.currentTimeMillis()
        val endTime = currentItem!!.endTime
        val remainingTime = endTime - currentTime
        return formatCountdown(remainingTime)
    }

    fun getPage(): StateFlow<Int> {
        return page
    }

    fun getLoading(): SharedFlow<Boolean> {
        return loading
    }

    fun getSelectedMode(): SharedFlow<RoomModeItem> {
        return selectedItem
    }

    fun getRoomModes(): SharedFlow<List<RoomModeItem>> {
        return roomModes
    }

    /**
     * Uses the cached room's micNum: 6, 7, 9 and 13 have their own preview, and any other count,
     * or no room, falls back to the 6-seat image.
     */
    fun getClassicPreviewRes(): Int {
        return when (getRoomInfo()?.micNum) {
            6 -> R.drawable.ic_room_mode_preview_classic_6seat
            7 -> R.drawable.ic_room_mode_preview_classic_7seat
            9 -> R.drawable.ic_room_mode_preview_classic_9seat
            13 -> R.drawable.ic_room_mode_preview_classic_13seat
            else -> R.drawable.ic_room_mode_preview_classic_6seat
        }
    }

    fun getRoomInfo() = roomInfoLazy.value

    fun getSeatTypes(): Array<MicrophoneSeatsType> {
        return seatTypes
    }

    fun getCurrentItem(): RoomModeItem? {
        return currentItem
    }

    fun getSelectedPurchase(): RoomModePurchase? {
        return selectedPurchase
    }

    fun getSeatType(): MicrophoneSeatsType? {
        return seatType
    }

    fun getRoomModeStyle(): Int {
        return roomModeStyle
    }

    /**
     * Style 2 gives the 12-seat preview and 3 the 8-seat one; the default 1 and any other value
     * give the 16-seat one.
     */
    fun getTruthOrDarePreviewRes(): Int {
        return when (roomModeStyle) {
            2 -> R.drawable.ic_room_mode_preview_truth_or_dare_12_seat
            3 -> R.drawable.ic_room_mode_preview_truth_or_dare_8_seat
            else -> R.drawable.ic_room_mode_preview_truth_or_dare_16_seat
        }
    }

    fun getUpdateError(): SharedFlow<String?> {
        return updateError
    }

    /**
     * The default argument is evaluated at each call, so it reads currentItem at that moment; a
     * null item gives false.
     */
    fun hasFree(item: RoomModeItem? = currentItem): Boolean {
        return item?.hasFree ?: false
    }

    /**
     * Copies the room's style only while the cached room is in truth-or-dare mode, with null
     * becoming 1; otherwise the style resets to 1.
     */
    fun initRoomModeStyle() {
        roomModeStyle = if (getRoomInfo()?.isTruthOrDareMode == true) {
            getRoomInfo()?.roomModeStyle ?: 1
        } else 1
    }

    fun isTruthOrDareStyleSelected(): Boolean {
        // The !! reads the same lazily cached room that the preceding check found non-null.
        return getRoomInfo()?.isTruthOrDareMode == true && getRoomInfo()!!.roomModeStyle == roomModeStyle
    }

    /**
     * Matches by modeType, unlike the identity check in selectRoomMode, so items from different
     * fetches with the same type count as the same.
     */
    fun isSameAsCurrentItem(item: RoomModeItem): Boolean {
        return currentItem != null && item.modeType == currentItem!!.modeType
    }

    /**
     * Gson fills the annotated fields from the mode list response; endTime and showNewIcon are set
     * locally by requestRoomModeList and selectRoomMode.
     */
    class RoomModeItem {
        @SerializedName("modeType")
        val modeType = 0

        @SerializedName("countDown")
        val countDown = 0L

        var endTime = 0L

        @SerializedName("hasFree")
        val hasFree = false

        @SerializedName("sku")
        val sku: List<RoomModePurchase>? = null

        var showNewIcon = false

        @SerializedName("free")
        val free: Boolean = false

        /**
         * Type 1 and any unknown type share the classic icon.
         */
        fun getIconRes(): Int {
            return when (modeType) {
                6 -> R.drawable.ic_room_mode_crown
                2 -> R.drawable.ic_room_mode_birthday
                4 -> R.drawable.ic_room_mode_cp
                3 -> R.drawable.ic_room_mode_party
                5 -> R.drawable.ic_room_mode_singing
                7 -> R.drawable.ic_room_mode_truth_or_dare
                else -> R.drawable.ic_room_mode_classic
            }
        }

        /**
         * Resolves text from the application context at each call; type 1 and any unknown type get
         * the classic title.
         */
        fun getTitle(): String {
            return when (modeType) {
                6 -> BasicConfig.INSTANCE.appContext.resources.getString(R.string.room_mode_crown)
                2 -> BasicConfig.INSTANCE.appContext.resources.getString(R.string.room_mode_birthday)
                4 -> BasicConfig.INSTANCE.appContext.resources.getString(R.string.room_mode_cp)
                3 -> BasicConfig.INSTANCE.appContext.resources.getString(R.string.room_mode_party)
                5 -> BasicConfig.INSTANCE.appContext.resources.getString(R.string.room_mode_singing)
                7 -> BasicConfig.INSTANCE.appContext.resources.getString(R.string.room_mode_truth_or_dare)
                else -> BasicConfig.INSTANCE.appContext.resources.getString(R.string.room_mode_classic)
            }
        }

        /**
         * True when any SKU has a positive ownedV2 count; a null SKU list gives false.
         */
        fun hasOwnedSku(): Boolean {
            return sku?.any { it.ownedV2 > 0 } ?: false
        }

        fun isBirthday(): Boolean {
            return 2 == modeType
        }

        fun isClassic(): Boolean {
            return 1 == modeType
        }

        fun isCp(): Boolean {
            return 4 == modeType
        }

        fun isCrown(): Boolean {
            return 6 == modeType
        }

        /**
         * An item that never passed through requestRoomModeList keeps endTime 0 and so counts as
         * expired.
         */
        fun isExpired(): Boolean {
            return endTime < System.currentTimeMillis()
        }

        fun isParty(): Boolean {
            return 3 == modeType
        }

        fun isSinging(): Boolean {
            return 5 == modeType
        }

        fun isTruthOrDare(): Boolean {
            return 7 == modeType
        }
    }

    /**
     * One purchase option of a mode; ownedV2 is read from the JSON key "ownV2", and hasOwnedSku
     * treats any value above zero as owned.
     */
    class RoomModePurchase {
        @SerializedName("dateType")
        val dateType: Int = 0

        @SerializedName("price")
        val price: Int = 0

        @SerializedName("ownV2")
        var ownedV2: Int = 0

        /**
         * dateType 1 maps to the two-hour label and 2 to the one-day label; every other value,
         * including 0, maps to one week.
         */
        fun getDurationTextRes(): Int {
            return when (dateType) {
                2 -> R.string.room_mode_purchase_item_time_1_Day
                1 -> R.string.room_mode_purchase_item_time_2_hours
                else -> R.string.room_mode_purchase_item_time_1_Week
            }
        }
    }

    companion object
}
