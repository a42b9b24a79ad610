/*
 * Backs the room-mode dialog. It loads the modes on offer for the current room, tracks the mode,
 * SKU, seat layout and styles the user picks, and sends those picks to the server.
 * requestRoomModeList parses the list into RoomMode objects, stamps each with a local expiry and
 * new-icon flag, and publishes it on modeList. onRoomModeSelected then makes one of them current
 * and publishes it on selectedMode. The update and purchase calls read that current mode and the
 * chosen styles, so a mode must be selected first. Each network call switches the shared loading
 * flow on and off, and results return through caller callbacks or errorMessage.
 */
package com.pelridor.selnerex.ui.homepartyroom.mode

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RoomApi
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
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RoomModeDialogViewModel : ViewModel() {

    // region data

    class RoomModeSku {
        @SerializedName("dateType")
        private var dateType: Int = 0

        @SerializedName("price")
        private var price: Int = 0

        /**
         * RoomMode.hasOwnedSku counts a SKU as owned when this is greater than zero. setOwnV2
         * changes it locally without a request.
         */
        @SerializedName("ownV2")
        private var ownV2: Int = 0

        fun getDateType(): Int {
            return dateType
        }

        /**
         * 1 maps to the two-hour label and 2 to the one-day label. Any other value, including 0,
         * falls back to the one-week label.
         */
        @StringRes
        fun getTimeLabelRes(): Int {
            return when (dateType) {
                1 -> R.string.room_mode_purchase_item_time_2_hours
                2 -> R.string.room_mode_purchase_item_time_1_Day
                else -> R.string.room_mode_purchase_item_time_1_Week
            }
        }

        fun getOwnV2(): Int {
            return ownV2
        }

        fun getPrice(): Int {
            return price
        }

        fun setOwnV2(ownV2: Int) {
            this.ownV2 = ownV2
        }
    }


    /**
     * isCurrentStyleOwned looks up a style by matching styleType against the classic style picked
     * in the dialog, then reads its own flag.
     */
    class RoomModeStyle {
        @SerializedName("styleType")
        private var styleType: Int = 0
        @SerializedName("own")
        private var own: Boolean = false

        fun isOwned(): Boolean {
            return own
        }

        fun getStyleType(): Int {
            return styleType
        }
    }

    /**
     * Parsed from the mode-list response. requestRoomModeList fills in expireTime and newIconShown
     * after parsing, so both hold defaults until that loop has run.
     */
    class RoomMode {
        @SerializedName("modeType")
        private var modeType: Int = 0

        //倒计时
        @SerializedName("countDown")
        private var countDown: Long = 0

        //过期时间
        private var expireTime: Long = 0

        //是否有免费模式
        @SerializedName("hasFree")
        private var hasFree: Boolean = false

        //售卖 SKU
        @SerializedName("sku")
        private var skuList: List<RoomModeSku>? = null

        //新模式提示
        private var newIconShown: Boolean = false

        //是否免费
        @SerializedName("free")
        private var free: Boolean = false

        @SerializedName("style")
        private var styleList: List<RoomModeStyle>? = null

        /**
         * Remaining time in milliseconds as received. requestRoomModeList adds it to the device
         * clock to get expireTime, so it only has meaning relative to when the list arrived.
         */
        fun getCountDown(): Long {
            return countDown
        }

        fun getExpireTime(): Long {
            return expireTime
        }

        fun isFree(): Boolean {
            return free
        }

        fun hasFreeTrial(): Boolean {
            return hasFree
        }

        /**
         * Unknown mode types fall back to the classic icon, just as getModeName falls back to the
         * classic name.
         */
        fun getIconRes(): Int {
            return when (modeType) {
                ROOM_MODE_CLASSIC -> R.drawable.ic_room_mode_classic
                ROOM_MODE_BIRTHDAY -> R.drawable.ic_room_mode_birthday
                ROOM_MODE_PARTY -> R.drawable.ic_room_mode_party
                ROOM_MODE_CP -> R.drawable.ic_room_mode_cp
                ROOM_MODE_SINGING -> R.drawable.ic_room_mode_singing
                ROOM_MODE_CROWN -> R.drawable.ic_room_mode_crown
                ROOM_MODE_TRUTH_OR_DARE -> R.drawable.ic_room_mode_truth_or_dare
                ROOM_MODE_PALACE -> R.drawable.ic_room_mode_palace
                else -> R.drawable.ic_room_mode_classic
            }
        }

        fun getModeType(): Int {
            return modeType
        }

        /**
         * The name is resolved from the application context on every call, so it follows the app's
         * current resources and is never cached.
         */
        fun getModeName(): String {
            return when (modeType) {
                ROOM_MODE_CLASSIC ->
                    BasicConfig.INSTANCE.appContext.resources.getString(R.string.room_mode_classic)

                ROOM_MODE_BIRTHDAY ->
                    BasicConfig.INSTANCE.appContext.resources.getString(R.string.room_mode_birthday)

                ROOM_MODE_PARTY ->
                    BasicConfig.INSTANCE.appContext.resources.getString(R.string.room_mode_party)

                ROOM_MODE_CP ->
                    BasicConfig.INSTANCE.appContext.resources.getString(R.string.room_mode_cp)

                ROOM_MODE_SINGING ->
                    BasicConfig.INSTANCE.appContext.resources.getString(R.string.room_mode_singing)

                ROOM_MODE_CROWN ->
                    BasicConfig.INSTANCE.appContext.resources.getString(R.string.room_mode_crown)

                ROOM_MODE_TRUTH_OR_DARE ->
                    BasicConfig.INSTANCE.appContext.resources.getString(R.string.room_mode_truth_or_dare)

                ROOM_MODE_PALACE ->
                    BasicConfig.INSTANCE.appContext.resources.getString(R.string.room_mode_palace)

                else ->
                    BasicConfig.INSTANCE.appContext.resources.getString(R.string.room_mode_classic)
            }
        }

        fun isNewIconShown(): Boolean {
            return newIconShown
        }

        fun getSkuList(): List<RoomModeSku>? {
            return skuList
        }

        fun getStyleList(): List<RoomModeStyle>? {
            return styleList
        }

        /**
         * A null SKU list counts as not owned.
         */
        fun hasOwnedSku(): Boolean {
            return skuList?.any { it.getOwnV2() > 0 } ?: false
        }

        fun isBirthday(): Boolean {
            return modeType == ROOM_MODE_BIRTHDAY
        }

        fun isClassic(): Boolean {
            return modeType == ROOM_MODE_CLASSIC
        }

        fun isCp(): Boolean {
            return modeType == ROOM_MODE_CP

        }

        fun isCrown(): Boolean {
            return modeType == ROOM_MODE_CROWN
        }

        /**
         * Compares the locally stamped expireTime with the device clock. Until requestRoomModeList
         * stamps it, expireTime is 0, so the mode reads as expired.
         */
        fun isExpired(): Boolean {
            return expireTime < System.currentTimeMillis()
        }

        fun isPalace(): Boolean {
            return this.modeType == ROOM_MODE_PALACE
        }

        fun isParty(): Boolean {
            return modeType == ROOM_MODE_PARTY
        }

        fun isSinging(): Boolean {
            return modeType == ROOM_MODE_SINGING
        }

        fun isTruthOrDare(): Boolean {
            return modeType == ROOM_MODE_TRUTH_OR_DARE
        }

        fun setExpireTime(expireTime: Long) {
            this.expireTime = expireTime
        }

        /**
         * This flag lives only in memory. The persisted copy is in MmkvPrefs, under the new-icon
         * key joined with the mode type.
         */
        fun setNewIconShown(newIconShown: Boolean) {
            this.newIconShown = newIconShown
        }
    }

    // endregion

    // region content

    @get:JvmName("lazyRoomInfo")
    private val roomInfo: RoomInfo? by lazy { AvRoomDataManager.get().getCurrentRoomInfo() }

    /**
     * The list and the selected mode are replayed: the request starts with the dialog's view, its
     * collectors only once the dialog resumes, one after the other. The other flows have no replay:
     * anything emitted while no collector is attached is lost, and emit suspends until active
     * collectors take the value.
     */
    private val modeListState: MutableSharedFlow<List<RoomMode>> = MutableSharedFlow(replay = 1)
    val modeList: SharedFlow<List<RoomMode>> = modeListState.asSharedFlow()

    /**
     * The mode the dialog acts on. getCountDownText and the request methods depend on it being set
     * first, through onRoomModeSelected or setCurrentMode.
     */
    private var _currentMode: RoomMode? = null
    private var _selectedSku: RoomModeSku? = null

    /**
     * Starts at the first MicrophoneSeatsType whose seatCount equals the room's micNum; for
     * example, micNum 9 picks the entry with seatCount 9. With no room or no match it is SeatsOf6.
     */
    private var _seatType: MicrophoneSeatsType =
        MicrophoneSeatsType.entries.find { type -> roomInfo?.let { type.seatCount == it.micNum } == true }
            ?: MicrophoneSeatsType.SeatsOf6

    // 经典模式风格
    private var _roomModeStyle: Int = roomInfo?.roomModeStyle ?: 1

    /**
     * Starts at 1 whatever the room is. updateTruthOrDareStyle syncs it with the room when the
     * room is in truth-or-dare mode.
     */
    private var _truthOrDareStyle: Int = 1

    /**
     * Carries the outcome of updateMicSeatInfo: null on success, and a message on failure, which
     * may be empty.
     */
    private val _errorMessage: MutableSharedFlow<String?> = MutableSharedFlow()
    val errorMessage: SharedFlow<String?> = _errorMessage.asSharedFlow()

    private val _selectedMode: MutableSharedFlow<RoomMode> = MutableSharedFlow(replay = 1)
    val selectedMode: SharedFlow<RoomMode> = _selectedMode.asSharedFlow()

    /**
     * Only PAGE_INDEX_ONE and PAGE_INDEX_TWO have names. selectPageThree writes 3 directly.
     */
    private val _pageIndex = MutableStateFlow(PAGE_INDEX_ONE)
    val pageIndex: StateFlow<Int> = _pageIndex.asStateFlow()

    /**
     * Each request emits true at its start and false at its end. In the callback-based requests,
     * the true emit runs in its own coroutine, separate from the network call.
     */
    private val _loading = MutableSharedFlow<Boolean>()
    var loading: SharedFlow<Boolean> = _loading.asSharedFlow()
        private set

    // endregion

    // region public

    // room info

    fun getRoomInfo(): RoomInfo? {
        // Returns the room read once by the lazy property on first access. Methods such as
        // isRoomModeOf query AvRoomDataManager again instead, so the two can disagree if the room
        // changes while this ViewModel lives.
        return roomInfo
    }

    // seat type

    fun getSeatType(): MicrophoneSeatsType {
        return _seatType
    }

    fun setSeatType(seatType: MicrophoneSeatsType) {
        _seatType = seatType
    }


    // room mode

    fun getCurrentMode(): RoomMode? {
        return _currentMode
    }

    // mode sku

    fun getSelectedSku(): RoomModeSku? {
        return _selectedSku
    }

    // mode style

    fun getRoomModeStyle(): Int {
        return _roomModeStyle
    }

    fun setRoomModeStyle(style: Int) {
        _roomModeStyle = style
    }

    fun getTruthOrDareStyle(): Int {
        return _truthOrDareStyle
    }

    fun setTruthOrDareStyle(style: Int) {
        _truthOrDareStyle = style
    }

    // page

    fun resetPage() {
        setPageIndex(PAGE_INDEX_ONE)
    }

    // category

    fun onRoomModeSelected(info: RoomMode) {
        // RoomMode does not override equals, so this check only skips re-selecting the very same
        // object. A mode of the same type from a reloaded list still goes through.
        if (_currentMode == info) {
            return
        }
        // Everything below runs later on the IO dispatcher, so _currentMode and the SKU are not
        // yet updated when this method returns.
        viewModelScope.launch(Dispatchers.IO) {
            if (info.isNewIconShown()) {
                // This key must be built exactly as in requestRoomModeList, which reads it back
                // with a default of true. Storing false here hides the new-icon marker on later
                // loads.
                MmkvPrefs.putSafely(
                    "${KEY_ROOM_MODE_SHOW_NEW_ICON} _ ${info.getModeType()}",
                    false
                )
                info.setNewIconShown(false)
            }
            setCurrentMode(info)
            // selectedMode replays its last value, so a collector that attaches later still
            // receives this mode.
            _selectedMode.emit(info)
            // The first SKU becomes the selected one only after the mode is emitted. A null or
            // empty list leaves the previously selected SKU unchanged.
            info.getSkuList()?.let {
                if (it.isNotEmpty()) {
                    setSelectedSku(it[0])
                }
            }
        }
    }

    // quick switcher

    fun selectPageOne() {
        setPageIndex(PAGE_INDEX_ONE)
    }

    fun selectPageTwo() {
        setPageIndex(PAGE_INDEX_TWO)
    }

    /**
     * There is no constant for page three, so the value is written straight to the flow instead of
     * through setPageIndex.
     */
    fun selectPageThree() {
        _pageIndex.value = 3
    }

    // preview url

    fun getSeatPreviewUrl(): String {
        // Seat counts other than 7, 9 and 13 use the six-seat image. For example, 9 seats with
        // style 3 give the file name ic_room_mode_preview_classic_9seat_luxury_car.webp.
        val layoutName = when (_seatType.seatCount) {
            6 -> "ic_room_mode_preview_classic_6seat"
            7 -> "ic_room_mode_preview_classic_7seat"
            9 -> "ic_room_mode_preview_classic_9seat"
            13 -> "ic_room_mode_preview_classic_13seat"
            else -> "ic_room_mode_preview_classic_6seat"
        }
        val url =
            "https://res.app.example/base_resource/image/${layoutName}${getStyleSuffix()}.webp"
        return url
    }

    /**
     * The classic, crown and palace previews share this suffix. Style 1 and any unlisted value add
     * no suffix, so the base image is used.
     */
    private fun getStyleSuffix(): String {
        return when (_roomModeStyle) {
            2 -> "_mystery"
            3 -> "_luxury_car"
            4 -> "_oil_tycoon"

            else -> ""
        }
    }

    fun getCrownPreviewUrl(): String {
        val url =
            "https://res.app.example/base_resource/image/ic_room_mode_preview_crown${getStyleSuffix()}.webp"
        return url
    }

    fun getPalacePreviewUrl(): String {
        val layoutName = "ic_room_mode_preview_palace"
        val url =
            "https://res.app.example/base_resource/image/${layoutName}${getStyleSuffix()}.webp"
        return url
    }

    /**
     * Depends only on _truthOrDareStyle and adds no style suffix. Any style other than 2 or 3
     * gives the sixteen-seat image.
     */
    fun getTruthOrDarePreviewUrl(): String {
        val layoutName = when (_truthOrDareStyle) {
            2 -> "ic_room_mode_preview_truth_or_dare_12_seat"
            3 -> "ic_room_mode_preview_truth_or_dare_8_seat"
            else -> "ic_room_mode_preview_truth_or_dare_16_seat"
        }
        return "https://res.app.example/base_resource/image/${layoutName}.webp"
    }

    /**
     * Local previews for the dialog's preview image: the classic one follows the seat count, the
     * truth-or-dare one its style, with the same fallbacks as the url getters above.
     */
    fun customBackgroundRes(): Int {
        return when (_seatType.seatCount) {
            7 -> R.drawable.ic_room_mode_preview_classic_7seat
            9 -> R.drawable.ic_room_mode_preview_classic_9seat
            13 -> R.drawable.ic_room_mode_preview_classic_13seat
            else -> R.drawable.ic_room_mode_preview_classic_6seat
        }
    }

    fun selectedBackgroundRes(): Int {
        return when (_truthOrDareStyle) {
            2 -> R.drawable.ic_room_mode_preview_truth_or_dare_12_seat
            3 -> R.drawable.ic_room_mode_preview_truth_or_dare_8_seat
            else -> R.drawable.ic_room_mode_preview_truth_or_dare_16_seat
        }
    }

    // count down

    fun getCountDownText(): String {
        // Throws if no mode is selected, because _currentMode is forced non-null here. The text is
        // recomputed from the device clock on every call.
        return formatCountDown(_currentMode!!.getExpireTime() - System.currentTimeMillis())
    }

    // condition

    fun isClassicSelected(): Boolean {
        return _currentMode?.getModeType() == ROOM_MODE_CLASSIC
    }

    fun isCrownSelected(): Boolean {
        return _currentMode?.getModeType() == ROOM_MODE_CROWN
    }

    /**
     * Finds the style whose type equals _roomModeStyle in the current mode. No mode, no style list
     * or no matching entry all count as not owned. For example, styles [1 owned, 3 not owned] with
     * style 3 chosen give false.
     */
    fun isCurrentStyleOwned(): Boolean {
        _currentMode?.getStyleList()?.let { styleList ->
            return styleList.firstOrNull { it.getStyleType() == _roomModeStyle }?.isOwned() == true
        }
        return false
    }

    fun isModeSelected(modeType: Int): Boolean {
        return _currentMode?.getModeType() == modeType
    }

    fun isPalaceSelected(): Boolean {
        return _currentMode?.getModeType() == ROOM_MODE_PALACE
    }

    /**
     * Compares against the live room from AvRoomDataManager, not the cached roomInfo.
     * isRoomModeStyleCurrent, isSeatCountMatched and isRoomMode below do the same.
     */
    fun isRoomModeOf(mode: RoomMode): Boolean {
        return AvRoomDataManager.get().getCurrentRoomInfo()?.roomMode == mode.getModeType()
    }

    fun isSameMode(mode: RoomMode): Boolean {
        // Compares mode types, so two distinct RoomMode objects of the same type count as the same
        // mode. This differs from the identity check in onRoomModeSelected.
        return _currentMode != null && mode.getModeType() == _currentMode!!.getModeType()
    }

    fun isTruthOrDareStyleActive(): Boolean {
        // Uses the lazily cached room. It is true only when that room is in truth-or-dare mode and
        // its style equals the style picked in the dialog.
        return roomInfo?.isTruthOrDareMode() == true && roomInfo?.roomModeStyle == _truthOrDareStyle
    }

    fun isRoomModeStyleCurrent(): Boolean {
        return AvRoomDataManager.get().getCurrentRoomInfo()?.roomModeStyle == _roomModeStyle
    }

    fun isSeatCountMatched(): Boolean {
        return AvRoomDataManager.get().getCurrentRoomInfo()?.micNum == _seatType.seatCount
    }

    fun isRoomMode(mode: Int): Boolean {
        return AvRoomDataManager.get().getCurrentRoomInfo()?.roomMode == mode
    }

    fun isModeFree(info: RoomMode? = _currentMode): Boolean {
        // Reads hasFree, not the free flag. With no mode it returns false.
        return info?.hasFreeTrial() ?: false
    }

    fun updateTruthOrDareStyle() {
        // Falls back to 1 whenever the cached room is not in truth-or-dare mode or has no style,
        // discarding any style picked earlier.
        _truthOrDareStyle = if (roomInfo?.isTruthOrDareMode() == true) roomInfo?.roomModeStyle ?: 1 else 1
    }

    // api

    fun requestRoomModeList() {
        // 获取房间模式列表
        viewModelScope.launch(Dispatchers.IO) {
            _loading.emit(true)
            // Null values in the shared default parameters become empty strings before the room
            // and user ids are added as text.
            val params = CommonParamUtil.defaultParam.mapValues { it.value.orEmpty() }.toMutableMap().apply {
                put("roomId", AvRoomDataManager.get().getCurrentRoomInfo()?.roomId.toString())
                put(
                    "uid",
                    CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid.toString()
                )
            }
            try {
                val result = RoomApi.api.getRoomModeList(params)
                // loading is cleared as soon as the call returns, before any list is published.
                // The catch block clears it when the call throws.
                _loading.emit(false)
                // A failed response, or a null or empty list, publishes an empty list, so modeList
                // collectors still receive a value.
                if (result?.isSuccess == true && !(result.data.isNullOrEmpty())) {
                    result.data?.let { list ->
                        val filteredList = list.filter {
                            // Keeps only the seven listed types. CP (4) and unknown types are
                            // dropped even when the server sends them.
                            it.isParty() ||
                                    it.isBirthday() ||
                                    it.isClassic() ||
                                    it.isSinging() ||
                                    it.isCrown() ||
                                    it.isTruthOrDare() ||
                                    it.isPalace()
                        }
                        filteredList.forEach { info ->
                            if (info.isPalace()) {
                                // Only the palace mode reads a new-icon flag. It defaults to true
                                // until onRoomModeSelected stores false under the same key.
                                val lastShow = MmkvPrefs.get(
                                    "$KEY_ROOM_MODE_SHOW_NEW_ICON _ ${info.getModeType()}",
                                    true
                                ) as Boolean
                                info.setNewIconShown(lastShow)
                            }
                            // Turns the relative countDown into an absolute expiry. For example,
                            // countDown 7,200,000 received at clock T gives expireTime T +
                            // 7,200,000, two hours later.
                            info.setExpireTime(System.currentTimeMillis() + info.getCountDown())
                        }
                        modeListState.emit(filteredList)
                    }
                } else {
                    modeListState.emit(emptyList())
                }
            } catch (e: Exception) {
                // Any exception thrown inside the try ends here: it is logged and an empty list is
                // published.
                LogUtil.d(TAG, "requestRoomModeInfo onError")
                _loading.emit(false)
                modeListState.emit(emptyList())
            }
        }
    }

    fun requestUpdateRoomMode(onError: (String?) -> Unit, onSuccess: () -> Unit) {
        // Without a current mode, the caller gets an empty error message and no request is sent.
        if (_currentMode == null) {
            onError("")
            return
        }
        // The true emit is launched separately, so the request below starts without waiting for
        // it.
        viewModelScope.launch {
            _loading.emit(true)
        }
        val params = CommonParamUtil.getDefaultParam().apply {
            put("roomMode", _currentMode!!.getModeType().toString())
            put("roomType", AvRoomDataManager.get().getCurrentRoomType().toString())
            // Truth-or-dare sends its own style. Every other mode sends the classic style value.
            val style =
                if (ROOM_MODE_TRUTH_OR_DARE == _currentMode!!.getModeType()) _truthOrDareStyle else _roomModeStyle
            put("roomModeStyle", style.toString())
        }

        OkHttpManager.getInstance().doPostRequest(
            UriProvider.updateRoomInfo(),
            params,
            object : OkHttpManager.MyCallBack<ServiceResult<RoomInfo>>() {
                override fun onError(e: Exception) {
                    // Callbacks from OkHttpManager are moved onto viewModelScope. onError and
                    // onSuccess therefore run on its main dispatcher after loading is cleared, and
                    // not at all once the ViewModel is cleared.
                    viewModelScope.launch {
                        _loading.emit(false)
                        onError(e.message.toString())
                    }
                }

                override fun onResponse(response: ServiceResult<RoomInfo>?) {
                    viewModelScope.launch {
                        _loading.emit(false)
                        if (response?.isSuccess == true) {
                            onSuccess()
                        } else {
                            onError(response?.message ?: "")
                        }
                    }
                }
            },
        )
    }

    fun updateMicSeatInfo() {
        // Saves the chosen seat count and classic style. It reports back only through
        // errorMessage, which has no replay, so the result is lost if nothing is collecting at
        // that moment.
        viewModelScope.launch { _loading.emit(true) }

        val micNum = _seatType.seatCount
        val params = CommonParamUtil.getDefaultParam().apply {
            put("micNum", micNum.toString())

            // For a room not already in classic mode, the request also sends roomMode 1
            // (ROOM_MODE_CLASSIC). A classic room gets no roomMode parameter.
            if (AvRoomDataManager.get().getCurrentRoomInfo()?.isClassicMode() != true) {
                put("roomMode", "1")
            }

            put("roomType", AvRoomDataManager.get().getCurrentRoomType().toString())
            put("roomModeStyle", _roomModeStyle.toString())
        }

        OkHttpManager.getInstance().doPostRequest(
            UriProvider.updateRoomInfo(),
            params,
            object : OkHttpManager.MyCallBack<ServiceResult<RoomInfo>>() {

                override fun onError(e: Exception) {
                    viewModelScope.launch {
                        _loading.emit(false)
                        _errorMessage.emit(e.message)
                    }
                }

                override fun onResponse(response: ServiceResult<RoomInfo>?) {
                    viewModelScope.launch {
                        _loading.emit(false)
                        if (response?.isSuccess == true) {
                            // Emitting null tells errorMessage collectors the update succeeded. A
                            // failed response emits its message, or an empty string if there is
                            // none.
                            _errorMessage.emit(null)
                        } else {
                            _errorMessage.emit(response?.message ?: "")
                        }
                    }
                }
            }
        )
    }

    /**
     * buyType and dateType are sent unchanged, with dateType defaulting to 1. As in
     * requestUpdateRoomMode, a missing current mode fails at once with an empty message.
     */
    fun buyRoomMode(buyType: Int, dateType: Int = 1, onError: (String?) -> Unit, onSuccess: () -> Unit) {
        if (_currentMode == null) {
            onError("")
            return
        }
        viewModelScope.launch { _loading.emit(true) }

        val params = CommonParamUtil.getDefaultParam().apply {
            put("uid", CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid.toString())
            put("roomId", AvRoomDataManager.get().getCurrentRoomInfo()?.roomId.toString())
            put("modeType", _currentMode?.getModeType().toString())
            put("buyType", buyType.toString())
            put("dateType", dateType.toString())
        }

        OkHttpManager.getInstance().doPostRequest(
            UriProvider.buyRoomMode(),
            params,
            object : OkHttpManager.MyCallBack<ServiceResult<Any?>>() {
                // The exception is nullable here, and a null one still produces an empty message
                // for the caller.
                override fun onError(exception: Exception?) {
                    LogUtil.i(TAG, "buyRoomMode onError")
                    viewModelScope.launch {
                        _loading.emit(false)
                        onError(exception?.message ?: "")
                    }
                }

                override fun onResponse(response: ServiceResult<Any?>?) {
                    LogUtil.i(TAG, "buyRoomMode onResponse")
                    viewModelScope.launch {
                        _loading.emit(false)
                        if (response?.isSuccess == true) {
                            onSuccess()
                        } else {
                            onError(response?.message ?: "")
                        }
                    }
                }
            },
        )
    }

    // helper

    private fun formatCountDown(diffMs: Long): String {
        // Splits the span into whole days, hours, minutes and seconds by integer division of
        // successive remainders.
        val millisInDay = 24 * 60 * 60 * 1000L
        val millisInHour = 60 * 60 * 1000L
        val millisInMinute = 60 * 1000L
        val millisInSecond = 1000L

        val days = diffMs / millisInDay
        val hours = (diffMs % millisInDay) / millisInHour
        val minutes = (diffMs % millisInHour) / millisInMinute
        val seconds = (diffMs % millisInMinute) / millisInSecond

        // The day part appears only when at least one full day remains. For example, 90,061,000 ms
        // gives 1D 01:01:01, and 3,661,000 ms gives 01:01:01.
        return String.format(
            "%s%02d:%02d:%02d",
            if (days > 0) "${days}D " else "",
            hours,
            minutes,
            seconds
        )
    }

    // state

    fun setPageIndex(index: Int) {
        // StateFlow drops a value equal to the current one, so setting the same page again does
        // not notify collectors.
        _pageIndex.value = index
    }

    /**
     * Sets the mode at once, without emitting on selectedMode or changing the SKU.
     * onRoomModeSelected is the path that does both.
     */
    fun setCurrentMode(info: RoomMode?) {
        this._currentMode = info
    }

    fun setSelectedSku(info: RoomModeSku?) {
        this._selectedSku = info
    }

    // endregion

    companion object {
        private const val TAG = "RoomModeDialogViewModel"

        const val PAGE_INDEX_ONE = 1
        const val PAGE_INDEX_TWO = 2

        /**
         * Mode-type codes from the server. The filter in requestRoomModeList and the icon, name
         * and condition checks all key on these values.
         */
        const val ROOM_MODE_CLASSIC = 1
        const val ROOM_MODE_BIRTHDAY = 2
        const val ROOM_MODE_PARTY = 3
        const val ROOM_MODE_CP = 4
        const val ROOM_MODE_SINGING = 5
        const val ROOM_MODE_CROWN = 6
        const val ROOM_MODE_TRUTH_OR_DARE = 7
        const val ROOM_MODE_PALACE = 8

        /**
         * The stored key is this prefix, then a space, an underscore and a space, then the mode
         * type. It is built the same way where it is read and where it is written.
         */
        private const val KEY_ROOM_MODE_SHOW_NEW_ICON =
            "room_mode_show_new_icon"
    }
}
