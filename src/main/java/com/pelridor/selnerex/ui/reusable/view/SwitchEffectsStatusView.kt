/*
 * A settings panel of on/off switches for room effects, plus two rows that expand and collapse.
 * Each switch keeps its current state as a Boolean in its view's tag, seeded from a
 * SwitchEffectsStatusPreloadModel by bindPreloadModel. Most clicks send the opposite value through
 * UserService; only on success do they update the tag, the icon, the preload model and the cached
 * login user info. Birthday tips and the global banner switch change state at once, without an Rx
 * subscription. Layout inflation happens in the init block, and click listeners exist only after
 * bindPreloadModel, so no toggle runs before the model is set.
 */
package com.pelridor.selnerex.ui.reusable.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import com.pelridor.selnerex.ui.widget.gifteffectviewv2.fullservicebannerview.FullServiceBannerView
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.WeakRefDelegateFactory
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.ToastUtils2
import app.databinding.ViewSwitchEffectsStatusBinding
import effects.SwitchEffectsStatusPreloadModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SwitchEffectsStatusView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Two-argument constructor for inflation from XML, passing 0 as defStyleAttr.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Set in bindPreloadModel through the delegate that WeakRefDelegateFactory creates.
     */
    private var ownerActivity: Activity? by WeakRefDelegateFactory.create<Activity?>()

    private var _binding: ViewSwitchEffectsStatusBinding? = null

    /**
     * Non-null view of _binding; it throws if read while _binding is null, but init assigns it
     * during construction.
     */
    private val binding
        get() = _binding!!

    companion object {
        /** Lets this panel's animation listeners reach its views. */
        fun bindingOf(view: SwitchEffectsStatusView) = view.binding
    }

    /**
     * The toggles read and write this. It is safe to use there because their listeners are
     * attached only in bindPreloadModel, right after this is assigned.
     */
    private lateinit var preloadModel: SwitchEffectsStatusPreloadModel

    /**
     * Can be called again: it reassigns every tag and replaces every click listener, so the panel
     * then reflects the new model.
     */
    fun bindPreloadModel(
        preloadModel: SwitchEffectsStatusPreloadModel,
        activity: Activity?
    ) {
        ownerActivity = activity

        this.preloadModel = preloadModel
        // Tag-to-flag mapping: statusIconOne global banner, statusIconTwo lucky gift effect,
        // statusIconThree lucky gift notice, statusIconFour gift effect, statusIconFive room
        // banner, effectImageOne birthday tips, effectImageTwo car effect. The toggles below rely
        // on each tag holding a Boolean.
        binding.run {
            statusIconTwo.tag = preloadModel.isEnableLuckyGiftEffect
            statusIconThree.tag = preloadModel.isEnableLuckyGiftNotice
            statusIconFour.tag = preloadModel.isEnableGiftEffect

            effectImageTwo.tag = preloadModel.isEnableCarEffect
            statusIconFive.tag = preloadModel.isEnableRoomFullBannerStatus
            statusIconOne.tag = preloadModel.isEnableGlobalFullBannerStatus

            effectImageOne.tag = preloadModel.isEnableBirthdayTipsStatus

            effectContainer.setOnClickListener {
                toggleFullBannerContainer()
            }

            badgeFrame.setOnClickListener {
                toggleGiftContainer()
            }

            statusIconTwo.setOnClickListener {
                toggleLuckyGiftEffect()
            }

            effectImageTwo.setOnClickListener {
                toggleCarEffect()
            }

            statusIconThree.setOnClickListener {
                toggleLuckyGiftNotice()
            }

            statusIconFour.setOnClickListener {
                toggleGiftEffect()
            }

            statusIconFive.setOnClickListener {
                toggleRoomFullBanner()
            }

            statusIconOne.setOnClickListener {
                toggleGlobalBanner()
            }

            effectImageOne.setOnClickListener {
                toggleBirthdayTips()
            }

            // Paints every switch from the tags just set: mate_switch1 for on, mate_switch2 for
            // off. For example, isEnableCarEffect = false shows mate_switch2 on effectImageTwo.
            effectImageOne.setImageResource(if (effectImageOne.tag as Boolean) com.pelridor.selnerex.R.drawable.mate_switch1 else com.pelridor.selnerex.R.drawable.mate_switch2)
            statusIconTwo.setImageResource(if (statusIconTwo.tag as Boolean) com.pelridor.selnerex.R.drawable.mate_switch1 else com.pelridor.selnerex.R.drawable.mate_switch2)
            statusIconThree.setImageResource(if (statusIconThree.tag as Boolean) com.pelridor.selnerex.R.drawable.mate_switch1 else com.pelridor.selnerex.R.drawable.mate_switch2)
            statusIconFour.setImageResource(if (statusIconFour.tag as Boolean) com.pelridor.selnerex.R.drawable.mate_switch1 else com.pelridor.selnerex.R.drawable.mate_switch2)
            effectImageTwo.setImageResource(if (effectImageTwo.tag as Boolean) com.pelridor.selnerex.R.drawable.mate_switch1 else com.pelridor.selnerex.R.drawable.mate_switch2)
            statusIconFive.setImageResource(if (statusIconFive.tag as Boolean) com.pelridor.selnerex.R.drawable.mate_switch1 else com.pelridor.selnerex.R.drawable.mate_switch2)
            statusIconOne.setImageResource(if (statusIconOne.tag as Boolean) com.pelridor.selnerex.R.drawable.mate_switch1 else com.pelridor.selnerex.R.drawable.mate_switch2)
        }
    }

    /**
     * Arrow rotation for the gift row: 0 to 180 degrees about the view's centre in 250 ms.
     * fillAfter keeps the final angle after the animation ends.
     */
    private val giftRotateExpand = RotateAnimation(
        0.0f,
        180f,
        RotateAnimation.RELATIVE_TO_SELF,
        0.5f,
        RotateAnimation.RELATIVE_TO_SELF,
        0.5f
    ).apply {
        duration = 250
        fillAfter = true
        repeatMode = Animation.RESTART
        interpolator = LinearInterpolator()
    }

    /**
     * Reverse of giftRotateExpand, from 180 back to 0 degrees about the same pivot.
     */
    private val giftRotateCollapse = RotateAnimation(
        180f,
        0.0f,
        RotateAnimation.RELATIVE_TO_SELF,
        0.5f,
        RotateAnimation.RELATIVE_TO_SELF,
        0.5f
    ).apply {
        duration = 250
        fillAfter = true
        repeatMode = Animation.RESTART
        interpolator = LinearInterpolator()
    }

    /**
     * Same 0 to 180 rotation, used for the banner row's arrow, effectIcon.
     */
    private val bannerRotateExpand = RotateAnimation(
        0.0f,
        180f,
        RotateAnimation.RELATIVE_TO_SELF,
        0.5f,
        RotateAnimation.RELATIVE_TO_SELF,
        0.5f
    ).apply {
        duration = 250
        fillAfter = true
        repeatMode = Animation.RESTART
        interpolator = LinearInterpolator()
    }

    /**
     * Returns effectIcon from 180 to 0 degrees when the banner row collapses.
     */
    private val bannerRotateCollapse = RotateAnimation(
        180f,
        0.0f,
        RotateAnimation.RELATIVE_TO_SELF,
        0.5f,
        RotateAnimation.RELATIVE_TO_SELF,
        0.5f
    ).apply {
        duration = 250
        fillAfter = true
        repeatMode = Animation.RESTART
        interpolator = LinearInterpolator()
    }

    /**
     * Scales only Y, from 0 to 1. With no pivot given, the pivot is the top-left corner, so the
     * row grows downward from its top edge. The listener receives this view so it can reach the
     * row through bindingOf.
     */
    private val giftContainerShowAnim = ScaleAnimation(
        1.0f,
        1.0f,
        0f,
        1.0f
    ).apply {
        duration = 250
        fillAfter = true
        repeatMode = Animation.RESTART
        interpolator = LinearInterpolator()
        setAnimationListener(SwitchEffectsSecondShowListener(this@SwitchEffectsStatusView))
    }

    /**
     * Shrinks the gift row's height from 1 to 0 toward its top edge. What happens to the row's
     * visibility afterward is left to the attached hide listener.
     */
    private val giftContainerHideAnim = ScaleAnimation(
        1.0f,
        1.0f,
        1.0f,
        0f
    ).apply {
        duration = 250
        fillAfter = true
        repeatMode = Animation.RESTART
        interpolator = LinearInterpolator()
        setAnimationListener(SwitchEffectsSecondHideListener(this@SwitchEffectsStatusView))
    }

    /**
     * Banner-row counterpart of giftContainerShowAnim, paired with the "First" show listener.
     */
    private val bannerContainerShowAnim = ScaleAnimation(
        1.0f,
        1.0f,
        0f,
        1.0f
    ).apply {
        duration = 250
        fillAfter = true
        repeatMode = Animation.RESTART
        interpolator = LinearInterpolator()
        setAnimationListener(SwitchEffectsFirstShowListener(this@SwitchEffectsStatusView))
    }

    /**
     * Banner-row counterpart of giftContainerHideAnim, paired with the "First" hide listener.
     */
    private val bannerContainerHideAnim = ScaleAnimation(
        1.0f,
        1.0f,
        1.0f,
        0f
    ).apply {
        duration = 250
        fillAfter = true
        repeatMode = Animation.RESTART
        interpolator = LinearInterpolator()
        setAnimationListener(SwitchEffectsFirstHideListener(this@SwitchEffectsStatusView))
    }

    /**
     * Holds every UserService subscription started by the toggles so they can be disposed together
     * when the view detaches.
     */
    private val disposables = CompositeDisposable()

    /**
     * Runs after the property initializers above it, so _binding has already been set to null and
     * all animations and listeners exist before inflation.
     */
    init {
        initView(context)
    }

    /**
     * Inflates with attachToRoot = true, adding the layout as a child of this FrameLayout. A
     * second call would add another copy and repoint _binding to it.
     */
    fun initView(context: Context) {
        _binding =
            ViewSwitchEffectsStatusBinding
                .inflate(
                    LayoutInflater.from(
                        context
                    ),
                    this,
                    true
                )
    }

    /**
     * Cancels and clears any running arrow animation first, so the new rotation starts from its
     * own start angle (collapse always from 180) rather than mid-turn.
     */
    private fun toggleFullBannerContainer() {
        binding.effectIcon.animation?.cancel()
        binding.effectIcon.clearAnimation()
        // The direction is chosen from statusRowOne's current visibility, and nothing here changes
        // that visibility. The next click therefore depends on the animation listeners updating
        // it.
        if (binding.statusRowOne.visibility == VISIBLE) {
            // Collapse
            binding.effectIcon.startAnimation(bannerRotateCollapse)
            binding.statusRowOne.startAnimation(bannerContainerHideAnim)
        } else {
            // Expand
            binding.effectIcon.startAnimation(bannerRotateExpand)
            binding.statusRowOne.startAnimation(bannerContainerShowAnim)
        }
    }

    /**
     * Same pattern as toggleFullBannerContainer, applied to effectBadge and statusRowTwo with the
     * gift animations.
     */
    private fun toggleGiftContainer() {
        binding.effectBadge.animation?.cancel()
        binding.effectBadge.clearAnimation()
        if (binding.statusRowTwo.visibility == VISIBLE) {
            // Collapse
            binding.effectBadge.startAnimation(giftRotateCollapse)
            binding.statusRowTwo.startAnimation(giftContainerHideAnim)
        } else {
            // Expand
            binding.effectBadge.startAnimation(giftRotateExpand)
            binding.statusRowTwo.startAnimation(giftContainerShowAnim)
        }
    }

    /**
     * Unlike the other switches, this one gets its result synchronously, and stores that return
     * value in the tag rather than the requested value. Cached login user info is not touched
     * here.
     */
    private fun toggleBirthdayTips() {
        val hasOpen = binding.effectImageOne.tag as Boolean
        UserService.shared.switchBirthdayTipsInRoom(!hasOpen).also { v ->
            binding.effectImageOne.tag = v
        }
        // tag == true treats any non-true tag as off when picking the icon. preloadModel, however,
        // receives a hard Boolean cast of the same tag.
        with(binding.effectImageOne) {
            setImageResource(
                if (tag == true) {
                    com.pelridor.selnerex.R.drawable.mate_switch1
                } else {
                    com.pelridor.selnerex.R.drawable.mate_switch2
                }
            )
            preloadModel.isEnableBirthdayTipsStatus = tag as Boolean
        }

    }

    private fun toggleCarEffect() {
        // The request asks for the opposite of the current tag. The tag takes the requested value
        // only in the success callback, so on error it keeps its old value and only a toast is shown.
        val hasOpen = (binding.effectImageTwo.tag as Boolean)
        UserService.shared.switchCarEffect(
                !hasOpen
            ).subscribeAndObserve(
            {
                // Success path: for example, a tag of false sends true, and on success sets the
                // tag to true, shows mate_switch1 and stores carEffectStatus = 1. hasOpen was read
                // at click time, so a second click before this callback sends the same request
                // again.
                with(binding.effectImageTwo) {
                    tag = !hasOpen
                    setImageResource(
                        if (tag == true) {
                            com.pelridor.selnerex.R.drawable.mate_switch1
                        } else {
                            com.pelridor.selnerex.R.drawable.mate_switch2
                        }
                    )
                    preloadModel.isEnableCarEffect = tag as Boolean
                    // The cache is updated only when a logged-in user info exists; otherwise only
                    // the view and preloadModel change.
                    CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.let { userInfo ->
                        userInfo.carEffectStatus =
                            if (preloadModel.isEnableCarEffect) 1 else 0
                        CoreManager.getCore(IUserCore::class.java).updateCacheUserInfo(userInfo.uid, userInfo)
                    }
                }
            },
            {
                ToastUtils2.showShort(it.localizedMessage)
            },
            {

            }
        ).addTo(disposables)
    }

    private fun toggleGlobalBanner() {
        // The local value names FullServiceBannerView itself, so the calls below go to its shared
        // notice state, not to an instance.
        val FullServiceBannerView = FullServiceBannerView
        // A notice state of 0 is read as enabled. The branch follows that stored state, not
        // statusIconOne's tag, so the tag and icon are rewritten to match the new state on every
        // click.
        val isTipsEnable = FullServiceBannerView.getNoticeState() == 0
        // show_hide_switch
        if(isTipsEnable) {
            FullServiceBannerView.setNoticeEnabled(false)
            binding.statusIconOne.tag = false
            preloadModel.isEnableGlobalFullBannerStatus = false
            binding.statusIconOne.setImageResource(
                com.pelridor.selnerex.R.drawable.mate_switch2
            )
            // global_banner_toggle
            CoreManager.notifyClients(
                IUserClient::class.java,
                "onGlobalBannerToggle",
                false
            )
        } else {
            FullServiceBannerView.setNoticeEnabled(true)
            binding.statusIconOne.tag = true
            preloadModel.isEnableGlobalFullBannerStatus = true
            binding.statusIconOne.setImageResource(
                com.pelridor.selnerex.R.drawable.mate_switch1
            )
            // global_banner_toggle
            CoreManager.notifyClients(
                IUserClient::class.java,
                "onGlobalBannerToggle",
                true
            )
        }
    }

    /**
     * Gated on the gift effect switch, statusIconFour: while that tag is false, no request is sent
     * and only the string-resource toast appears. With gift effect on and statusIconTwo false, it
     * requests true.
     */
    private fun toggleLuckyGiftEffect() {
        // 全部礼物动画开关
        if (binding.statusIconFour.tag as Boolean) {
            // requested is captured before the call, so the success callback writes exactly what
            // was sent, even if the tag changed in between.
            val requested = !(binding.statusIconTwo.tag as Boolean)
            UserService.shared.switchLuckyGiftEffect(
                    requested
                ).subscribeAndObserve(
                {
                    with(binding.statusIconTwo) {
                        // Writes the requested value into the tag.
                        tag = requested
                        setImageResource(
                            if (tag == true) {
                                com.pelridor.selnerex.R.drawable.mate_switch1
                            } else {
                                com.pelridor.selnerex.R.drawable.mate_switch2
                            }
                        )
                        preloadModel.isEnableLuckyGiftEffect = tag as Boolean

                        // luckyGiftEffect is stored as 1 or 0 to mirror the Boolean, then written
                        // back through updateCacheUserInfo under the same uid.
                        CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.let { userInfo ->
                            userInfo.luckyGiftEffect =
                                if (preloadModel.isEnableLuckyGiftEffect) 1 else 0
                            CoreManager.getCore(IUserCore::class.java).updateCacheUserInfo(userInfo.uid, userInfo)
                        }
                    }
                },
                {
                    ToastUtils2.showShort(it.localizedMessage)
                },
                {

                }
            ).addTo(disposables)
        } else {
            com.pelridor.xchat_framework.util.util.ToastUtils2.showShortRes(
                com.pelridor.selnerex.R.string.please_enable_all_gift_effects_first,
            )
        }
    }

    /**
     * Follows the toggleCarEffect pattern with no precondition. On error the tag, icon and
     * preloadModel keep their old values and only the error message is shown.
     */
    private fun toggleLuckyGiftNotice() {
        val requested = !(binding.statusIconThree.tag as Boolean)
        UserService.shared.switchLuckyGiftNotice(
                requested
            ).subscribeAndObserve(
            {
                with(binding.statusIconThree) {
                    tag = requested
                    setImageResource(
                        if (tag == true) {
                            com.pelridor.selnerex.R.drawable.mate_switch1
                        } else {
                            com.pelridor.selnerex.R.drawable.mate_switch2
                        }
                    )
                    preloadModel.isEnableLuckyGiftNotice = tag as Boolean
                    CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.let { userInfo ->
                        userInfo.luckyGiftNoticeStatus =
                            if (preloadModel.isEnableLuckyGiftNotice) 1 else 0
                        CoreManager.getCore(IUserCore::class.java).updateCacheUserInfo(userInfo.uid, userInfo)
                    }
                }
            },
            {
                ToastUtils2.showShort(it.localizedMessage)
            },
            {

            }
        ).addTo(disposables)
    }

    /**
     * Besides toggling statusIconFour, this may also switch lucky gift effect off, since that
     * switch is only allowed while gift effect is on.
     */
    private fun toggleGiftEffect() {
        val requested = !(binding.statusIconFour.tag as Boolean)
        UserService.shared.switchGiftEffect(
                requested
            ).subscribeAndObserve(
            {
                with(binding.statusIconFour) {
                    tag = requested
                    setImageResource(
                        if (tag == true) {
                            com.pelridor.selnerex.R.drawable.mate_switch1
                        } else {
                            com.pelridor.selnerex.R.drawable.mate_switch2
                        }
                    )
                    preloadModel.isEnableGiftEffect = tag as Boolean
                    // If no cached login user info exists, both the status sync and the lucky-gift
                    // cascade below are skipped; only statusIconFour and preloadModel change.
                    CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.let { u ->
                        u.giftEffectStatus = if (preloadModel.isEnableGiftEffect) 1 else 0
                        // gift_effect_cascade_off
                        if (!u.isEnableGiftEffect()) {
                            // The lucky-gift off request is sent without waiting for it. The local
                            // state below turns off at once, whatever that request's outcome, and
                            // a failure only shows a toast.
                            UserService.shared.switchLuckyGiftEffect(false).subscribeAndObserve(
                                {
                                },
                                {
                                    com.pelridor.xchat_framework.util.util.ToastUtils2.showShort(it.localizedMessage)
                                },
                                {

                                }
                            ).addTo(disposables)
                            // luckyGiftEffect = 0 is set before the single updateCacheUserInfo
                            // call below, so one cache write carries both the gift and lucky-gift
                            // changes.
                            u.luckyGiftEffect = 0
                            binding.statusIconTwo.tag = false
                            binding.statusIconTwo.setImageResource(
                                com.pelridor.selnerex.R.drawable.mate_switch2
                            )
                            preloadModel.isEnableLuckyGiftEffect = false
                        }

                        // gift_effect_status_sync
                        CoreManager.getCore(IUserCore::class.java).updateCacheUserInfo(u.uid, u)
                    }
                }
            },
            {
                ToastUtils2.showShort(it.localizedMessage)
            },
            {

            }
        ).addTo(disposables)
    }

    // room_full_banner_switch
    private fun toggleRoomFullBanner() {
        // Same success-only update as the other server-backed switches, mapping the result to
        // roomFullBannerStatus as 1 or 0.
        val requested = !(binding.statusIconFive.tag as Boolean)
        UserService.shared.switchRoomFullBanner(
                requested
            ).subscribeAndObserve(
            {
                with(binding.statusIconFive) {
                    tag = requested
                    setImageResource(
                        if (tag == true) {
                            com.pelridor.selnerex.R.drawable.mate_switch1
                        } else {
                            com.pelridor.selnerex.R.drawable.mate_switch2
                        }
                    )
                    preloadModel.isEnableRoomFullBannerStatus = tag as Boolean
                    CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.let { userInfo ->
                        userInfo.roomFullBannerStatus =
                            if (preloadModel.isEnableRoomFullBannerStatus) 1 else 0
                        CoreManager.getCore(IUserCore::class.java).updateCacheUserInfo(userInfo.uid, userInfo)
                    }
                }
            },
            {
                com.pelridor.xchat_framework.util.util.ToastUtils2.showShort(it.localizedMessage)
            },
            {

            }
        ).addTo(disposables)
    }


    /**
     * Disposing cancels pending switch requests so their callbacks never touch views after detach.
     * A disposed CompositeDisposable also disposes anything added to it later, right away.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.dispose()
    }
}
