/*
 * Shows a floating panel that switches between a collapsed look (a small background image and an
 * avatar) and an expanded look (a larger background image and a task list inside a
 * swipe-to-refresh container). The completion callback, assigned in init, flips isExpand on each
 * call and runs one of two animation sets. setupNewcomerExpandView fills the list and avatar, or
 * hides the whole view when there are no tasks. Swipe-to-refresh pulls go to a single registered
 * listener, and the spinner stays until setupNewcomerExpandView runs or the view is detached.
 * onAttachedToWindow places the panel near the bottom end corner of a RelativeLayout parent.
 */
package com.netease.nim.uikit.session.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.SizeUtils
import com.selnerex.uikit.utils.Dimens
import com.netease.nim.uikit.R
import com.netease.nim.uikit.session.adapter.NewcomerTaskAdapter
import com.pelridor.xchat_core.home.NewcomerInfo
import com.pelridor.xchat_core.libcommon.utils.ListUtils
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.util.util.LanguageUtils

class NewcomerExpandView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseFloatView(context, attrs, defStyleAttr) {

    /** 是否展开 */
    private var isExpand = false
    /**
     * Gets each swipe-to-refresh pull. When it is null, a pull only shows the spinner, which stays
     * until setupNewcomerExpandView or onDetachedFromWindow clears it.
     */
    private var listener: OnRefreshListener? = null

    /**
     * 动画时长
     */
    private val animDuration: Long = 350L

    /**
     * Pixel distance the collapsed image and avatar slide toward the end edge. At density 2 this
     * is 132 px.
     */
    private val noExpandBgSize = SizeUtils.dp2px(66f)
    /**
     * Pixel offset from which the expanded image and list slide in. At density 2 this is 226 px.
     */
    private val expandBgSize = SizeUtils.dp2px(113f)

    /**
     * Created on first access, which happens in init when the list is given its adapter.
     */
    private val newcomerTaskAdapter: NewcomerTaskAdapter by lazy {
        NewcomerTaskAdapter()
    }

    private lateinit var ivExpandContent: ImageView
    private lateinit var rvDailyList: RecyclerView
    private lateinit var srlRefresh: SwipeRefreshLayout
    private var ivNoExpandContent: ImageView
    private var ivAvatar: ImageView

    /** 从右到左的语言下位移取反 */
    private fun isRtl(p: Int): Float {
        // Turns a pixel distance into a translationX that always points toward the end edge. For
        // example, 132 gives 132f in LTR and -132f in RTL.
        return if (LanguageUtils.isRtl()) -p.toFloat() else p.toFloat()
    }


