/*
 * Shows one-step spotlight guides using the Curtain library. One guide highlights the welcome
 * button in the first row of a welcome-user list; the other highlights a welcome-tips view and can
 * hand off to step 1 of the room fragment's guide. Each function builds a Curtain over a target
 * view and wraps it in a single-step CurtainFlow. In the flow's onProcess callback, a global
 * layout listener keeps the guide container placed just above the target, and onFinish removes
 * that listener. Both guides disable the same JalbeTecPrefs key, which showWelcomeGuide checks
 * before showing.
 */
package app.jalbetec

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.CurtainFlow
import com.tencent.bugly.crashreport.CrashReport
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.homepartyroom.PriteRixRoomFragment
import com.pelridor.selnerex.ui.homepartyroom.welcomeuserlist.WelcomeUserListFragment
import com.pelridor.selnerex.utils.JalbeTecPrefs
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.util.ScreenUtil2
import decoration.RoundRectDrawer
import pelvovia.WelcomeToRoomTipsView
import app.view.ActivityView

/**
 * 新手引导helper
 */
private var currentGuide: CurtainFlow? = null


/**
 * Schedules a guide over the welcome button of the list's first attached child, to run 250 ms
 * later. It is skipped when activity is null or the list has no children at that time. Tapping
 * next disables the shared guide key and closes the flow.
 */
@SuppressLint("ClickableViewAccessibility")
fun WelcomeUserListFragment.showUserListGuide(
    init: Boolean,
    activity: FragmentActivity?
) {
    try {
        recyclerView?.postDelayed(
            Runnable {
                // childCount counts only attached row views and falls back to 0 when recyclerView
                // is null.
                val count = recyclerView?.childCount ?: 0
                // only continue when the list has at least one item after the first position
                val firstAfterTop = (0..count).firstOrNull { i ->
                    recyclerView?.findViewHolderForAdapterPosition(i)
                    i > 0
                }
                // The range includes count, and only i > 0 decides the match. So count 0 gives the
                // range 0..0 and returns here, while any count of 1 or more matches i = 1.
                if (firstAfterTop == null) {
                    return@Runnable
                }
                // The first attached child is the target row, whatever its adapter position.
                val holder = recyclerView?.getChildAt(0)
                if (holder == null || activity == null) {
                    return@Runnable
                }

                //关注
                val follow = holder.findViewById<View>(R.id.welcome_button)

                val builder =
                    Curtain(activity)
                        .setTopView(R.layout.view_beginner_guide2_gift_dialog)
                        .withShape(follow, RoundRectDrawer(ScreenUtil2.dp12Px.toFloat()))
                        .setCancelBackPressed(false)
                        .c(true)
                        .d(true)
                // The flow holds this one Curtain under id 1 and is stored on the fragment, so
                // onFinish can clear it.
                curtainDialog = CurtainFlow.Builder().with(1, builder).create()

                curtainDialog?.start(object : CurtainFlow.CallBack {
                    private var guideContainer: View? = null

                    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

                    @SuppressLint("ClickableViewAccessibility")
                    override fun onProcess(i: Int, curtainFlow: ActivityView) {
                        guideContainer = curtainFlow.findViewById(R.id.guide_container)
                        // Without guide_container no listener is registered, and onFinish then
                        // skips removal because guideContainer stays null.
                        val guideContainer = this.guideContainer ?: return

                        // The listener runs on every layout pass, so the container follows the
                        // button if it moves or resizes.
                        layoutListener = object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                val position = IntArray(2)
                                // Uses screen coordinates. For example, a button top at 800, a
                                // container 200 tall, a button 60 tall and a 15 px gap give y =
                                // 800 - 200 - 60 - 15 = 525.
                                follow.getLocationOnScreen(position)
                                (guideContainer).y =
                                    position[1].toFloat() -
                                            (guideContainer).getMeasuredHeight() - follow.getMeasuredHeight() - ScreenUtil2.dp5Px
                            }
                        }
                        guideContainer.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

                        // Next marks the guide as seen before closing the flow, so closing through
                        // this button disables the key.
                        curtainFlow.findViewById<View>(R.id.next_button)
                            .setOnClickListener { view ->
                                JalbeTecPrefs.disableJalbeTec(
                                    "keyOfWelcomeToRoomGuideSwitch4"
                                )
                                curtainFlow.finish()
                            }
                    }

                    // Removal uses the same listener object that onProcess added. requireNotNull
                    // holds because layoutListener is always set whenever guideContainer is
                    // non-null.
                    override fun onFinish() {
                        val guideContainer = this.guideContainer
                        if (guideContainer != null) {
                            val observer = guideContainer.viewTreeObserver
                            if (observer != null) {
                                observer.removeOnGlobalLayoutListener(
                                    requireNotNull(
                                        layoutListener,
                                        {
                                            "onGlobalLayoutListener1"
                                        })
                                )
                            }
                        }
                        // Clearing the fragment's reference lets the next call create a fresh
                        // flow.
                        this@showUserListGuide.curtainDialog = null
                    }

                })
            },
            250
        )
    } catch (e: Exception) {
        // Exceptions thrown while posting are reported to Bugly instead of propagating.
        CrashReport.postCatchedException(e)
    }
}


