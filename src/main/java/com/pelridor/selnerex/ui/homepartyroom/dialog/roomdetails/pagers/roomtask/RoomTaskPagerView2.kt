/*
 * Builds a room level panel with a progress header, a daily and a weekly task list in a two-page
 * ViewPager driven by a tab navigator, and a box reward button that only the room owner gets. The
 * init block fills the header from uiModel, wires tabs and pager, and then calls loadMissions,
 * which fetches missions, splits them into two item lists and hands them to the two adapters. Item
 * clicks come back through onItemClick: a ready item requests its reward and is redrawn in place,
 * and other clicks are passed to delegate. Every request is added to one CompositeDisposable,
 * which is disposed when the view detaches.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomtask

import activitybanner.TabNavigatorAdapter
import app.roomtask.RoomTaskCallback
import app.roomtask.RoomTaskAdapter
import app.roomtask.RoomTaskUIModel
import app.roomtask.ItemListViewWrapperDelegate
import app.databinding.RoomTaskPagerBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.LightChatLogger
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.home.TabInfo
import com.pelridor.xchat_core.libcommon.net.rxnet.RxNet
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomLevelMissionResponse
import com.pelridor.xchat_framework.http_image.result.ServiceResult
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.mapServiceResult
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.ToastUtils2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import profile.RoomPagerAdapter

class RoomTaskPagerView2 constructor(
        context: Context,
        var uiModel: RoomTaskUIModel
) : FrameLayout(context), ViewPager.OnPageChangeListener,
        ItemListViewWrapperDelegate<RoomTaskItemUIModel> {

    /**
     * Every call through delegate uses ?., so with no delegate set, clicks and box results only do
     * their local updates.
     */
    var delegate by createEmptyWeakDelegate<RoomTaskCallback>()

    /**
     * The list order sets the page index: 0 is daily and 1 is weekly. This matches the tab order
     * from getTabDefaultList, so a tab index can be used directly as a page index.
     */
    private val pageViews = ArrayList<ViewGroup>()
    /**
     * This is disposed in onDetachedFromWindow. In RxJava, anything added to a disposed
     * CompositeDisposable is disposed at once, so requests made after detach deliver nothing.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each adapter carries its category, which onItemClick receives as data and uses to pick the
     * adapter to update.
     */
    private val dailyAdapter = RoomTaskAdapter(TaskCategory.Daily)
    private val weeklyAdapter = RoomTaskAdapter(TaskCategory.Weekly)

    private val binding: RoomTaskPagerBinding

    init {
        dailyAdapter.delegate = this
        weeklyAdapter.delegate = this

        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

        binding = RoomTaskPagerBinding.inflate(
                LayoutInflater.from(context), this, true
        )
        // This is the gold span of the current level, for example 3000 - 1000 = 2000. A null start
        // counts as 0.
        val levelGoldDraft = uiModel.roomLevel.currentLevelGoldTo - (uiModel.roomLevel.currentLevelGoldFrom ?: 0L)
        // This is the gold already earned inside the level. With 500 still needed, 2000 - 500 =
        // 1500.
        val currentLevelGold = levelGoldDraft - (uiModel.roomLevel.nextLevelDiffGoldValue ?: 0L)


        binding.progressControlTaskBar.apply {
            max = 100
            // With the numbers above, 1500 / 2000 * 100 = 75. When nothing remains to earn, the
            // else branch gives 100. A zero span with zero remaining also lands there, so it never
            // divides.
            secondaryProgress = if (currentLevelGold < levelGoldDraft) {
                ((currentLevelGold.toFloat() / levelGoldDraft) * 100).toInt()
            } else {
                100
            }
        }
        binding.tvControlTaskAction.text = "lv.${uiModel.currentRoomLevel}"
        binding.tvControlTaskTitle.text = when {
            // From next level 7 upward, the title shows fixed text instead of a level number.
            uiModel.nextRoomLevel >= 7 -> {
                "coming soon"
            }
            else -> {
                "lv.${uiModel.nextRoomLevel}"
            }
        }
        binding.llFirstGiftList.isVisible = !uiModel.isRoomOwner

        // A tab click only moves the ViewPager. The pager then calls onPageSelected, which moves
        // the indicator, so tab taps and swipes both keep the indicator in step.
        val tabNavigator = TabNavigatorAdapter(context, getTabDefaultList(), 0)
        tabNavigator.apply {
            normalColor = ResourcesCompat.getColor(resources, R.color.color_999999, null)
            selectedColor = ResourcesCompat.getColor(resources, R.color.white, null)
            setColors(Color.parseColor("#FF4858"))
            textSize = 14
            setOnTabClickListener {
                selectPage(it)
            }
        }

        val indicator = tabNavigator.getIndicator(context).apply {
            // The cast inside apply smart-casts the indicator so that mode can be set. It throws
            // if getIndicator returns any other type.
            this as LinePagerIndicator
            this.mode = 0
        }

        val navigator = CommonNavigator(context).apply {
            adapter = tabNavigator
            setAdjustMode(true)
            setFull(true)
        }
        binding.phIndicator.navigator = navigator

        // This must stay after the assignment to phIndicator.navigator, because CommonNavigator
        // builds titleContainer when it is attached.
        navigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

        val dailyPageView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Each page is fixed at screen width rather than the width of its parent.
            layoutParams = LayoutParams(ScreenUtil2.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
            adapter = dailyAdapter
        }
        pageViews.add(dailyPageView)

        val weeklyPageView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            layoutParams = LayoutParams(ScreenUtil2.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            setHasFixedSize(false)
            isNestedScrollingEnabled = true
            adapter = weeklyAdapter
        }
        pageViews.add(weeklyPageView)
        binding.viewpagerPageTask.setCurrentItem(0)
        binding.viewpagerPageTask.adapter = RoomPagerAdapter(pageViews)
        // Pager scroll events reach the indicator only through this listener and the three
        // overrides below.
        binding.viewpagerPageTask.addOnPageChangeListener(this)

        // Owners see the box and prize views for the next level (current + 1) and a box button
        // that depends on boxStatus. Non-owners get no box button and no box click listener.
        if (uiModel.isRoomOwner) {
            binding.tvControlTaskInfo.isVisible = true
            binding.ltgView.setBigBoxIcon(uiModel.currentRoomLevel + 1)
            binding.phLevelPrizeView.apply {
                showText = true
                setLevel(uiModel.currentRoomLevel + 1)
            }
            binding.memberIcon.setOnClickListener(::onGetPrizeClick)
            setupTakeBoxRewardButtonUI(uiModel)
        } else {
            binding.tvControlTaskInfo.isVisible = false
            binding.llThirdGiftList.isVisible = false
        }


        // If building the span fails, the exception is reported and logged, and tvControlTaskCount
        // keeps its layout text.
        try {
            val unfinished = binding.root.resources.getString(R.string.have_finish) + " "
            val unfinishedLen = unfinished.length
            val builder = SpannableStringBuilder()
            builder.append(unfinished)


            // With gold 1500 and a level target of 3000, the text reads "<have_finish> 1500/3000".
            // Only the four characters of "1500", right after the prefix, are colored.
            val progressAppend = "${uiModel.currentGoldValue}"
            builder.append(progressAppend).append("/${uiModel.currentLevelGoldTo}")
            builder.setSpan(ForegroundColorSpan(Color.parseColor("#F2D13C")),
                    unfinishedLen, unfinishedLen + progressAppend.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvControlTaskCount.text = SpannedString(builder)
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
            LogUtil.e(e.localizedMessage)

        }


        binding.btnGet.setOnClickListener(::onBackClick)

        // This runs last, after both adapters are attached to their pages, so the results fill
        // lists that are already shown.
        loadMissions()
    }

    private fun requestBoxReward() {
        RxNet.get().serverApi.postRoomLevelBoxReceive(
                roomUid = uiModel.roomUid, uid = uiModel.uid
                , roomType = AvRoomDataManager.get().currentRoomType)
                .subscribeAndObserve(::handleBoxResult, ::onBoxError)
                .addTo(disposables)
    }

    /**
     * Code 10008 is ignored without any message. On 200, the click listener is removed so the box
     * cannot be requested twice, and boxStatus becomes 2, the same value
     * setupTakeBoxRewardButtonUI treats as received. Any other code shows the server message, or a
     * fallback text when it is null.
     */
    private fun handleBoxResult(result: ServiceResult<Any>) {
        when (result.code) {
            10008 -> {
            }
            200 -> {
                val prizeDialog = RoomLevelGetPrizeDialog()
                prizeDialog.taskLevel = uiModel.boxLevel ?: 1
                // This cast throws unless the view was built with a FragmentActivity context.
                prizeDialog.show((context as FragmentActivity).supportFragmentManager, "RoomLevelGetPrizeDialog")
                binding.tvControlTaskInfo.setOnClickListener(null)
                binding.tvControlTaskInfo.text = context.getString(R.string.room_level_box_received)
                uiModel.boxStatus = 2
                delegate?.onBoxOpened()
            }
            else -> ToastUtils2.showLong(result.message ?: "unknown error")
        }
    }

    private fun onBoxError(throwable: Throwable) {
        LightChatLogger.logError(throwable.localizedMessage)
        Toast.makeText(context, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * The response is turned into a pair of daily and weekly items before it reaches
     * applyMissions, so the adapters only ever see built item lists.
     */
    private fun loadMissions() {
        RxNet.get().serverApi.fetchRoomLevelMission(
                roomUid = uiModel.roomUid, roomType = AvRoomDataManager.get().currentRoomType
        ).mapServiceResult().map { it: RoomLevelMissionResponse ->
            val dailyMissions = RoomTaskItemUIModel.buildDailyItems(it)
            val weeklyMissions = RoomTaskItemUIModel.buildWeeklyItems(it)
            dailyMissions to weeklyMissions
        }.subscribeAndObserve(::applyMissions, ::onMissionError).addTo(disposables)
    }


    private fun applyMissions(pair: Pair<ArrayList<RoomTaskItemUIModel>,
            ArrayList<RoomTaskItemUIModel>>) {
        // Each call replaces both lists in full, so a refresh does not append to the old items.
        dailyAdapter.setItems(pair.first)
        weeklyAdapter.setItems(pair.second)
    }

    /**
     * A failed load is only logged. Both lists keep whatever items they showed before.
     */
    private fun onMissionError(throwable: Throwable) {
        LightChatLogger.logError(throwable.localizedMessage)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.dispose()
    }

    /**
     * The tab ids 1 and 2 follow the same daily-then-weekly order as pageViews.
     */
    private fun getTabDefaultList(): List<TabInfo> {
        val tabInfoList: MutableList<TabInfo> = ArrayList()
        tabInfoList.add(TabInfo(1, context.getString(R.string.daily_task)))
        tabInfoList.add(TabInfo(2, context.getString(R.string.weekly_task)))
        return tabInfoList
    }

    override fun onPageScrollStateChanged(state: Int) {
        binding.phIndicator.dispatchPageScrollState(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        binding.phIndicator.dispatchPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        binding.phIndicator.dispatchPageSelected(position)
    }

    private fun selectPage(position: Int) {
        binding.viewpagerPageTask.currentItem = position
    }

    private fun onGetPrizeClick(v: View) {
        delegate?.onMoreClick()
    }

    private fun onBackClick(v: View) {
        delegate?.onTaskClaimed()
    }

    /**
     * A null item is ignored. A Ready item requests its reward. A Go item with id 1 to 3 calls
     * onTaskClaimed, and any other Go item calls onDismiss. Items with other statuses do nothing.
     */
    override fun onItemClick(item: RoomTaskItemUIModel?, position: Int, updateType: String?, data: TaskCategory) {
        if (item == null) return
        if (item.status == TaskProcessView.Status.Ready.status) {
            requestMissionReward(item, data, position)
        } else if (item.status == TaskProcessView.Status.Go.status) {
            if (item.id in 1..3) {
                delegate?.onTaskClaimed()
            } else {
                delegate?.onDismiss()
            }
        }
    }

    /**
     * Only code 200 marks the item Received and redraws its row at position. The item object is
     * changed in place. The server message is shown as a toast whatever the code.
     */
    private fun requestMissionReward(item: RoomTaskItemUIModel, taskCategory: TaskCategory, position: Int) {
        RxNet.get().serverApi.fetchRoomLevelMissionReceive(
                roomUid = uiModel.roomUid, missionId = item.id, roomType = AvRoomDataManager.get().currentRoomType
        ).subscribeAndObserve({ result ->
            if (result.code == 200) when (taskCategory) {
                TaskCategory.Daily -> {
                    item.status = TaskProcessView.Status.Received.status
                    dailyAdapter.updateItem(item, position)
                }
                TaskCategory.Weekly -> {
                    item.status = TaskProcessView.Status.Received.status
                    weeklyAdapter.updateItem(item, position)
                }
            }
            Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
        }, {
            Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
        }).addTo(disposables)
    }

    /**
     * Status 1 makes the button request the box. Status 2 shows the received text with no
     * listener. Any other value shows the open text, but a click only shows the not-complete tip.
     */
    private fun setupTakeBoxRewardButtonUI(uiModel: RoomTaskUIModel) {
        when (uiModel.boxStatus) {
            1 -> {
                binding.tvControlTaskInfo.text = context.getString(R.string.room_level_box_open)
                binding.tvControlTaskInfo.setOnClickListener(::onOpenBoxClick)
            }
            2 -> {
                binding.tvControlTaskInfo.text = context.getString(R.string.room_level_box_received)
            }
            else -> {
                binding.tvControlTaskInfo.text = context.getString(R.string.room_level_box_open)
                binding.tvControlTaskInfo.setOnClickListener(::onUnfinishedTipClick)
            }
        }
    }

    private fun onOpenBoxClick(view: View?) {
        requestBoxReward()
    }

    private fun onUnfinishedTipClick(view: View?) {
        ToastUtils2.showLong(context.getString(R.string.room_level_task_not_complete_tip))

    }

    /**
     * Only the mission lists are reloaded here. The header, progress bar and box button keep the
     * values from the first model, while later box and reward requests use the ids of the new
     * model.
     */
    fun refreshUiModel(model: RoomTaskUIModel) {
        uiModel = model
        loadMissions()
    }


}
