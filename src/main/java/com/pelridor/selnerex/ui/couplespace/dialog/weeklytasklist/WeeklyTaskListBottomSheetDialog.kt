/*
 * Shows a couple's weekly task progress and rewards from a preloaded WeeklyTaskStatus, and passes
 * task button taps to the caller. onCreate inflates the binding, fills in the progress text and
 * reward subtitles, sets the click listeners, and then styles each button by whether its task is
 * done. onStart sizes the window and the sheet to the shared bottom-sheet height. Each task tap
 * first dismisses the dialog. The clean and go buttons then notify the delegate, while share opens
 * WelviRoActivity2 with a share payload that carries uid and cpUid.
 */
package com.pelridor.selnerex.ui.couplespace.dialog.weeklytasklist

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.collection.arrayMapOf

import com.selnerex.uikit.utils.Dimens
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelridor.selnerex.R
import com.pelridor.selnerex.databinding.BottomSheetDialogWeeklyTaskListBinding
import com.pelridor.selnerex.ui.reusable.BaseBottomSheetDialog
import com.pelridor.selnerex.ui.welviro.WelviRoActivity2
import com.pelridor.selnerex.ui.widget.WelviRoIntentFactory
import com.pelridor.xchat_core.bean.ActivityShareToThirdPlatform
import com.pelridor.selnerex.utils.DelegateFactory
import weeklytask.DialogCallback
import weeklytask.WeeklyTaskStatus

import avatar.AvatarInfo

/**
 * 获取每周任务详情表现类
 *
 */
