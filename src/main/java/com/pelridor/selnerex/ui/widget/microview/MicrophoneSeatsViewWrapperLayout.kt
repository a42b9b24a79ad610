/*
 * Renders the room's microphone seats as a RecyclerView placed below a fixed top margin, and
 * layers extra views on top of it: face-animation image views for each seat, voice volume waves
 * and the truth-or-dare background and animation. Room info changes flow through
 * onRoomInfoChanged, which reconfigures the custom layout manager and re-binds the adapter. The
 * layout manager's onLayoutDone hook then calls scheduleSeatRefresh, which records seat centre
 * points and rebuilds the face views keyed by seat. Charm data lives in AvRoomDataManager, where
 * updateCharmList and updateCharmTopPositions work out the top male and female seats and their hat
 * images, and decide whether one seat or all seats are refreshed. The view must be created with a
 * Context that is a LifecycleOwner, and it registers with CoreManager on attach and unregisters on
 * detach.
 */
package com.pelridor.selnerex.ui.widget.microview

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.microphoneseatsview.MicrophoneSeatsCustomLayoutManager
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.im.custom.bean.RoomMatchAttachment
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.manager.RoomEvent
import com.pelridor.xchat_core.room.face.FaceReceiveInfo
import com.pelridor.xchat_core.room.face.IFaceCoreClient
import com.pelridor.xchat_framework.coremanager.CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.SafeJson
import com.github.florent37.viewanimator.ViewAnimator
import com.pelridor.selnerex.utils.face.FaceDrawableFactory as FaceAnimationFactory
import io.reactivex.android.schedulers.AndroidSchedulers as SchedulerProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException

/**
 * 底层渲染麦位的View,RecyclerView实现
 */
class MicrophoneSeatsViewWrapperLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),DefaultLifecycleObserver {

    /**
     * Shared sizing. seatTopMargin is in pixels and is used in three places: as the RecyclerView's
     * top margin, as the vertical offset added to each seat centre point, and in the height of
     * both truth-or-dare views.
     */
    companion object {

        /**
         * 每行显示的列表
         */
        const val SEAT_COLUMNS = 8

        /**
         * 整个麦位渲染的View距离顶部的距离
         */
        val seatTopMargin = 120.dpToPx()
    }


    /**
     * Custom layout manager whose onLayoutDone hook calls scheduleSeatRefresh, so seat points and
     * face views are recomputed from laid-out children. Its layoutType, seatCount and subType are
     * set from room info in onRoomInfoChanged.
     */
    private val layoutManager =
        MicrophoneSeatsCustomLayoutManager(context).apply {
            onLayoutDone = {
                scheduleSeatRefresh()
            }
        }
    /**
     * 麦位操作回调
     */
    var delegate:MicrophoneSeatActions?=null

    /**
     * 内部持有的[MicrophoneSeatAdapter] 全局变量
     */
    private var adapter: MicrophoneSeatAdapter? = null

    /**
     * Seat list pushed down by seatTopMargin. Item animations are off, so the child bounds read in
     * scheduleSeatRefresh are final positions rather than mid-animation ones, and over-scroll glow
     * is disabled.
     */
    private val recyclerView =
        RecyclerView(context).apply {
            id = View.generateViewId()
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply { topMargin = seatTopMargin }
            overScrollMode = View.OVER_SCROLL_NEVER
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = this@MicrophoneSeatsViewWrapperLayout.layoutManager
        }

    /**
     * Seat centre points in this layout's coordinates, keyed by child index minus one, so the
     * first child is stored under -1. The array is exposed through points and copied to
     * AvRoomDataManager.mMicPointMap after each rebuild.
     */
    private val seatPoints = SparseArray<Point>()

    /**
     * Side length in pixels of each face overlay view and of the face drawables built for it.
     */
    private val seatSize = resources.getDimension(R.dimen.dp_90).toInt()
    /**
     * Both start at -1, so the first onRoomInfoChanged call sees a difference and configures the
     * layout manager, unless the room itself reports -1.
     */
    private var roomMode: Int = -1
    private var roomModeStyle: Int = -1

