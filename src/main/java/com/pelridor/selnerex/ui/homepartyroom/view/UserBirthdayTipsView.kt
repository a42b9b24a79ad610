/*
 * Shows a sliding banner, one at a time, announcing that a user who entered the current room has a
 * birthday. Room chat messages with event 34 are filtered and turned into RoomMemberComeInfo. They
 * are deduplicated by uid against a set persisted in MmkvPrefs, then passed to enqueueOrShow,
 * which either slides the banner in at once or queues the model. The view's isSelected flag marks
 * that a banner is on screen. showNext, reached from a tap or from the count-down timer's
 * onFinish, either shows the next queued model or clears the flag and slides the banner out.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import app.databinding.UserBirthdayTipsBinding
import com.selnerex.uikit.utils.Dimens
import com.selnerex.uikit.utils.LocaleUtils
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.ImageLoaderUtils
import com.pelridor.selnerex.utils.createEmptyWeakDelegate
import com.pelridor.xchat_core.bean.RoomMemberComeInfo
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.manager.IMNetEaseManager
import com.pelridor.xchat_core.manager.RoomEvent
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.MmkvPrefs
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

/**
 * Implements CountDownTimerDelegate so the assigned timer's ticks update the subtitle and its
 * finish advances to the next tip.
 */
class UserBirthdayTipsView constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs), CountDownTimerDelegate {

    var delegate: ItemSelectListener? by createEmptyWeakDelegate()

    private val binding =
        UserBirthdayTipsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Model of the banner now shown; read by handleClick and showBirthdayMessage, and left in
     * place after the last banner slides out.
     */
    private var currentUiModel: UserBirthdayTipsUIModel? = null

    /**
     * First-in, first-out queue of models that arrived while a banner was up; showNext takes them
     * one at a time and detach clears it.
     */
    private val pendingUiModels = ArrayDeque<UserBirthdayTipsUIModel>()

    private val disposables = CompositeDisposable()

    internal var countDownTimer: BirthdayCountDownTimer? = null

    /**
     * Kept so detach can cancel the collection and attach can tell whether a new one must be
     * started.
     */
    private var birthdayEventsJob: Job? = null

    /**
     * Built on first use, so the layout direction and screen width are read at that moment and the
     * show listener is attached only once.
     */
    private val bottomInAnimator: ObjectAnimator by lazy {
        createBottomInAnimator()
    }

    private val bottomOutAnimator: ObjectAnimator by lazy {
        createBottomOutAnimator()
    }

    init {
        visibility = GONE
        setBackgroundResource(R.drawable.bg_black_right_radius8)
        binding.container.setOnClickListener {
            handleClick(it)
        }
        observeBirthdayEvents()
    }

    private fun createBottomInAnimator(): ObjectAnimator {
        // In RTL the banner enters from the right (screenWidth to 0); otherwise from the left
        // (-screenWidth to 1). Both take 250 ms.
        return if (LocaleUtils.isRtl) {
            ObjectAnimator.ofFloat(this, "translationX", Dimens.screenWidth.toFloat(), 0f)
                .apply {
                    duration = 250
                    target = this@UserBirthdayTipsView
                    repeatCount = 0
                }
        } else {
            ObjectAnimator.ofFloat(this, "translationX", -Dimens.screenWidth.toFloat(), 1f)
                .apply {
                    duration = 250
                    target = this@UserBirthdayTipsView
                    repeatCount = 0
                }
        }.apply {
            addListener(BirthdayTipsShowListener(this@UserBirthdayTipsView))
        }
    }

    private fun createBottomOutAnimator(): ObjectAnimator {
        return if (LocaleUtils.isRtl) {
            ObjectAnimator.ofFloat(this, "translationX", 0f, Dimens.screenWidth.toFloat())
                .apply {
                    duration = 250
                    target = this@UserBirthdayTipsView
                    repeatCount = 0
                }
        } else {
            ObjectAnimator.ofFloat(this, "translationX", 1f, -Dimens.screenWidth.toFloat())
                .apply {
                    duration = 250
                    target = this@UserBirthdayTipsView
                    repeatCount = 0
                }
        }.apply {
            addListener(BirthdayTipsHideListener(this@UserBirthdayTipsView))
        }
    }

    private fun handleClick(view: View) {
        // The delegate receives the tapped model before showNext replaces it, so one tap both
        // reports the tip and dismisses it.
        currentUiModel?.let { delegate?.onItemSelected(it) }
        showNext()
    }

    /**
     * Sets text and background from whichever model is current at the time of the call.
     */
    fun showBirthdayText() {
        showBirthdayMessage()
    }

    fun setCountDownTimer(countDownTimer: BirthdayCountDownTimer) {
        this.countDownTimer = countDownTimer
    }