class WeeklyTaskListBottomSheetDialog(
    _context: Context,
    private val preloadModel: WeeklyTaskStatus
) : BaseBottomSheetDialog(
    _context,
    R.style.ReceiverGiftsListBottomSheetDialog,
    R.dimen.dialog_sheet_bottom_gifts_popular_peek_height
) {

    /**
     * Receives the task actions. While it is null, tapping the clean or go buttons only dismisses
     * the dialog.
     */
    var delegate: DialogCallback? by DelegateFactory.create()

    private val dialogContext = _context

    /**
     * Assigned in onCreate, so getContentView and updateButtonStates throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var binding: BottomSheetDialogWeeklyTaskListBinding

    override fun getContentView(): View {
        return binding.root
    }

    override fun getPeekHeight(): Int {
        return Dimens.getBottomSheetHeight()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomSheetDialogWeeklyTaskListBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // 进度条以及百分比
        binding.progressTipsText.text = "${preloadModel.togetherOnMicTime}/100"
        // The raw togetherOnMicTime drives the bar and is also the numerator of the tips text, so
        // a value of 40 shows "40/100".
        binding.weeklyTasksProgressBar.setProgress(preloadModel.togetherOnMicTime)

        // 清扫房间
        binding.cleanHouseSubtitleText.text = context.getString(
            R.string.s_1921_cleaning_once_earns_,
            preloadModel.cleanTheHouseOnceDayIntimacyPoints
        )

        // 主动送礼
        binding.sendRegularGiftsSubtitleText.text = context.getString(
            R.string.s_1921_s_coin_,
            preloadModel.sendRegularGiftsToEachOtherCoin,
            preloadModel.sendRegularGiftsToEachOtherIntimacyPoints
        )

        // 互送CP礼物
        binding.sendCpGiftsSubtitleText.text = context.getString(
            R.string.s_1921_s_coin_,
            preloadModel.sendCpGiftsToEachOtherCoin,
            preloadModel.sendCpGiftsToEachOtherIntimacyPoints
        )

        // 邀请好友点赞
        binding.inviteFriendsSubtitleText.text = context.getString(
            R.string.s_1921_s_like_,
            preloadModel.inviteFriendsToLikeCpSpaceLikeNum,
            preloadModel.inviteFriendsToLikeCpSpaceIntimacyPoints
        )

        // 关闭弹窗
        binding.rootLayout.setOnClickListener { dismiss() }

        // 任务按钮点击
        binding.cleanTheHouseOnceADayButton.setOnClickListener {
            onCleanHouseClick()
        }
        binding.bothCpsAreOnMicGoButton.setOnClickListener {
            onBothCpsGoClick()
        }
        binding.sendRegularGiftsToEachOtherButton.setOnClickListener {
            onSendRegularGiftsClick()
        }
        binding.sendCpGiftsToEachOtherGoButton.setOnClickListener {
            onSendCpGiftsClick()
        }
        binding.shareButton.setOnClickListener {
            openShareInvite()
        }

        // Styling must come after the listeners are set, because setOnClickListener makes a view
        // clickable again and would undo isClickable = false on completed buttons.
        updateButtonStates()
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = window
        // The window can be null before the dialog is attached; in that case only the content
        // height is adjusted below.
        if (window != null) {
            // design_bottom_sheet is the Material sheet container. Setting its peek height opens
            // the sheet at the full configured height instead of partly collapsed.
            val bottomSheet: FrameLayout? = findViewById(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).peekHeight = Dimens.getBottomSheetHeight()
            }
            val attributes = window.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = Dimens.getBottomSheetHeight()
            // The dim is set both on the attributes and through setDimAmount, so the 0.3 value
            // holds whichever one the window applies.
            attributes.dimAmount = 0.3f
            attributes.gravity = Gravity.BOTTOM
            window.setDimAmount(0.3f)
            window.attributes = attributes
            setCanceledOnTouchOutside(true)
        }
        // Forces the content to the same height as the window and the peek height, so the sheet
        // contents fill the sheet exactly.
        getContentView().layoutParams.height = getPeekHeight()
    }

    /**
     * 根据任务完成情况刷新所有任务按钮状态
     */
    private fun updateButtonStates() {
        // Pairs each button with its completion flag from the preloaded model; the states are set
        // once and not refreshed while the dialog is open.
        styleButton(preloadModel.isCleanTheHouseOnceADayCompleted, binding.cleanTheHouseOnceADayButton)
        styleButton(preloadModel.isSendCpGiftsToEachOtherGoButtonCompleted, binding.sendCpGiftsToEachOtherGoButton)
        styleButton(preloadModel.isBothCpsAreOnMicGoButtonCompleted, binding.bothCpsAreOnMicGoButton)
        styleButton(preloadModel.isSendRegularGiftsToEachOtherButtonCompleted, binding.sendRegularGiftsToEachOtherButton)
        styleButton(preloadModel.isSendCpGiftsToEachOtherGoButtonCompleted, binding.sendCpGiftsToEachOtherGoButton)
        styleButton(preloadModel.isShareButtonCompleted, binding.shareButton)
    }

    /**
     * 设置按钮状态视觉效果与文案。
     */
    private fun styleButton(isCompleted: Boolean, targetButton: AppCompatButton) {
        // A completed task loses its background (resource 0), gets the pale text colour and the
        // complete label, and stops taking taps.
        if (isCompleted) {
            targetButton.setBackgroundResource(0)
            targetButton.setTextColor(Color.parseColor("#FFB0C9"))
            targetButton.setText(R.string.complete)
            targetButton.isClickable = false
        } else {
            targetButton.setBackgroundResource(R.drawable.bg_sign_button)
            targetButton.setTextColor(Color.parseColor("#C73363"))
            targetButton.isClickable = true
            // The label is picked by view id: the clean button reads clean, the share button reads
            // share, and every other button reads go.
            when (targetButton.id) {
                // 清理房间任务按钮
                R.id.clean_the_house_once_a_day_button -> {
                    targetButton.setText(R.string.s_1910_clean)
                }
                // 邀请好友点赞任务按钮
                R.id.share_button -> {
                    targetButton.setText(R.string.share_text)
                }
                // 其他任务按钮
                else -> {
                    targetButton.setText(R.string.go)
                }
            }
        }
    }

    /**
     * 清扫房间单机处理事件
     */
    private fun onCleanHouseClick() {
        // Dismissing first closes the sheet before the delegate acts, so any screen the delegate
        // opens is not covered by it.
        dismiss()
        // 通知外部执行清扫房间
        delegate?.onCleanTheHouse()
    }

    /**
     * 双方同时上麦处理事件点击
     */
    private fun onBothCpsGoClick() {
        dismiss()
        // The on-mic, regular gift and CP gift buttons all call the same onGo, so the delegate
        // cannot tell which task was tapped.
        delegate?.onGo()
    }

    /**
     * 主动送礼处理事件
     */
    private fun onSendRegularGiftsClick() {
        dismiss()
        delegate?.onGo()
    }

    /**
     * CP送礼处理事件
     */
    private fun onSendCpGiftsClick() {
        dismiss()
        delegate?.onGo()
    }

    /**
     * 打开邀请好友界面
     */
    private fun openShareInvite() {
        dismiss()
        val intent: Intent = WelviRoActivity2.newIntent(context)
        // Packs an empty first field, the current avatar image URL, the invite text, a false flag
        // and a map of uid and cpUid as strings into the preload model that the target reads under
        // keyOfPreloadModel.
        intent.putExtra(
            "keyOfPreloadModel",
            WelviRoIntentFactory.createPreloadModel(
                ActivityShareToThirdPlatform(
                    "",
                    AvatarInfo.current().imageUrl,
                    context.getString(R.string.s_1910_invite_you_to_my_cp_space),
                    null,
                    null
                ),
                false,
                arrayMapOf(
                    "uid" to preloadModel.uid.toString(),
                    "cpUid" to preloadModel.cpUid.toString()
                )
            )
        )
        // The target activity reads a source marker under keyOfFromType; this dialog always sends
        // 2.
        intent.putExtra("keyOfFromType", 2)
        // The activity is started from the dialog's context after dismiss, so the launch does not
        // depend on the sheet still being shown.
        context.startActivity(intent)
    }
}
