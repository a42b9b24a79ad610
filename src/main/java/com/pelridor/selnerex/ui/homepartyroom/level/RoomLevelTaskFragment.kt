/*
 * Shows a bottom-anchored dialog for room level tasks, driven by task state that the
 * activity-scoped AVRoomViewModel publishes through roomLevelFlow. Once the view exists it
 * collects that flow while the view lifecycle is at least STARTED, then asks the view model to
 * fetch the state. Each non-null state goes to applyTaskData, which reorders the four tier cards,
 * sets up the explore button, fills in pieces, progress and claim buttons, updates the tab red
 * dots and restarts the countdown. reachedTaskIds lives as long as the fragment and spans
 * emissions, so claimed tiers keep the order in which they were first seen claimed. Clicks either
 * show a toast or call the view model to claim a tier or to exchange pieces.
 */
package com.pelridor.selnerex.ui.homepartyroom.level

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomViewModel
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.ToastUtils2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * 房间等级任务弹窗 DialogFragment
 *
 * 弹窗不需要独立的 ViewModel，通过 activityViewModels() 共享 AVRoomViewModel
 */
class RoomLevelTaskFragment : AppCompatDialogFragment() {

    /**
     * The custom root view is created in onCreateView, so nothing may read it before that runs.
     */
    lateinit var binding: LevelTaskDialogView

    /**
     * Scoped to the hosting activity, so this dialog reads and drives the same view model instance
     * as the room screen.
     */
    val viewModel: AVRoomViewModel by activityViewModels()

    /**
     * Every state emission restarts the countdown, so this handle lets startCountDown cancel the
     * previous loop before launching a new one.
     */
    private var countDownJob: Job? = null

