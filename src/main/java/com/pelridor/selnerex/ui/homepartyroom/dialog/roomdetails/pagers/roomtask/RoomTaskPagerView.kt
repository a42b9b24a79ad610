/*
 * Shows a room's level panel: a progress bar and level labels, a reward box for the room owner,
 * and two swipeable pages of daily and weekly task lists. The constructor builds everything from
 * the RoomTaskUIModel and then fetches missions. RoomTaskItemUIModel splits the response into
 * daily and weekly rows, which go to two RoomTaskAdapters whose clicks come back through
 * onItemClick. Claiming a task or the level box posts to the server, updates the row or
 * uiModel.boxStatus when the reply code is 200, and reports to delegate. All requests join one
 * CompositeDisposable, which is disposed when the view leaves the window.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomtask

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.databinding.RoomLevelPagerBinding
import app.roomtask.RoomTaskAdapter
import app.roomtask.RoomTaskCallback
import app.roomtask.RoomTaskUIModel
import app.roomtask.ItemListViewWrapperDelegate
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import activitybanner.TabNavigatorAdapter
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.RoomLevelRewardList
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomtask.TaskProcessView.Status
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.home.TabInfo
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomLevelMissionResponse
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.ToastUtils2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import profile.RoomPagerAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class RoomTaskPagerView(
    context: Context,
    var uiModel: RoomTaskUIModel
) : FrameLayout(context), ViewPager.OnPageChangeListener,
    ItemListViewWrapperDelegate<RoomTaskItemUIModel> {

    /**
     * delegate reads and writes through delegateHolder. Every call on it uses ?., so with no
     * delegate set, clicks and box results notify no one.
     */
    private val delegateHolder = createEmptyWeakDelegate<RoomTaskCallback>()
    var delegate by delegateHolder

    /**
     * The two pages handed to the ViewPager, in tab order: index 0 is daily and index 1 is weekly.
     * This matches the tab list, so a tab index can be used directly as the page index.
     */
    private val pagerViews = ArrayList<ViewGroup>()
    private val disposables = CompositeDisposable()
    /**
     * Each adapter is tagged with its category. This tells onItemClick which list was tapped and
     * lets onTaskReceived redraw the row in the same list.
     */
    private val dailyAdapter = RoomTaskAdapter(TaskCategory.Daily)
    private val weeklyAdapter = RoomTaskAdapter(TaskCategory.Weekly)
    private val binding: RoomLevelPagerBinding

    /**
     * Reward band that contains the current level. It stays null until updateRewardList finds one,
     * and it is passed to the prize dialog after the box is received.
     */
    var currentLevelRewardItem: RoomLevelRewardList.Level? = null

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        binding = RoomLevelPagerBinding.inflate(LayoutInflater.from(context), this, true)

        //初始化
        dailyAdapter.delegate = this
        // Both adapters report clicks back to this view, which handles them in onItemClick.
        weeklyAdapter.delegate = this

        // Progress is the share of this level's gold range already covered. For example, from 1000
        // and to 3000 give totalNum 2000; a remaining difference of 500 gives progressTemp 1500
        // and a secondary progress of 75. A null or zero difference makes progressTemp equal
        // totalNum, so the else branch shows 100.
        val totalNum = uiModel.roomLevel.currentLevelGoldTo - (uiModel.roomLevel.currentLevelGoldFrom
            ?: 0L)
        val progressTemp = totalNum - (uiModel.roomLevel.nextLevelDiffGoldValue ?: 0L)
        binding.levelProgress.max = 100
        binding.levelProgress.secondaryProgress = if (progressTemp < totalNum) {
            (progressTemp.toFloat() / totalNum.toFloat() * 100F).toInt()
        } else {
            100
        }
        binding.levelTitleText.text = "lv.${uiModel.currentRoomLevel}"
        // Once the next level reaches MAX_LEVEL (50), the label reads coming soon instead of
        // naming a level.
        binding.currentExpText.text =
            if (uiModel.nextRoomLevel >= MAX_LEVEL) {
                "coming soon"
            } else {
                "lv.${uiModel.nextRoomLevel}"
            }

        // The first tab layout is hidden for the owner, and the second is hidden below for
        // everyone else.
        binding.firstTabLayout.visibility = if (uiModel.isRoomOwner) View.GONE else View.VISIBLE

        val mTabAdapter = TabNavigatorAdapter(context, getTabDefaultList(), 0)
        mTabAdapter.setNormalColor(ResourcesCompat.getColor(resources, R.color.color_999999, null))
        mTabAdapter.setSelectedColor(ResourcesCompat.getColor(resources, R.color.white, null))
        mTabAdapter.setColors(Color.parseColor("#FF4858"))
        mTabAdapter.setTextSize(14)
        // A tab click only moves the pager. The indicator then follows through the page listener
        // callbacks near the end of the class.
        mTabAdapter.setOnTabClickListener {
            setCurrentTab(it)
        }
        val indicator = mTabAdapter.getIndicator(context)
        (indicator as LinePagerIndicator).setMode(0)
        CommonNavigator(context).run {
            adapter = mTabAdapter
            setAdjustMode(true)
            setFull(true)
            binding.levelIndicator.setNavigator(this)
            titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }

        //日常
        RecyclerView(context).apply {
            // Each page is a vertical list one screen wide. The daily list is added first, so it
            // becomes page 0.
            layoutManager = LinearLayoutManager(context)
            layoutParams = FrameLayout.LayoutParams(ScreenUtil2.screenWidth, FrameLayout.LayoutParams.MATCH_PARENT)
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
            adapter = dailyAdapter
        }.also {
           pagerViews.add(it)
        }

        //每周
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            layoutParams = FrameLayout.LayoutParams(ScreenUtil2.screenWidth, FrameLayout.LayoutParams.MATCH_PARENT)
            isNestedScrollingEnabled = true
            setHasFixedSize(false)
            adapter = weeklyAdapter
        }.also {
            pagerViews.add(it)
        }

        // Registering this view as page listener lets swipes drive the indicator the same way tab
        // clicks do.
        binding.levelPager.run {
            currentItem = 0
            adapter = RoomPagerAdapter(pagerViews)
            addOnPageChangeListener(this@RoomTaskPagerView)
        }

        // Only the owner gets the box. Its image is for the next level (currentRoomLevel + 1), and
        // the take button depends on boxStatus.
        if (uiModel.isRoomOwner) {
            binding.totalExpText.visibility = VISIBLE
            ImageLoadUtils.loadImage(context,
                getBoxImageUrl(uiModel.currentRoomLevel + 1),
                binding.rewardIcon)
            binding.prizeView.showText = true
            binding.levelBadge.setOnClickListener {
                this.onBoxButtonClick(it)
            }
            setupTakeBoxRewardButtonUI(uiModel)
        } else {
            binding.totalExpText.visibility = GONE
            binding.secondTabLayout.visibility = GONE
        }

        // Builds the prefix, the current gold and /goldTo, coloring only the current gold digits.
        // With a 5-character prefix and currentGoldValue 120, the span covers indices 5 to 8. A
        // failure is reported to CrashReport and logged, and the text view keeps what the layout
        // gave it.
        try {
            val textTemp = "${binding.root.resources.getString(R.string.have_finish)} "
            val startTemp = textTemp.length
            val builder = SpannableStringBuilder()
            val string = SpannedString(
                builder.apply {
                    append(textTemp)
                    append("${uiModel.currentGoldValue}")
                    append("/${uiModel.currentLevelGoldTo}")
                    setSpan(
                        ForegroundColorSpan(
                            Color.parseColor("#F2D13C")
                        ),
                        startTemp,
                        startTemp + uiModel.currentGoldValue.toString().length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            )
            binding.levelValueText.text = string
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
            LogUtil.e(e.localizedMessage)
        }

        // The action button sends the same onTaskClaimed callback as a Go gift task.
        binding.actionButton.setOnClickListener { onRewardHelpClick(it) }

        // Missions load last, after both adapters are attached, so the lists fill in when the
        // response arrives.
        loadMissions()
    }

    private fun receiveLevelBox() {
        // Asks the server to grant the level box for this room and user. onReceiveBoxResult
        // handles the reply; a failed call is only logged and toasted.
        RxNet.get().serverApi
            .postRoomLevelBoxReceive(
                roomUid = uiModel.roomUid,
                uid = uiModel.uid,
                roomType = AvRoomDataManager.get().currentRoomType
            )
            .subscribeAndObserve(
                onSuccess = { onReceiveBoxResult(it) },
                onError = { onReceiveBoxError(it) }
            )
            .addTo(disposables)
    }

    private fun onReceiveBoxResult(result: ServiceResult<Any>) {
        when (result.code) {
            10008 -> {
                //10008 时不做处理
            }

            200 -> {
                // Showing the dialog needs the context to be a FragmentActivity. The click
                // listener is then removed and boxStatus set to 2, the received state in
                // setupTakeBoxRewardButtonUI, so this view cannot claim the box twice.
                val getPrizeDialog = RoomLevelGetPrizeDialog()
                getPrizeDialog.taskLevel = uiModel.currentRoomLevel
                getPrizeDialog.showDetailedReward = true
                getPrizeDialog.rewardInfo = currentLevelRewardItem
                getPrizeDialog.show(
                    (context as FragmentActivity).supportFragmentManager,
                    "RoomLevelGetPrizeDialog"
                )

                binding.totalExpText.setOnClickListener(null)

                binding.totalExpText.text =
                    context.getString(R.string.room_level_box_received)

                uiModel.boxStatus = 2

                this.delegate?.onBoxOpened()
            }

            else -> {
                // Any other code shows the server message, or a fixed text when the message is
                // null.
                ToastUtils2.showLong(result.message ?: "unknown error")
            }
        }
    }

    private fun onReceiveBoxError(error: Throwable) {
        LogUtil.w(error.localizedMessage)
        Toast.makeText(context, error.localizedMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * The current band is the first whose min to max range holds the current level. The prize view
     * shows the band of the next level, falling back to the last band past the end. With bands
     * 1..10 and 11..20, level 10 picks the first band for currentLevelRewardItem and the second
     * for the prize view. Level 20 finds no band for 21, so the prize view uses the last one.
     */
    fun updateRewardList(list: RoomLevelRewardList) {
        currentLevelRewardItem = list.firstOrNull {
            uiModel.currentRoomLevel in it.getMinLevel()..it.getMaxLevel()
        }

        val nextLevel = uiModel.currentRoomLevel + 1

        val rewardItem = list.firstOrNull {
            nextLevel in it.getMinLevel()..it.getMaxLevel()
        } ?: list.lastOrNull()

        rewardItem?.run {
            binding.prizeView.setLevel(rewardItem)
        }
    }

    /**
     * Fetches this room's missions, passes the reply through mapServiceResult, and splits it into
     * daily and weekly rows before delivery. On error the lists stay as they were and the failure
     * is only logged.
     */
    private fun loadMissions() {
        RxNet.get().serverApi
            .fetchRoomLevelMission(
                roomUid = uiModel.roomUid,
                roomType = AvRoomDataManager.get().currentRoomType
            )
            .mapServiceResult()
            .map { mapMissionResponse(it) }
            .subscribeAndObserve(
                onSuccess = { onMissionsLoaded(it) },
                onError = { onMissionsError(it) }
            )
            .addTo(disposables)
    }

    private fun mapMissionResponse(response: RoomLevelMissionResponse): Pair<ArrayList<RoomTaskItemUIModel>, ArrayList<RoomTaskItemUIModel>> {
        val dailyItemList = RoomTaskItemUIModel.buildDailyItems(response)

        val weeklyItemList = RoomTaskItemUIModel.buildWeeklyItems(response)

        return Pair(dailyItemList, weeklyItemList)
    }

    private fun onMissionsLoaded(missions: Pair<ArrayList<RoomTaskItemUIModel>, ArrayList<RoomTaskItemUIModel>>) {
        dailyAdapter.setItems(missions.first)
        weeklyAdapter.setItems(missions.second)
    }

    private fun onMissionsError(error: Throwable) {
        LogUtil.w(error.localizedMessage)
    }

    private fun getTabDefaultList(): List<TabInfo> {
        return ArrayList<TabInfo>().apply {
            add(TabInfo(1, context.getString(R.string.daily_task)))
            add(TabInfo(2, context.getString(R.string.weekly_task)))
        }
    }

    /**
     * Cancels any request still running, so no callback touches this view after it leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.dispose()
    }

    private fun setCurrentTab(tabPos: Int) {
        binding.levelPager.currentItem = tabPos
    }

    /**
     * These three overrides forward ViewPager events to the indicator so it tracks swipes.
     */
    override fun onPageScrollStateChanged(state: Int) {
        binding.levelIndicator.dispatchPageScrollState(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        binding.levelIndicator.dispatchPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        binding.levelIndicator.dispatchPageSelected(position)
    }

    private fun onBoxButtonClick(view: View) {
        this.delegate?.onMoreClick()
    }

    private fun onRewardHelpClick(view: View) {
        this.delegate?.onTaskClaimed()
    }

    /**
     * Maps a level to a box image. Levels 1 to 6 each have their own numbered image, and later
     * levels share one image per band. Levels of 0 or below fall to the else branch and get the
     * same image as 7 to 10.
     */
    private fun getBoxImageUrl(level: Int): String {
        return if (level in 1..6) {
            "https://static.example/base_resource/image/ic_room_task_big_box${level}.webp"
        } else if (level in 7..10) {
            "https://static.example/base_resource/image/ic_room_level_big_icon_1.webp"
        } else if (level in 11..20) {
            "https://static.example/base_resource/image/ic_room_level_big_icon_2.webp"
        } else if (level in 21..30) {
            "https://static.example/base_resource/image/ic_room_level_big_icon_3.webp"
        } else if (level in 31..40) {
            "https://static.example/base_resource/image/ic_room_level_big_icon_4.webp"
        } else if (level in 41..49) {
            "https://static.example/base_resource/image/ic_room_level_big_icon_5.webp"
        } else if (level in 50..Int.MAX_VALUE) {
            "https://static.example/base_resource/image/ic_room_level_big_icon_6.webp"
        } else {
            "https://static.example/base_resource/image/ic_room_level_big_icon_1.webp"
        }
    }

    private fun setupTakeBoxRewardButtonUI(uiModel: RoomTaskUIModel) {
        // Status 1 makes the button claim the box, and status 2 shows it as received with no click
        // handler. Any other value shows the open text, but a tap only gives a not-complete toast.
        when (uiModel.boxStatus) {
            1 -> {
                binding.totalExpText.text = context.getString(R.string.room_level_box_open)
                binding.totalExpText.setOnClickListener {
                    this.onOpenBoxClick(it)
                }
            }

            2 -> {
                binding.totalExpText.text = context.getString(R.string.room_level_box_received)
            }

            else -> {
                binding.totalExpText.text = context.getString(R.string.room_level_box_open)
                binding.totalExpText.setOnClickListener {
                    this.onLockedBoxClick(it)
                }
            }
        }
    }

    override fun onItemClick(
        item: RoomTaskItemUIModel?,
        itemPos: Int,
        itemId: String?,
        taskCategory: TaskCategory
    ) {
        // Ready rows are claimed on the server. For Go rows, ids 1 to 3 (the gift tasks) go to
        // onTaskClaimed and the stay tasks go to onDismiss. Rows in any other status ignore the
        // tap.
        if (item == null) return
        if (item.status == Status.Ready.status) {
            fetchTaskReceive(item, taskCategory, itemPos)
        } else if (item.status == Status.Go.status) {
            when (item.id) {
                in 1..3 -> {
                    this.delegate?.onTaskClaimed()
                }

                else -> {
                    this.delegate?.onDismiss()
                }
            }
        }
    }

    private fun fetchTaskReceive(
        item: RoomTaskItemUIModel,
        category: TaskCategory,
        position: Int
    ) {
        // Claims a single mission by id. Position and category are carried through so the same row
        // can be updated when the reply comes back.
        RxNet.get().serverApi
            .fetchRoomLevelMissionReceive(
                roomUid = uiModel.roomUid,
                missionId = item.id,
                roomType = AvRoomDataManager.get().currentRoomType
            )
            .subscribeAndObserve(
                onSuccess = { onTaskReceived(category, item, position, it) },
                onError = { onTaskReceiveError(it) }
            )
            .addTo(disposables)
    }

    private fun onTaskReceived(
        category: TaskCategory,
        item: RoomTaskItemUIModel,
        position: Int,
        it: ServiceResult<Any>
    ) {
        // Picks the adapter the tap came from, so position indexes the right list.
        val adapter = when (category) {
            TaskCategory.Daily -> {
                dailyAdapter
            }

            TaskCategory.Weekly -> {
                weeklyAdapter
            }
        }
        // Only a granted reward (code 200) marks the item Received.
        if (it.code == 200) {
            item.status = Status.Received.status
            adapter.updateItem(item, position)
        }

        // The server message is toasted for every reply, success or not.
        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
    }

    private fun onTaskReceiveError(error: Throwable) {
        Toast.makeText(context, error.localizedMessage, Toast.LENGTH_SHORT).show()
    }

    private fun onOpenBoxClick(view: View) {
        receiveLevelBox()
    }

    private fun onLockedBoxClick(view: View) {
        ToastUtils2.showLong(context.getString(R.string.room_level_task_not_complete_tip))
    }

    companion object {
        private const val MAX_LEVEL = 50
    }
}