    /**
     * Seat click listener that is handed to the adapter each time onRoomInfoChanged rebuilds the
     * seats.
     */
    var microphoneSeatsItemDelegate: MicrophoneSeatAdapter.SeatClickListener? by createEmptyWeakDelegate()

    var microphoneSeatsAdapter: MicrophoneSeatAdapter?
        get() = adapter
        set(value) {
            adapter = value
        }

    val points: SparseArray<Point>
        get() = seatPoints

    /**
     * 记录上次的roomMode
     * 用于刷新UI时判断
     */
    private var lastRoomMode: Int? = null

    /**
     *  回调进来的是否需要手动刷新UI状态
     *  一般是切换房间模式时使用
     */
    private var pendingRebuild = false

    /**
     * Face overlay views, keyed the same way as seatPoints. onReceiveFace and onReceiveMatchFace
     * look them up by mic position, so a position without an entry is ignored.
     */
    private val faceViews = SparseArray<ImageView>()

    /**
     * Context passed to the face drawable factory when animations are built on the io thread.
     */
    private var hostContext: Context = context

    /**
     * The context is cast to LifecycleOwner, so creating this view with any other Context throws
     * ClassCastException. The volume flow is collected only while the owner is RESUMED; collection
     * is cancelled on pause and restarted on resume. Only events whose event field equals 13 pass
     * the filter, and null events fail it, so the non-null assertion below holds.
     */
    init {
        addView(recyclerView)
        adapter = MicrophoneSeatAdapter(this)
        recyclerView.adapter = adapter

        (context as LifecycleOwner).let {
            it.lifecycle.addObserver(this@MicrophoneSeatsViewWrapperLayout)
            it.lifecycleScope.launch {
                it.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    IMNetEaseManager.get().microVolumeEventFlow
                        ?.filter {
                            it?.event == 13
                        }
                        ?.collect {
                            onMicPositionEvent(it!!)
                        }
                }
            }
        }
    }

    /**
     * 处理麦位音量事件
     */
    private fun onMicPositionEvent(roomEvent: RoomEvent) {
        val micPositionList: List<Triple<Int, Int, Int>> = roomEvent.micPositionList
        updateMicVolumeWaves(micPositionList)
    }

    /**
     * Each triple carries a mic position, with a level in its second component. The seat's holder
     * sits at adapter position pos + 1 (for pos 2, adapter position 3), and it is used only when
     * that index is below the child count. A level above 10 shows a wave. An explicit waveUrl is
     * played; an empty waveUrl on a VIP mic position falls back to the shared VIP wave; otherwise
     * the wave is coloured by vipGrade. A missing room, or a seat without queue info, ends the
     * whole loop rather than skipping that entry.
     */
    private fun updateMicVolumeWaves(micPositionList: List<Triple<Int, Int, Int>>) {
        val count = recyclerView.childCount
        for (index in micPositionList.indices) {
            val triple = micPositionList[index]
            val pos = triple.first
            if (pos + 1 < count) {
                if (AvRoomDataManager.get().currentRoomInfo == null) {
                    return
                }
                val roomQueueInfo =
                    AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(pos) ?: return
                val holder = recyclerView.findViewHolderForAdapterPosition(pos + 1)
                if (holder is MicSeatViewHolder) {
                    holder.binding.speakingWave?.apply {
                        roomQueueInfo.chatRoomMember?.let {
                            if (triple.second > 10) {
                                val vipGrade = roomQueueInfo.vipGrade
                                if (it.extension.containsKey("waveUrl")) {
                                    var url = it.extension["waveUrl"] as String?
                                    if (url != null && url.isEmpty() && AvRoomDataManager.get().isVipMicPosition(pos)) {
                                        url =
                                            "https://res.voiceroom.example/base_resource/image/vip_seat_wave.svga"
                                    }
                                    if (!url.isNullOrEmpty()) {
                                        playWave(url)
                                    } else {
                                        setWaveColorLevel(vipGrade)
                                    }
                                } else if (AvRoomDataManager.get().isVipMicPosition(pos)) {
                                    playWave("https://res.voiceroom.example/base_resource/image/vip_seat_wave.svga")
                                } else {
                                    setWaveColorLevel(vipGrade)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Created on first access and inserted at child index 0, so it draws behind the seat list. Its
     * height is seatTopMargin plus one screen width, plus 1% of the screen width unless
     * roomModeStyle is 3. The style is read only at creation, so later style changes do not resize
     * it.
     */
    private val truthOrDareBackground by lazy {
        TruthOrDareCircleView(context).apply {
            layoutParams = LayoutParams(
                ScreenDimens.screenWidth,
                seatTopMargin + ScreenDimens.screenWidth.toInt() + if (roomModeStyle == 3) {
                    0
                } else {
                    (0.01 * ScreenDimens.screenWidth).toInt()
                }
            )
            this@MicrophoneSeatsViewWrapperLayout.addView(this@apply, 0)
        }
    }

    /**
     * roomMode为7时显示真心话大冒险的背景与动画，否则隐藏
     */
    private fun updateTruthOrDareViews(roomMode: Int, roomModeStyle: Int) {
        // Both branches touch both lazy views, so the first call creates and adds them even when
        // they are only being hidden.
        if (roomMode == 7) {
            truthOrDareBackground.showWithStyle(roomModeStyle)
            truthOrDareAnimation.startWithStyle(roomModeStyle)
        } else {
            truthOrDareBackground.hide()
            truthOrDareAnimation.hide()
        }
    }


    /**
     * Follows the same size rule as the background but is added last, so it sits above the seats.
     * Its start button asks the delegate to lock a seat. When its animation ends, the background's
     * animations are cancelled before the delegate's mute toggle is called.
     */
    private val truthOrDareAnimation by lazy {
        TruthOrDareAnimationView(context).apply {
            layoutParams = LayoutParams(
                ScreenDimens.screenWidth,
                seatTopMargin + ScreenDimens.screenWidth.toInt() + if (roomModeStyle == 3) {
                    0
                } else {
                    (0.01 * ScreenDimens.screenWidth).toInt()
                }
            )
            this@MicrophoneSeatsViewWrapperLayout.addView(this@apply)
            setOnStartClickListener {
                delegate?.onLockSeat()
            }
            onAnimationEndListener = {
                truthOrDareBackground.cancelAnimations()
                delegate?.onMuteToggle()
            }
        }
    }

    /**
     * Resets the animation view only; the background is not touched here.
     */
    fun stopTruthOrDareAnimation() {
        truthOrDareAnimation.resetAnimations()
    }

    /**
     * 开启真心话大冒险时，进行的动画效果
     */
    fun startTruthOrDareAnimation(micPosition: Int) {
        truthOrDareAnimation.showAtMicPosition(micPosition)
        truthOrDareBackground.startRotation()
    }


    /**
     * 根据魅力值获取头饰列表的下标，低于300时返回-1
     */
    private fun getHatIndex(charmValue: Int): Int {
        // Thresholds are checked from the highest down, so for charm 4999 the first match is 1500
        // and the result is 1. The result indexes hatList or femaleHatList.
        if (charmValue >= 15000) {
            return 3
        }
        if (charmValue >= 5000) {
            return 2
        }
        if (charmValue >= 1500) {
            return 1
        }
        if (charmValue >= 300) {
            return 0
        }
        return -1
    }

    /**
     * 魅力值数据列表
     */
    private fun updateCharmTopPositions(): Int {
        // Without a current charm list, both top positions are cleared and -2 is returned, which
        // updateCharmList treats as nothing to refresh.
        val myRoomCharmList = AvRoomDataManager.get().roomCharmList ?: kotlin.run {
            AvRoomDataManager.get().manMicTopCharmPosition = -1
            AvRoomDataManager.get().ladyMicTopCharmPosition = -1
            return -2
        }
        val lastRoomcharmList = AvRoomDataManager.get().lastRoomCharmList
        val micQueueMemberMap = AvRoomDataManager.get().micQueueMemberMap
        // Return value: -2 while no seat's charm differs from the previous list; the changed
        // seat's key plus one (its adapter position) when exactly one differs; and -1 once a
        // second seat differs, meaning refresh every seat.
        var micPosition = -2
        //是否改变
        var changed = false
        var maxMan = -1
        var maxLady = -1
        var hasSameMan = false
        var hasSameLady = false
        // Iteration starts at map index 1, so the entry at index 0 takes part in neither change
        // detection nor the top-charm ranking.
        for (i in 1 until micQueueMemberMap.size()) {
            val roomQueueInfo = micQueueMemberMap.valueAt(i) ?: continue
            val chatRoomMember = roomQueueInfo.chatRoomMember ?: continue
            val key = chatRoomMember.account
            val gender = roomQueueInfo.gender
            val charmValue = myRoomCharmList.getIntSafe(key)
            //判断是否变化
            lastRoomcharmList?.apply {
                val lastCharmValue = getIntSafe(key)
                // Example: if seats keyed 2 and 5 both changed, key 2 sets micPosition to 3, then
                // key 5 turns it into -1 and sets changed. After that, later seats are not
                // checked.
                if (lastCharmValue != charmValue && !changed) {
                    if (micPosition == -2) {
                        micPosition = micQueueMemberMap.keyAt(i) + 1
                    } else {
                        changed = true
                        micPosition = -1
                    }
                }
            }


            // Gender 1 is ranked against maxMan and every other value against maxLady. A higher
            // value takes the top position and clears the tie flag; an equal value marks a tie.
            // For charms 800 and 800, the first seat stays top until the tie check below resets
            // the position to -1.
            if (gender == 1) {
                if (charmValue > maxMan) {
                    AvRoomDataManager.get().manMicTopCharmPosition = micQueueMemberMap.keyAt(i)
                    maxMan = charmValue
                    hasSameMan = false
                } else if (charmValue == maxMan) {
                    hasSameMan = true
                }
            } else {
                if (charmValue > maxLady) {
                    AvRoomDataManager.get().ladyMicTopCharmPosition = micQueueMemberMap.keyAt(i)
                    maxLady = charmValue
                    hasSameLady = false
                } else if (charmValue == maxLady) {
                    hasSameLady = true
                }
            }
        }

        // A maxMan of -1 (no male seat) gives index -1 and an empty image URL. A JSON read failure
        // is reported to the crash reporter and also leaves the URL empty. A tie or an empty URL
        // then clears manMicTopCharmPosition, so a top seat is kept only with a unique maximum of
        // at least 300.
        var index = getHatIndex(maxMan)

        val manJson = AvRoomDataManager.get().hatList
        try {
            AvRoomDataManager.get().manCharmImgUrl = if (manJson != null && index >= 0) {
                manJson.getString(index)
            } else {
                ""
            }
        } catch (e: JSONException) {
            CrashReport.postCatchedException(e)
            e.printStackTrace()
            AvRoomDataManager.get().manCharmImgUrl = ""
        }

        //相同值的排行榜清零
        if (hasSameMan || TextUtils.isEmpty(AvRoomDataManager.get().getManCharmImgUrl())) {
            AvRoomDataManager.get().manMicTopCharmPosition = -1
        }

        // The same rule applies to female seats, using femaleHatList.
        index = getHatIndex(maxLady)
        val femaleJson = AvRoomDataManager.get().femaleHatList
        try {
            AvRoomDataManager.get().ladyCharmImgUrl = if (femaleJson != null && index >= 0) {
                femaleJson.getString(index)
            } else {
                ""
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            AvRoomDataManager.get().ladyCharmImgUrl = ""
            CrashReport.postCatchedException(e)
        }

        if (hasSameLady || TextUtils.isEmpty(AvRoomDataManager.get().getLadyCharmImgUrl())) {
            AvRoomDataManager.get().ladyMicTopCharmPosition = -1
        }
        return micPosition
    }


    /**
     * 如果兩次麥位的數量一樣，則認爲沒有變化無需重新布局
     */
    private fun scheduleSeatRefresh() {
        //性能優化，当并没有首次加载出来的时候 直接返回
        if (layoutManager.childCount == 0) {
            return
        }
        // A rebuild is needed in three cases: pendingRebuild is set, the room's mic count differs
        // from the number of stored points, or the room mode differs from the one recorded on the
        // previous call. Without these checks, every layout pass would recreate all face views.
        if (pendingRebuild || AvRoomDataManager.get().currentMicNum != seatPoints.size() ||
            AvRoomDataManager.get().currentRoomInfo?.roomMode != lastRoomMode
        ) {
            //不相等需要刷新界面，相等则不需要
            post {
                // Runs after the current layout pass finishes. Old face views are removed from
                // this layout before new ones are built, so each seat has at most one overlay.
                pendingRebuild = false
                seatPoints.clear()
                //清除原麦位上的表情view
                for (index in 0 until faceViews.size()) {
                    val keyAt = faceViews.keyAt(index)
                    removeView(faceViews.valueAt(index))
                }
                faceViews.clear()
                for (index in 0 until layoutManager.childCount) {
                    //原先的顺位往后挪一位
                    val finalIndex = index - 1
                    val childView = recyclerView.getChildAt(index) ?: return@post
                    val childViewHolder = recyclerView.getChildViewHolder(childView) ?: return@post
                    val point = Point()
                    val faceView = AppCompatImageView(context)
                    if (childViewHolder is MicSeatViewHolder) {
                        val binding = childViewHolder.binding
                        val root = binding.root
                        val left = root.left
                        val right = root.right
                        val top = root.top
                        // The centre comes from the item's horizontal bounds and its width: for
                        // left 100, right 200 and top 40, the point is (150, 90 + seatTopMargin).
                        // Adding seatTopMargin turns RecyclerView coordinates into this layout's
                        // coordinates, and the face view is a seatSize square centred on the
                        // point.
                        point.x = left + (right - left) / 2
                        point.y = top + (right - left) / 2 + seatTopMargin
                        //在麦位中心增加表情的View
                        val layoutParams =
                            LayoutParams(seatSize, seatSize).apply {
                                addRule(ALIGN_PARENT_LEFT)
                                leftMargin = point.x - seatSize / 2
                                topMargin = point.y - seatSize / 2
                            }
                        faceView.layoutParams = layoutParams
                        faceViews.put(finalIndex, faceView)
                        addView(faceView)
                    }
                    // Points are stored for every child, but face views only for MicSeatViewHolder
                    // children.
                    seatPoints.put(finalIndex, point)
                }
                // A copy is published, so later clears of seatPoints do not empty the shared map.
                AvRoomDataManager.get().mMicPointMap = seatPoints.clone()
            }
        }
        // Recorded immediately, before the posted block runs, so the next layout pass compares
        // against the new mode.
        lastRoomMode = AvRoomDataManager.get().currentRoomInfo?.roomMode
    }

    /**
     * 区分不同RoomModeType回调进来的刷新UI
     * 只根据不同的类型刷新UI
     * 房间相关的信息实例:[AvRoomDataManager]
     *
     */
    private fun onRoomInfoChanged() {
        AvRoomDataManager.get().currentRoomInfo?.let {

            LogUtil.i(
                "MicroView", "roomMode:${roomMode} it.roomMode:${it.roomMode} roomModeStyle:${roomModeStyle}" +
                        " seatCount:${layoutManager.seatCount} micNum:${it.micNum}"
            )

            // Only a change in mode, style or seat count reconfigures the seats. pendingRebuild is
            // set only on a style change, because scheduleSeatRefresh already detects mode and
            // mic-count changes through its own comparisons.
            if (roomMode != it.roomMode || roomModeStyle != it.roomModeStyle || layoutManager.seatCount != it.micNum
            ) {
                roomMode = it.roomMode
                if (roomModeStyle != it.roomModeStyle) {
                    //只有当几人聊天改变时状态才改变
                    pendingRebuild = true
                }
                roomModeStyle = it.roomModeStyle
                // Old holders and face views are released before the layout manager switches
                // layout. notifyDataSetChanged then forces a new layout, whose onLayoutDone hook
                // leads to scheduleSeatRefresh.
                releaseSeats()
                layoutManager.apply {
                    layoutType = it.roomMode
                    seatCount = it.micNum
                    subType = it.roomModeStyle
                }
                //删除、增加真心话大冒险的背景视图,通知其出现
                updateTruthOrDareViews(it.roomMode, it.roomModeStyle)
                adapter?.apply {
                    setSeatClickListener(microphoneSeatsItemDelegate)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 销毁所有的座位
     * 走动画或者直接跳过
     */
    fun releaseSeats() {
        // Stops at the first missing child or holder instead of skipping it.
        for (index in 0 until recyclerView.childCount) {
            val childAt = recyclerView.getChildAt(index) ?: return
            val childViewHolder = recyclerView.getChildViewHolder(childAt) ?: return
            if (childViewHolder is MicSeatViewHolder) childViewHolder.release()
        }

        // Keys are probed from -1 up to size minus one, the range scheduleSeatRefresh fills. Each
        // view's drawable and animation are cleared and the view is removed from this layout, but
        // it stays in faceViews until the next rebuild clears the map.
        for (index in -1 until faceViews.size()) {
            faceViews.get(index)?.apply {
                setImageDrawable(null)
                clearAnimation()
                removeView(this)
            }
        }
    }


    /**
     * Reconfigures the seats for the new room first, then calls the delegate's onTakeSeat and
     * onLeaveSeat, in that order.
     */
    fun onSwitchRoom() {
        LogUtil.i("MicroView", "switch")
        onRoomInfoChanged()
        delegate?.onTakeSeat()
        delegate?.onLeaveSeat()
    }

    /**
     * Partial rebind of every seat with payload 2, unlike the full notifyAllSeatsChanged used by
     * the charm setters.
     */
    fun refreshAdapter() {
        adapter?.notifyAllSeatsPayloadChanged(2)
    }

    /**
     * 更新魅力值列表，并按变化刷新麦位
     *
     */
    fun updateCharmList(charmList: SafeJson?) {
        // The current list becomes the previous one before the new one is stored, and
        // updateCharmTopPositions compares the two per account. A null input is stored as an empty
        // SafeJson.
        AvRoomDataManager.get().lastRoomCharmList = AvRoomDataManager.get().roomCharmList
        AvRoomDataManager.get().roomCharmList = charmList ?: SafeJson()
        val myRoomCharmList = AvRoomDataManager.get().roomCharmList

        // Hat lists are reset to empty first, so a missing key or a parse failure leaves no hats
        // rather than the old ones.
        AvRoomDataManager.get().hatList = JSONArray()

        AvRoomDataManager.get().femaleHatList = JSONArray()
        try {
            if (AvRoomDataManager.get().roomCharmList.has("hatList")) {
                AvRoomDataManager.get().hatList = JSONArray(myRoomCharmList.getString("hatList"))
            }
            if (myRoomCharmList.has("femaleHatList")) {
                AvRoomDataManager.get().femaleHatList =
                    JSONArray(myRoomCharmList.getString("femaleHatList"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
        }
        // -2 means no refresh, -1 means refresh all seats, and any other value is the single
        // adapter position to refresh. Nothing is refreshed while charm display is off.
        var micPos = -2
        //判断是否显示
        if (AvRoomDataManager.get().isShowCharm) {
            // Top positions and hat URLs are captured before recomputation, so they can be
            // compared with the new values.
            val manPos = AvRoomDataManager.get().manMicTopCharmPosition
            val ladyPos = AvRoomDataManager.get().ladyMicTopCharmPosition
            val manImgUrl = AvRoomDataManager.get().manCharmImgUrl
            val ladyImgUrl = AvRoomDataManager.get().ladyCharmImgUrl

            micPos = updateCharmTopPositions()
            LogUtil.d("MicroView", "updateMicUi-micPosition:$micPos")


            val manPos1 = AvRoomDataManager.get().manMicTopCharmPosition
            val ladyPos1 = AvRoomDataManager.get().ladyMicTopCharmPosition
            val manImgUrl1 = AvRoomDataManager.get().manCharmImgUrl
            val ladyImgUrl1 = AvRoomDataManager.get().ladyCharmImgUrl


            //判断同麦位前后是否一致，不一致时候对麦位产生了影响，则刷新所有麦位
            if (manPos != manPos1 && micPos != manPos1 + 1) {
                //刷新所有魅力榜
                micPos = -1
            }
            // As with the male check above, a moved top seat forces a full refresh unless the only
            // changed seat is the new top seat. Example: if seat key 3 was the only change (micPos
            // 4) and the lady top moves to key 3, then 3 + 1 equals 4 and micPos stays 4.
            if (ladyPos != ladyPos1 && micPos != ladyPos1 + 1) {
                micPos = -1
            }

            //榜首的头饰地址改变时，刷新所有麦位
            if (manPos1 != -1) {
                if (manImgUrl1 != manImgUrl) {
                    if (micPos != manPos1 + 1) {
                        micPos = -1
                    }
                }
            }
            // A new hat URL for a top seat likewise forces a full refresh, unless that seat is the
            // single changed one.
            if (ladyPos1 != -1) {
                if (ladyImgUrl1 != ladyImgUrl) {
                    if (micPos != ladyPos1 + 1) {
                        micPos = -1
                    }
                }
            }
        }
        // Payload 1 is used for charm refreshes, whether for the whole list or a single position.
        if (micPos == -1) {
            //刷新所有魅力榜
            adapter?.apply {
                notifyAllSeatsPayloadChanged(1)
            }
        } else if (micPos != -2) {
            adapter?.notifySeatPayloadChanged(micPos, 1)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        CoreManager.bindClient(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CoreManager.removeClient(this)
        faceDisposable?.dispose()
        receiveFaceDisposable?.dispose()
        matchFaceDisposable?.dispose()
    }

    /**
     * Holds only the latest face subscription; each new face replaces the reference.
     */
    private var receiveFaceDisposable: Disposable? = null

    /**
     * 表情播放
     */
    @CoreEvent(coreClientClass = IFaceCoreClient::class)
    fun onReceiveFace(faceReceiveInfoList: List<FaceReceiveInfo>?) {
        // Each face is placed on the overlay for its sender's mic position. Positions below -1 are
        // skipped, and -1 is allowed because the first child's overlay is stored under that key.
        if (faceReceiveInfoList.isNullOrEmpty()) return
        faceReceiveInfoList.forEach { faceReceiveInfo ->
            val position = AvRoomDataManager.get().getMicPosition(faceReceiveInfo.uid)
            if (position < -1) return@forEach
            val targetImageView = faceViews[position] ?: return@forEach
            var ham = 1
            // Setting translationZ to 1 lifts the overlay above siblings left at translationZ 0.
            targetImageView.translationZ = ham.toFloat()
            // The drawable is built on an io thread and shown on the main thread. A null drawable
            // becomes an error that is only logged.
            val faceSingle = Single.create<AnimationDrawable> {
                val animation = FaceAnimationFactory.createFaceDrawable(
                    faceReceiveInfo, hostContext, seatSize, seatSize
                )
                if (animation == null)
                    it.onError(Throwable("Face AnimationDrawable == null"))
                else
                    it.onSuccess(animation)
            }.subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
            receiveFaceDisposable = faceSingle.subscribe({
                targetImageView.setImageDrawable(it)
                targetImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                // One-shot play stops on the last frame instead of looping, and the view fades in
                // over 250 ms.
                it.isOneShot = true
                it.start()
                ViewAnimator.animate(targetImageView).fadeIn().duration(250).start()
            }, {
                LogUtil.e(
                    "MicroView",
                    "onReceiveMatchFace >> ERROR ${it?.localizedMessage}, ${targetImageView.layoutParams.width}${targetImageView.layoutParams.height}"
                )
            })
        }
    }


    private var faceDisposable: Disposable? = null
    /**
     * Like receiveFaceDisposable, this keeps only the most recent subscription.
     */
    private var matchFaceDisposable: Disposable? = null

    /**
     * 放置在麦位之上的表情播放
     */
    @CoreEvent(coreClientClass = IFaceCoreClient::class)
    fun onReceiveMatchFace(matchResultAttachment: RoomMatchAttachment?) {
        if (matchResultAttachment == null) return
        val position =
            AvRoomDataManager.get().getMicPosition(matchResultAttachment.uid)
        if (position < -1) return
        val targetImageView = faceViews[position] ?: return

        var ham = 1
        targetImageView.translationZ = ham.toFloat()
        // Unlike onReceiveFace, the drawable is built from the attachment's number array. The
        // factory receives 2000 when isShowd is set and 1000 otherwise.
        val matchSingle = Single.create<AnimationDrawable> {
            val numArr = matchResultAttachment.numArr
            val animation = FaceAnimationFactory.createMatchFaceDrawable(
                numArr, hostContext, seatSize, seatSize,
                matchResultAttachment.isShowd,
                if (matchResultAttachment.isShowd)
                    2000
                else
                    1000
            )
            if (animation == null)
                it.onError(Throwable("Match Face AnimationDrawable == null"))
            else
                it.onSuccess(animation)
        }.subscribeOn(Schedulers.io())
            .observeOn(SchedulerProvider.mainThread())
        matchFaceDisposable = matchSingle.subscribe({

            targetImageView.setImageDrawable(it)
            targetImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            it.isOneShot = true
            it.start()
            ViewAnimator.animate(targetImageView).fadeIn().duration(250).start()

        }, {
            LogUtil.e(
                "MicroView",
                "onReceiveMatchFace >> ERROR ${it?.localizedMessage}, ${targetImageView.layoutParams.width}${targetImageView.layoutParams.height}"
            )
        })
    }

    /**
     * Children being present means the first load has happened. Each seat holder restarts its SVGA
     * animation, and the loop stops at the first missing child.
     */
    override fun onStart(owner: LifecycleOwner) {
        //说明已经完成过第一次加载,此时需要查询并重新启动SVag
        if (recyclerView.childCount > 0) {
            for (i in 0 until recyclerView.childCount) {
                val childView = recyclerView.getChildAt(i) ?: return
                val targetHolder = recyclerView.getChildViewHolder(childView)
                if (targetHolder is MicSeatViewHolder) {
                    targetHolder.startSvga()
                }
            }
        }
    }

    /**
     * Paired with onStart: playing animations are stopped while the owner is stopped, and
     * restarted there.
     */
    override fun onStop(owner: LifecycleOwner) {
        //如果有入场动画,先停止掉.等回到onStart的时候再启动
        if (recyclerView.childCount > 0) {
            for (i in 0 until recyclerView.childCount) {
                val childView = recyclerView.getChildAt(i) ?: return
                val targetHolder = recyclerView.getChildViewHolder(childView)
                if (targetHolder is MicSeatViewHolder) {
                    targetHolder.stopSvgaIfPlaying()
                }
            }
        }
    }

    /**
     * Clears current and previous charm data and both hat lists, then rebinds every seat in full.
     */
    fun resetCharm() {
        //清空魅力值数据
        AvRoomDataManager.get().roomCharmList = SafeJson()
        AvRoomDataManager.get().lastRoomCharmList = SafeJson()
        AvRoomDataManager.get().hatList = JSONArray()
        AvRoomDataManager.get().femaleHatList = JSONArray()
        adapter?.notifyAllSeatsChanged()
    }

    /**
     * Besides gating updateCharmList and refreshCharmUi, the flag change rebinds every seat, so
     * charm display appears or disappears at once.
     */
    fun setShowCharm(isShow:Boolean){
        AvRoomDataManager.get().isShowCharm = isShow
        adapter?.notifyAllSeatsChanged()
    }

    /**
     * Recomputes top seats and hat URLs only while charm display is on, ignoring the returned
     * change position, and always rebinds every seat.
     */
    fun refreshCharmUi(){
        if (AvRoomDataManager.get().isShowCharm){
            updateCharmTopPositions()
        }
        adapter?.notifyAllSeatsChanged()
    }
}