    /** 已领取任务ID列表（按首次发现领取的顺序记录，供 UI 排序使用） */
    private val reachedTaskIds = mutableListOf<Int>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DialogFragment creates its dialog before the view is inflated, so the window is
        // available here. A transparent background, bottom gravity, full width and wrap-content
        // height make the custom view look like a bottom sheet.
        dialog!!.window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        isCancelable = true
        binding = LevelTaskDialogView(requireContext())
        return binding
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownJob?.cancel()
        countDownJob = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // Collection is bound to the view lifecycle and paused below STARTED, so rendering never
        // targets a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.roomLevelFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    handleTaskData(it)
                }
        }
        // Issued on every view creation, after the collector has been launched.
        viewModel.fetchRoomExploreState()
    }

    /**
     * A null state is ignored, so whatever was rendered last stays on screen.
     */
    private fun handleTaskData(state: RoomTaskState?) {
        state?.let { applyTaskData(it) }
    }

    private fun initViews() {
        // Posted to the view's queue so it runs after the current setup pass, not during
        // inflation.
        binding.post {
            applyTabGradients()
        }

        binding.headerView.helpIcon.setOnClickListener { onHelpClicked(it) }

        ImageLoadUtils.loadImage(
            context,
            "https://res.assets.example/base_resource/image/bg_room_level_task_weekly_explore_bg.webp",
            binding.exploreView.backgroundViewIcon
        )
        ImageLoadUtils.loadImage(
            context,
            "https://res.assets.example/base_resource/image/bg_room_level_task_weekly_explore_bg.webp",
            binding.weekLyTaskView.backgroundViewIcon
        )
    }

    private fun applyTabGradients() {
        // Both tabs use the same two-color vertical gradient.
        applyGradientText(binding.tabView.weeklyExploreTab, intArrayOf(0xFFFFF0C8.toInt(), 0xFFFFC11D.toInt()))
        applyGradientText(binding.tabView.dailyTaskTab, intArrayOf(0xFFFFF0C8.toInt(), 0xFFFFC11D.toInt()))
    }

    private fun onHelpClicked(view: View) {
        // Help opens inside this dialog through the embedded web view, not as a separate screen.
        binding.helpWebview.visibility = View.VISIBLE
        binding.helpWebview.loadRuleUrl()
    }

    // region Task data rendering

    private fun applyTaskData(data: RoomTaskState) {
        // Status codes used below: 0 means not explorable, 1 explorable, 2 finished. Only 1 lights
        // the weekly explore red dot.
        val hasExploreReward = data.exploreStatus == 1
        // This must run before buildTaskItemOrder, because getTaskOrder reads reachedTaskIds to
        // place claimed tiers.
        collectReachedTaskIds(data)
        binding.weekLyTaskView.setTaskItemOrder(buildTaskItemOrder(data))

        // Any status other than 0, 1 or 2 leaves the button as the previous render set it.
        when (data.exploreStatus) {
            0 -> {
                // 不可探索
                binding.exploreView.exploreButton.setBackgroundResource(R.drawable.ic_room_level_task_explore_cancel)
                binding.exploreView.exploreButton.text = getString(R.string.room_level_task_weekly_explore_btn)
                binding.exploreView.exploreButton.setTextColor(0xFF333333.toInt())
                ImageLoadUtils.loadImage(
                    context,
                    "https://res.assets.example/base_resource/image/ic_room_level_task_treasure.webp",
                    binding.exploreView.centerIcon
                )
                binding.exploreView.exploreButton.setOnClickListener { onExploreNotEnoughClicked(it) }
            }

            1 -> {
                // 可探索
                binding.exploreView.exploreButton.setBackgroundResource(R.drawable.ic_room_level_task_explore_enable)
                binding.exploreView.exploreButton.text = getString(R.string.room_level_task_weekly_explore_btn)
                binding.exploreView.exploreButton.setTextColor(0xFF742B04.toInt())
                ImageLoadUtils.loadImage(
                    context,
                    "https://res.assets.example/base_resource/image/ic_room_level_task_treasure.webp",
                    binding.exploreView.centerIcon
                )
                // The listener captures this emission's data. A later emission replaces the
                // listener, along with the snapshot it holds.
                binding.exploreView.exploreButton.setOnClickListener { view -> onExploreClicked(data, view) }
            }

            2 -> {
                // 已结束
                binding.exploreView.exploreButton.setBackgroundResource(R.drawable.ic_room_level_task_explore_done)
                binding.exploreView.exploreButton.text = getString(R.string.room_level_task_weekly_explore_btn_done)
                binding.exploreView.exploreButton.setTextColor(0xFF4A4A4A.toInt())
                ImageLoadUtils.loadImage(
                    context,
                    "https://res.assets.example/base_resource/image/ic_room_level_task_treasure_done.webp",
                    binding.exploreView.centerIcon
                )
                binding.exploreView.exploreButton.setOnClickListener { onExploreDoneClicked(it) }
            }
        }

        // 渲染任务卡片
        var showRedDot = false
        (1..4).forEach { tier ->
            val pieces = data.currentPieces[tier.toString()] ?: 0
            // Pieces per tier come from currentPieces, keyed by the tier as a string. A missing
            // key counts as 0, which shows the disabled icon and "x0".
            if (pieces > 0) {
                binding.weekLyTaskView.getFragmentAt(tier).setImageResource(getCollectedIcon(tier))
            } else {
                binding.weekLyTaskView.getFragmentAt(tier).setImageResource(R.drawable.ic_room_level_task_fragment_collected_disable)
            }
            binding.weekLyTaskView.getFragmentCountTextAt(tier).text = "x$pieces"

            // 渲染任务进度 + 领取按钮
            val requiredExp = data.gearExp[tier.toString()] ?: 0L
            val claimStatusValue = data.claimStatus[tier.toString()]
            // The shared currentExp is checked against each tier's own threshold and clamped to
            // it. For example, 1500 exp against a 1000 target shows 1000/1000.
            val currentExp = if (data.currentExp > requiredExp) requiredExp else data.currentExp

            val taskItem = binding.weekLyTaskView.getTaskItemAt(tier)
            taskItem.progressText.text = "${currentExp}/${requiredExp}"
            // Both the progress text and the bar use the clamped value, so neither goes past the
            // target.
            taskItem.setProgress(currentExp, requiredExp)

            // 已领取 → 显示已领取按钮，否则按经验是否足够处理
            if (claimStatusValue == 1) {
                taskItem.getButton.setBackgroundResource(R.drawable.ic_room_level_task_item_get_done)
                taskItem.getButton.setText(R.string.room_level_explore_task_received)
                taskItem.getButton.setTextColor(0xFFFFFFFF.toInt())
                taskItem.getButton.setOnClickListener { view -> onGetDoneClicked(view) }
            } else if (currentExp >= requiredExp) {
                taskItem.getButton.setBackgroundResource(R.drawable.ic_room_level_task_item_get)
                taskItem.getButton.setText(R.string.room_level_explore_task_get)
                taskItem.getButton.setTextColor(0xFFFFFFFF.toInt())
                taskItem.getButton.setOnClickListener { view -> onTaskGetClicked(tier, data, view) }
                // One claimable tier is enough to show the daily task red dot and select that tab.
                showRedDot = true
            } else {
                taskItem.getButton.setBackgroundResource(R.drawable.ic_room_level_task_item_get_disable)
                taskItem.getButton.setText(R.string.room_level_explore_task_get)
                taskItem.getButton.setTextColor(0xFFC4C4C4.toInt())
                taskItem.getButton.setOnClickListener { view -> onGetDisabledClicked(view) }
            }

        }

        // Tab 红点：可探索 / 有可领取任务时显示
        updateTabRedDots(hasExploreReward, showRedDot)

        // 倒计时
        startCountDown(data.dayCountdown)
    }

    /**
     * The success toast reads the reward from the data captured at render time, not from any state
     * refreshed after the claim.
     */
    private fun onTaskGetClicked(tier: Int, data: RoomTaskState, view: View) {
        // 领取成功后提示奖励，失败时提示错误信息
        viewModel.collectRoomTask(tier, ::showToast) { showGetTaskToast(tier, data) }
    }

    private fun showGetTaskToast(tier: Int, data: RoomTaskState) {
        val name = getTaskName(tier)
        // The reward is gearGold for the tier, shown as 0 when the key is missing.
        ToastUtils2.showLong(
            getString(R.string.room_level_explore_task_get_tips_ok, name, (data.gearGold[tier.toString()] ?: 0L).toString())
        )
    }

    private fun showToast(message: String) {
        ToastUtils2.showLong(message)
    }

    private fun onGetDisabledClicked(view: View) {
        ToastUtils2.showLongRes(R.string.room_level_explore_task_get_tips_disable)
    }

    private fun onGetDoneClicked(view: View) {
        ToastUtils2.showLongRes(R.string.room_level_explore_task_get_done)
    }

    private fun onExploreNotEnoughClicked(view: View) {
        ToastUtils2.showLongRes(R.string.room_level_explore_last_week_fragment_no_enough)
    }

    private fun onExploreClicked(data: RoomTaskState, view: View) {
        // Exploring starts only after confirmation. The dialog is shown through
        // childFragmentManager, so it belongs to this dialog.
        val confirmFragment = ExploreConfirmFragment()
        confirmFragment.setLevelCounts(data.lastPieces)
        confirmFragment.setCallback { startExploring() }
        confirmFragment.show(childFragmentManager, ExploreConfirmFragment::class.java.simpleName)
    }

    private fun startExploring() {
        // The exchange request and the progress dialog start together, without waiting for a
        // result.
        viewModel.exchangeRoomTaskGold()
        ExploringFragment().show(childFragmentManager, ExploringFragment::class.java.simpleName)
    }

    private fun onExploreDoneClicked(view: View) {
        ToastUtils2.showLongRes(R.string.room_level_explore_this_week_done)
    }

    private fun collectReachedTaskIds(data: RoomTaskState) {
        (1..4).filter {
            data.claimStatus[it.toString()] == 1 && !reachedTaskIds.contains(it)
        }.forEach { reachedTaskIds.add(it) }
    }

    private fun getTaskOrder(index: Int): Int {
        // A tier absent from the list gets MAX_VALUE and sorts last.
        val i = reachedTaskIds.indexOf(index)
        return if (i == -1) {
            Integer.MAX_VALUE
        } else {
            i
        }
    }

    /**
     * 任务排序：可领取（按奖励金币降序）> 进行中 > 已领取（按领取顺序），同值时按等级升序
     */
    private fun buildTaskItemOrder(data: RoomTaskState): MutableList<Int> {
        // 第一段：可领取，按奖励金币降序
        val sortFirst = (1..4).filter { getTaskState(data, it) == 0 }
            .sortedWith(ThenByIntComparator(ClaimedValueComparator(data)))
        // 第二段：进行中
        val sortSecond = (1..4).filter { getTaskState(data, it) == 1 }
        // 第三段：已领取，按领取顺序排序（先领取的排前面）
        val sortThird = (1..4).filter { getTaskState(data, it) == 2 }
            .sortedWith(ThenByOrderComparator(compareBy<Int> { getTaskOrder(it) }))
        // Each of tiers 1 to 4 appears exactly once, because getTaskState gives every tier one of
        // three states. Example: tiers 1 and 2 claimable with gold 50 and 80, tier 3 in progress,
        // tier 4 claimed gives [2, 1, 3, 4].
        return (sortFirst + sortSecond + sortThird).toMutableList()
    }

    /**
     * 0=可领取, 1=进行中(不可领取), 2=已领取
     */
    private fun getTaskState(data: RoomTaskState, tier: Int): Int {
        // This uses the same clamp and claim test as the rendering loop, so the sort order matches
        // the button states.
        val requiredExp = data.gearExp[tier.toString()] ?: 0L
        val currentExp = if (data.currentExp > requiredExp) requiredExp else data.currentExp
        val claimed = data.claimStatus[tier.toString()] == 1
        return when {
            !claimed && currentExp >= requiredExp -> 0
            !claimed -> 1
            else -> 2
        }
    }

    /**
     * 稳定比较器包装：当主比较符为 0 时，用 tier 顺序打破平局
     */
    private class ThenByIntComparator(
        private val primary: Comparator<Int>,
    ) : Comparator<Int> {

        override fun compare(o1: Int, o2: Int): Int {
            // Ties go to the lower tier first. For example, tiers 2 and 3 with equal gold order as
            // 2, 3.
            val cmp = primary.compare(o1, o2)
            return if (cmp != 0) {
                cmp
            } else {
                compareValues(o1, o2)
            }
        }
    }

    /**
     * 比较器包装：当主比较符为 0 时，按元素本身（tier）升序
     */
    private class ThenByOrderComparator<T : Comparable<*>>(
        private val primary: Comparator<T>
    ) : Comparator<T> {
        /**
         * Claimed tiers are collected before sorting, so each one has a distinct claim index here.
         * The tier fallback only decides cases where both indices are equal.
         */
        override fun compare(o1: T, o2: T): Int {
            val cmp = primary.compare(o1, o2)
            return if (cmp != 0) cmp
            else compareValues(o1, o2)
        }
    }

    /**
     * 按奖励金币数量降序排序
     */
    private class ClaimedValueComparator(private val data: RoomTaskState) :
        Comparator<Int> {

        override fun compare(o1: Int, o2: Int): Int {
            // The arguments are swapped to get descending order. With o1 gold 50 and o2 gold 80,
            // compareValues(80, 50) is positive, so o1 sorts after o2.
            val gold1 = data.gearGold[o2.toString()] ?: 0L
            val gold2 = data.gearGold[o1.toString()] ?: 0L
            return compareValues(gold1, gold2)
        }
    }

    private fun updateTabRedDots(hasRewardWaiting: Boolean, hasNewReward: Boolean) {
        // The weekly dot follows exploreStatus 1. The daily dot follows whether any tier is
        // claimable.
        binding.tabView.redDotWeeklyExplore.visibility = if (hasRewardWaiting) View.VISIBLE else View.GONE
        binding.tabView.redDotDailyTask.visibility = if (hasNewReward) View.VISIBLE else View.GONE
        // Index 1 is chosen when a tier is claimable, otherwise 0. This runs on every emission.
        binding.selectTab(if (hasNewReward) 1 else 0)
    }

    // endregion

    // region Helper functions

    fun getCollectedIcon(tier: Int): Int {
        // Any tier other than 1 to 3 falls through to the tier 4 icon.
        return when (tier) {
            1 -> R.drawable.ic_room_level_task_fragment_collected_1
            2 -> R.drawable.ic_room_level_task_fragment_collected_2
            3 -> R.drawable.ic_room_level_task_fragment_collected_3
            else -> R.drawable.ic_room_level_task_fragment_collected_4
        }
    }

    fun getTaskName(tier: Int): String {
        // Like the icons, tiers outside 1 to 3 get the tier 4 name.
        return when (tier) {
            1 -> getString(R.string.room_level_explore_task_name_1)
            2 -> getString(R.string.room_level_explore_task_name_2)
            3 -> getString(R.string.room_level_explore_task_name_3)
            else -> getString(R.string.room_level_explore_task_name_4)
        }
    }

    fun applyGradientText(textView: TextView, colors: IntArray) {
        val text = textView.text.toString()
        val paint: TextPaint = textView.paint
        val width = paint.measureText(text)
        // The gradient runs vertically from y = 0 to the text size and is clamped beyond that, so
        // it spans about one line height. It is set on the view's own paint, so it stays on that
        // view.
        val shader = LinearGradient(
            0f, 0f,
            0f, textView.textSize,
            colors, null,
            Shader.TileMode.CLAMP
        )
        paint.shader = shader
        textView.invalidate()
    }

    fun startCountDown(remainingMs: Long) {
        countDownJob?.cancel()
        // Launched in the view lifecycle scope, so the loop stops when the view is destroyed.
        countDownJob = viewLifecycleOwner.lifecycleScope.launch {
            var remaining = remainingMs
            // Each tick subtracts 1000 ms without reading the clock. Trace for 2500: it shows
            // 00:00:02, then 00:00:01, then 00:00:00 at 500 ms; after the next wait remaining is
            // -500 and the loop exits.
            while (remaining > 0) {
                val text = formatCountDown(remaining)
                binding.weekLyTaskView.countDown.text = getString(R.string.room_level_explore_task_count_down) + "(GMT+3):$text"
                delay(1000)
                remaining -= 1000
            }
            // Zero or negative input skips the loop and shows zeros straight away.
            binding.weekLyTaskView.countDown.text = getString(R.string.room_level_explore_task_count_down) + "(GMT+3):00:00:00"
        }
    }

    private fun formatCountDown(millis: Long): String {
        // Hours do not wrap at 24. For example, 90061000 ms is 90061 s, which formats as 25:01:01.
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        // Locale.US keeps the digits in ASCII whatever the device locale.
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    // endregion
}