    /**
     * 尝试显示下一个用户生日消息
     */
    private fun showNext() {
        //结束当前的倒计时
        countDownTimer?.cancel()
        // The timer is cancelled first so a still-running count-down cannot later fire onFinish
        // and skip the banner shown here.
        val uiModel = pendingUiModels.removeFirstOrNull()
        if (uiModel != null) {
            currentUiModel = uiModel
            ImageLoaderUtils.loadImageAvatar(binding.avatarImage, uiModel.imageUIModel)
            bottomInAnimator.start()
        } else {
            // An empty queue clears the busy flag before sliding out, so the next enqueueOrShow
            // shows at once instead of queueing.
            isSelected = false
            bottomOutAnimator.start()
        }
    }

    /**
     * 按当前用户的性别显示生日消息
     */
    private fun showBirthdayMessage() {
        //切换背景
        val uiModel = currentUiModel
        // 跑马灯滚动
        if (uiModel?.genderType == 1) {
            // genderType 1 gets the "his" text and blue background; any other value, or no current
            // model, falls to "her" and pink.
            binding.marqueeView.setText(
                context.getString(R.string.s_1860_today_is_his_birthday)
            )
            binding.container.setBackgroundResource(R.drawable.bg_blue_left_radius8)
        } else {
            binding.marqueeView.setText(
                context.getString(R.string.s_1860_today_is_her_birthday)
            )
            binding.container.setBackgroundResource(R.drawable.bg_pink_left_radius8)
        }
    }

    private fun observeBirthdayEvents() {
        // launchIn casts context to AppCompatActivity; any other kind of context throws
        // ClassCastException here.
        birthdayEventsJob = flow<RoomEvent> {
            // If roomChatMessageFlow is null, the ?. chain skips collect and the flow ends without
            // emitting. The room and settings checks are re-run for every message.
            IMNetEaseManager.get().roomChatMessageFlow?.filter {
                it.event == 34 && AvRoomDataManager.get().getCurrentRoomInfo() != null && UserService.shared
                    .isEnableBirthdayTipsInRoom()
            }?.map { message ->
                message.extra as RoomMemberComeInfo
            }?.filter {
                // Keeps only arrivals by other users who have a birthday, and only while the
                // logged-in user is on mic; a missing login uid is checked as 0.
                !AvRoomDataManager.get().isSelf(it.uid) && it.isBirthday &&
                        AvRoomDataManager.get().isOnMic(
                            CoreManager.getCore(IUserCore::class.java).getCacheLoginUserInfo()?.uid
                                ?: 0
                        )
            }?.collect(BirthdayTipCollector())
        }.launchIn((context as AppCompatActivity).lifecycleScope)
    }

    private inner class BirthdayTipCollector : FlowCollector<RoomMemberComeInfo> {
        override suspend fun emit(value: RoomMemberComeInfo) {
            handleMemberCome(value)
        }

        private suspend fun handleMemberCome(roomMemberComeInfo: RoomMemberComeInfo) {
            val birthdayUserIdsSet: MutableSet<String> =
                MmkvPrefs.getSet(KEY_OF_BIRTHDAY_USER_IDS, hashSetOf<String>())
            // The stored set outlives this view, so each uid is announced at most once. For
            // example, uid 42 is stored as "42", and later arrivals of 42 return here.
            if (birthdayUserIdsSet.contains("" + roomMemberComeInfo.getUid())) return
            birthdayUserIdsSet.add("" + roomMemberComeInfo.getUid())
            MmkvPrefs.putStringSet(KEY_OF_BIRTHDAY_USER_IDS, birthdayUserIdsSet)
            enqueueOrShow(UserBirthdayTipsUIModel.fromRoomMemberComeInfo(roomMemberComeInfo))
        }
    }

    override fun onFinish() {
        showNext()
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors the seconds: 4500 ms remaining shows as "(4s)".
        binding.subtitleText.text = "(${millisUntilFinished / 1000}s)"
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // init already started the collection, so this only restarts it after onDetachedFromWindow
        // cancelled it.
        if (birthdayEventsJob?.isActive != true) observeBirthdayEvents()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        birthdayEventsJob?.cancel()
        disposables.dispose()
        // Queued tips are dropped on detach rather than shown later.
        pendingUiModels.clear()
        bottomInAnimator.removeAllListeners()
        bottomOutAnimator.removeAllListeners()
        countDownTimer?.cancel()
    }

    /**
     * 将UI模块添加到队列里面，或者立即显示出来
     * @param uiModel 当前的用户生日消息模型
     */
    fun enqueueOrShow(uiModel: UserBirthdayTipsUIModel) {
        // isSelected serves as the busy flag: while a banner is up, later arrivals wait in arrival
        // order.
        if (isSelected) {
            pendingUiModels.addLast(uiModel)
        } else {
            // The avatar load is requested before the slide-in starts.
            ImageLoaderUtils.loadImageAvatar(binding.avatarImage, uiModel.imageUIModel)
            isSelected = true
            currentUiModel = uiModel
            bottomInAnimator.start()
        }
    }

    companion object {
        /**
         * MmkvPrefs key for the set of already announced uids, stored as strings.
         */
        private const val KEY_OF_BIRTHDAY_USER_IDS = "keyOfBirthdayUserIds"
    }
}