/**
 * Shows the tips-view guide only to a room owner or admin. It also requires that step 1 is not
 * already showing, the view sits in a FragmentActivity, and the preference key still allows the
 * guide.
 */
fun WelcomeToRoomTipsView.showWelcomeGuide() {
    try {
        if (showJalbeTecStep1 || context !is FragmentActivity || !JalbeTecPrefs.shouldShowJalbeTec("keyOfWelcomeToRoomGuideSwitch4")) {
            return
        }
        if(!(AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin)){
            return
        }
        // The flag and key are set before the guide appears. A second call therefore returns at
        // the flag check, and the key stays disabled however the guide ends.
        showJalbeTecStep1 = true
        JalbeTecPrefs.disableJalbeTec("keyOfWelcomeToRoomGuideSwitch4")
        // A 1-to-1 range keeps the out animator from changing its value while step 1 is shown.
        // Both the next-button path and onFinish restore the range to 1-to-0.
        outAnimator.setFloatValues(1.0f, 1.0f)

        val activity = context as? FragmentActivity ?: return

        val builder =
            Curtain(activity)
                .setTopView(R.layout.view_beginner_guide1_gift_dialog)
                .withShape(
                    this,
                    RoundRectDrawer(ScreenUtil2.dp8Px.toFloat())
                )
                .setCancelBackPressed(false)
                .c(true)
                .d(true)
        // Held at file level so onFinish can drop it. A later call replaces the stored reference.
        currentGuide = CurtainFlow.Builder().with(1, builder).create()

        currentGuide?.start(object : CurtainFlow.CallBack {
            private var guideContainer: View? = null
            private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
            override fun onProcess(i: Int, curtainFlow: ActivityView) {

                curtainFlow.findViewById<View>(R.id.next_button)?.setOnClickListener { v ->
                    curtainFlow.finish()
                }
                guideContainer = curtainFlow.findViewById(R.id.guide_container)
                layoutListener =
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            val position = IntArray(2)
                            // Uses window coordinates. For example, a view top at 400, a container
                            // 150 tall and a view 80 tall give y = 400 - 150 - 80 = 170, placing
                            // the container directly above the view with no gap.
                            this@showWelcomeGuide.getLocationInWindow(position)
                            guideContainer!!.y = (position[1] - guideContainer!!
                                .measuredHeight - this@showWelcomeGuide.measuredHeight).toFloat()
                        }
                    }
                // guide_container must exist in the top-view layout; otherwise the !! throws.
                guideContainer!!.viewTreeObserver.addOnGlobalLayoutListener(
                    requireNotNull(
                        layoutListener,
                        {
                            "onGlobalLayoutListener1"
                        })
                )
                //step2启动

                curtainFlow.findViewById<View>(R.id.next_button)?.setOnClickListener { v ->


                    if (guideContainer != null&&layoutListener!=null) {
                        // Removal failures are ignored, so the step still advances.
                        try {
                            guideContainer!!.viewTreeObserver.removeOnGlobalLayoutListener(
                                requireNotNull(
                                    layoutListener,
                                    {
                                        "onGlobalLayoutListener1"
                                    })
                            )
                        } catch (e: Exception) {

                        }
                    }
                    curtainFlow.finish()
                    // performClick runs the tips view's own click handling as if it had been
                    // tapped, after the flow is told to finish.
                    this@showWelcomeGuide.performClick()

                    // Step 2 only starts when the host is an AVRoomActivity holding a
                    // PriteRixRoomFragment under its tag. Otherwise only onFinish resets the step
                    // 1 state.
                    val fragment =
                        (activity as? AVRoomActivity)?.supportFragmentManager
                            ?.findFragmentByTag(PriteRixRoomFragment.getFragmentTag()) as? PriteRixRoomFragment

                    if (fragment != null) {
                        fragment.showGuideStep(1)

                        //清除step1状态
                        this@showWelcomeGuide.showJalbeTecStep1 = false
                        this@showWelcomeGuide.outAnimator.setFloatValues(
                            1.0f,
                            0.0f
                        )
                        // Alpha 0 hides the tips view at once.
                        this@showWelcomeGuide.alpha = 0f
                        curtainFlow.finish()
                    }
                }


            }

            // The null checks skip removal when onProcess never set the container or listener.
            override fun onFinish() {
                if (guideContainer != null&&layoutListener!=null) {
                    try {
                        guideContainer!!
                            .viewTreeObserver
                            .removeOnGlobalLayoutListener(layoutListener!!)
                    } catch (e: Exception) {
                    }

                }
                // Clearing the reference releases the finished flow.
                currentGuide = null
                // Step 1 is over however the guide closed, so the fade-out range returns to 1-to-0.
                this@showWelcomeGuide.showJalbeTecStep1 = false
                this@showWelcomeGuide.outAnimator.setFloatValues(
                    1.0f,
                    0.0f
                )
            }
        })
    } catch (e: Exception) {
        CrashReport.postCatchedException(e)
    }
}