    /**
     *  收起图标、展开列表的动画
     */
    private fun showBoxInAnim() {
        if (true) {
            // Starts at once, with no delay, and moves the collapsed pieces out of view without
            // hiding them. Their translation stays at the offset until showFlagInAnim brings them
            // back.
            val ivTranIn = ObjectAnimator.ofFloat(ivNoExpandContent, "translationX", 0f, isRtl(noExpandBgSize)).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = animDuration
            }
            ivTranIn.start()

            val imgFlagTranOut = ObjectAnimator.ofFloat(ivAvatar, "translationX", 0f, isRtl(noExpandBgSize)).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = animDuration
            }
            imgFlagTranOut.start()
        }
        if (true) {
            // Is delayed by one animDuration, so it begins only after the collapsed pieces have
            // finished sliding out. The whole expand takes 700 ms. The view becomes VISIBLE in
            // onAnimationStart, after the delay, so it never appears early while still parked at
            // its offset.
            var  imgboxTranIn = if (LanguageUtils.isRtl()) {
                ObjectAnimator.ofFloat(ivExpandContent, "translationX", -expandBgSize.toFloat(), 0f).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            ivExpandContent.visibility = View.VISIBLE
                        }
                    })
                    startDelay = animDuration
                    duration = animDuration
                }
            } else {
                ObjectAnimator.ofFloat(ivExpandContent, "translationX", expandBgSize.toFloat(), 0f).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            ivExpandContent.visibility = View.VISIBLE
                        }
                    })
                    startDelay = animDuration
                    duration = animDuration
                }
            }
            imgboxTranIn.start()
        }
        // Uses the same offset, delay and duration as the expanded image, so the list and its
        // background move as one.
        if (true) {
            val rvTran: ObjectAnimator
            if (LanguageUtils.isRtl()) {
                rvTran = ObjectAnimator.ofFloat(rvDailyList, "translationX", -expandBgSize.toFloat(), 0f).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            rvDailyList.visibility = View.VISIBLE
                        }
                    })
                    startDelay = animDuration
                    duration = animDuration
                }
            } else {
                rvTran = ObjectAnimator.ofFloat(rvDailyList, "translationX", expandBgSize.toFloat(), 0f).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            rvDailyList.visibility = View.VISIBLE
                        }
                    })
                    startDelay = animDuration
                    duration = animDuration
                }
            }
            rvTran.start()
        }
    }


    /**
     * Reverses showBoxInAnim. The expanded pieces slide out first with no delay, and the collapsed
     * pieces return after one animDuration.
     */
    private fun showFlagInAnim() {

        if (true) {
            // Slides the collapsed image and avatar back from the end-edge offset to 0. Because of
            // the start delay, this waits until the expanded pieces have left.
            val imgFlagTranIn = ObjectAnimator.ofFloat(ivNoExpandContent, "translationX", isRtl(noExpandBgSize), 0f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                startDelay = animDuration
                duration = animDuration
            }
            imgFlagTranIn.start()

            val ivTranOut = ObjectAnimator.ofFloat(ivAvatar, "translationX", isRtl(noExpandBgSize), 0f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                startDelay = animDuration
                duration = animDuration
            }
            ivTranOut.start()
        }
        if (true) {
            // After sliding back to the expandBgSize offset, the view is set to GONE in
            // onAnimationEnd, so it no longer takes layout space while collapsed.
            var imgboxTranOut = if (LanguageUtils.isRtl()) {
                ObjectAnimator.ofFloat(ivExpandContent, "translationX", 0f, -expandBgSize.toFloat()).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            ivExpandContent.visibility = View.GONE
                        }
                    })
                    duration = animDuration
                }
            } else {
                ObjectAnimator.ofFloat(ivExpandContent, "translationX", 0f, expandBgSize.toFloat()).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            ivExpandContent.visibility = View.GONE
                        }
                    })
                    duration = animDuration
                }
            }
            imgboxTranOut.start()
        }
        // Mirrors the expanded image's exit, so the list leaves together with its background.
        if (true) {
            val rvTran: ObjectAnimator
            if (LanguageUtils.isRtl()) {
                rvTran = ObjectAnimator.ofFloat(rvDailyList, "translationX", 0f, -expandBgSize.toFloat()).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            rvDailyList.visibility = View.GONE
                        }
                    })
                    duration = animDuration
                }
            } else {
                rvTran = ObjectAnimator.ofFloat(rvDailyList, "translationX", 0f, expandBgSize.toFloat()).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            rvDailyList.visibility = View.GONE
                        }
                    })
                    duration = animDuration
                }
            }
            rvTran.start()
        }
    }

    fun fake() {
        visibility = View.VISIBLE
    }

    /**
     * Read-only view of isExpand.
     */
    val expandStatus
        get() = isExpand

    init {
        // Inflates the layout into this view, which must happen before any lookup. Each `!!`
        // throws if the layout lacks that id.
        View.inflate(context, R.layout.layout_widget_daily_expand, this)
        ivExpandContent = findViewById<ImageView>(R.id.iv_expand_bg)!!
        rvDailyList = findViewById<RecyclerView>(R.id.rv_daily_list)!!
        srlRefresh = findViewById<SwipeRefreshLayout>(R.id.srl_refresh)!!
        ivNoExpandContent = findViewById<ImageView>(R.id.iv_no_expand_bg)!!
        ivAvatar = findViewById<ImageView>(R.id.iv_avatar)!!
        // A true isExpand becomes false and runs showFlagInAnim. A false one becomes true and runs
        // showBoxInAnim. expandStatus reports the value after the flip.
        completion = {
            if (isExpand) {
                isExpand = false
                showFlagInAnim()
            } else {
                isExpand = true
                showBoxInAnim()
            }
        }
        rvDailyList.layoutManager = LinearLayoutManager(context)
        rvDailyList.adapter = newcomerTaskAdapter

        // Only forwards the pull. Stopping the spinner is left to setupNewcomerExpandView.
        srlRefresh.setOnRefreshListener {
            listener?.onRefresh()
        }
        // Starts in the collapsed look. The visibility of the expanded pieces is left as the
        // layout sets it.
        ivAvatar.visibility = View.VISIBLE
        ivNoExpandContent.visibility = View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Requires a RelativeLayout parent and RelativeLayout.LayoutParams; otherwise the casts
        // throw ClassCastException.
        val group = this.parent as RelativeLayout
        val params = this.layoutParams as RelativeLayout.LayoutParams
        val viewHeight = params.height
        val viewWidth = params.width
        // Uses params.height and params.width directly, so the view needs fixed pixel sizes for
        // this arithmetic. For example, a screen height of 2000, a view height of 300 and
        // mbottomViewHeight of 150 give a topMargin of 1550. A screen width of 1080 and a view
        // width of 400 give a marginStart of 670, which leaves 10 px at the end edge.
        val initMarginTop = Dimens.screenHeight - viewHeight - mbottomViewHeight
        val initMarginStart = Dimens.screenWidth - viewWidth - 10

        // In RTL the view is aligned to the parent's end with a fixed 10 px margin, instead of
        // using the computed start margin.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            params.addRule(RelativeLayout.ALIGN_PARENT_END)
            params.marginEnd = 10
        } else {
            params.marginStart = initMarginStart
        }
        params.topMargin = initMarginTop
        this.layoutParams = params
        // Assigning layoutParams already requests a layout pass. This call also redraws the
        // parent.
        group.invalidate()
    }

    override fun onDetachedFromWindow() {
        ivNoExpandContent.clearAnimation()
        ivExpandContent.clearAnimation()
        // Stops any spinner left running from a pull that got no reply.
        srlRefresh.isRefreshing = false
        ivAvatar.clearAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * Keeps only one listener, so each call replaces the previous one.
     */
    fun setOnNewcomerExpandRefreshListener(l: OnRefreshListener) {
        listener = l
    }

    interface OnRefreshListener {
        fun onRefresh()
    }

    fun setupNewcomerExpandView(info: NewcomerInfo?) {
        // Runs first, so both branches end a pending refresh.
        srlRefresh.isRefreshing = false
        // With null info or an empty task list, the collapsed visuals are restored and the whole
        // view is hidden. isExpand is left unchanged, so the next toggle still follows its earlier
        // value.
        if (info == null || !ListUtils.isNotEmpty(info.taskList)) {
            ivNoExpandContent.visibility = View.VISIBLE
            ivAvatar.visibility = View.VISIBLE
            ivExpandContent.visibility = View.GONE
            rvDailyList.visibility = View.GONE
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Replaces the list contents, then loads the avatar into ivAvatar.
        newcomerTaskAdapter.setNewData(info.taskList)
        ImageLoadUtils.loadAvatar(ivAvatar.context, info.avatar, ivAvatar, true)
    }
}
