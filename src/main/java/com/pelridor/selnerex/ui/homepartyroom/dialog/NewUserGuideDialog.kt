/*
 * Walks a room user through a tap-driven guide overlay, where the current step number picks which
 * one of six view groups is visible. The starting step comes from the "STEP" argument, and
 * initData3 shows it. Each tap on the root then moves step 1 to 2, step 2 to one of the two
 * third-step variants, and closes the dialog after that. Every step shown goes through
 * markStepSeen first, so it is reported and its AppConfig flag cleared. A step is reported even if
 * the user then closes the dialog without tapping.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.ScreenUtils
import com.pelridor.selnerex.R
import com.pelridor.selnerex.base.fragment.BaseDialogFragment
import com.pelridor.selnerex.utils.UserOperateReporter
import com.pelridor.xchat_core.manager.AvRoomDataManager
import rankinglayout.AppConfig

/**
 * Steps 5 and 6 are never reached by tapping, since handleRootClick only moves to steps 2, 3 or 4;
 * they appear only when passed to newInstance.
 */
private const val FIRST_STEP = 1
private const val SECOND_STEP = 2
private const val THIRD_STEP_ON_MIC = 3
private const val THIRD_STEP_OFF_MIC = 4
private const val FOURTH_STEP_BROADCAST = 5
private const val FOURTH_STEP_LOVE = 6

class NewUserGuideDialog : BaseDialogFragment() {

    /**
     * Set from the arguments, then by showStep; handleRootClick reads it to choose the next step.
     */
    private var step = FIRST_STEP

    companion object {

        fun newInstance(step: Int) = NewUserGuideDialog().apply {
            arguments = Bundle().apply {
                putInt("STEP", step)
            }
        }
    }

    /**
     * Marking comes before the switch, so even a step shown once is reported. Exactly one group is
     * visible for values 1 to 6; for example step 4 shows only third1Group, and any other value
     * hides all six.
     */
    private fun showStep(step: Int) {
        markStepSeen(step)
        this.step = step
        firstGroup.visibility = if (step == FIRST_STEP) View.VISIBLE else View.GONE
        secondGroup.visibility = if (step == SECOND_STEP) View.VISIBLE else View.GONE
        third0Group.visibility = if (step == THIRD_STEP_ON_MIC) View.VISIBLE else View.GONE
        third1Group.visibility = if (step == THIRD_STEP_OFF_MIC) View.VISIBLE else View.GONE
        fourth0Group.visibility = if (step == FOURTH_STEP_BROADCAST) View.VISIBLE else View.GONE
        fourth1Group.visibility = if (step == FOURTH_STEP_LOVE) View.VISIBLE else View.GONE
    }

    override fun handleArguments(args: Bundle?) {
        args?.let {
            // A missing "STEP" key gives FIRST_STEP, and null arguments leave the field at its
            // FIRST_STEP default.
            step = it.getInt("STEP", FIRST_STEP)
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_new_user_guide

    private lateinit var clRoot: ConstraintLayout
    private lateinit var firstGroup: Group
    private lateinit var secondGroup: Group
    private lateinit var third0Group: Group
    private lateinit var third1Group: Group
    private lateinit var fourth0Group: Group
    private lateinit var fourth1Group: Group

    override fun initView(contentView: View?) {
        contentView?.let {
            // The !! makes a missing id fail here. A null contentView leaves every lateinit field
            // unset, so initEvents or showStep would then throw.
            firstGroup = it.findViewById<Group>(R.id.group_first)!!
            secondGroup = it.findViewById<Group>(R.id.group_second)!!
            third0Group = it.findViewById<Group>(R.id.group_third0)!!
            third1Group = it.findViewById<Group>(R.id.group_third1)!!
            fourth0Group = it.findViewById<Group>(R.id.group_fourth0)!!
            fourth1Group = it.findViewById<Group>(R.id.group_fourth1)!!
            clRoot = it.findViewById<ConstraintLayout>(R.id.cl_root)!!
        }
    }

    override fun initEvents() {
        clRoot.setOnClickListener(::handleRootClick)
    }

    private fun handleRootClick(v: View) {
        when (step) {
            FIRST_STEP -> {
                // Owners always go on to step 2, and so do guests when findFreePosition returns
                // Int.MIN_VALUE. Any other guest ends the guide after step 1.
                when {
                    AvRoomDataManager.get().isRoomOwner -> {
                        showStep(SECOND_STEP)
                    }
                    AvRoomDataManager.get().findFreePosition() == Int.MIN_VALUE -> {
                        showStep(SECOND_STEP)
                    }
                    else -> dismiss()
                }
            }
            SECOND_STEP -> {
                // Mic state is read at tap time, so a user on mic at that moment gets step 3 and
                // otherwise step 4.
                showStep(if (AvRoomDataManager.get().isMyselfOnMic) THIRD_STEP_ON_MIC else THIRD_STEP_OFF_MIC)
            }
            THIRD_STEP_ON_MIC, THIRD_STEP_OFF_MIC -> {
                dismiss()
            }
            FOURTH_STEP_BROADCAST, FOURTH_STEP_LOVE -> {
                dismiss()
            }
        }
    }

    override fun setDialogLayout(window: Window?) {
        window?.apply {
            // Dims what lies behind to 0.39 and sizes the window to the full screen height from
            // ScreenUtils rather than to MATCH_PARENT.
            attributes.dimAmount = 0.39F
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight()
            )
        }
    }

    override fun getWindowAnimationStyle(): Int = 0

    override fun initData3() {
        // Needs initView to have bound the groups first, since showStep touches all six lateinit
        // fields.
        showStep(step)
    }

    // Reports the shown guide step and clears its pending flag
    fun markStepSeen(step: Int) {
        // Step 1 picks its report and flag by whether the user owns the room when the step is
        // shown. Each pair of third and fourth variants shares one report and one flag, and values
        // outside 1 to 6 do nothing.
        when (step) {
            FIRST_STEP -> {
                if (AvRoomDataManager.get().isRoomOwner) {
                    UserOperateReporter.reportUserOperate(3, 1)
                    AppConfig.needFirstStepOwnerGuide = false
                } else {
                    UserOperateReporter.reportUserOperate(5, 1)
                    AppConfig.needFirstStepGuestGuide = false
                }
            }
            SECOND_STEP -> {
                UserOperateReporter.reportUserOperate(6, 1)
                UserOperateReporter.reportUserOperate(13, 1)
                AppConfig.needSecondStepGuide = false
                AppConfig.needSecondStepTip = false
            }
            THIRD_STEP_ON_MIC,
            THIRD_STEP_OFF_MIC -> {
                UserOperateReporter.reportUserOperate(4, 1)
                AppConfig.needThirdStepGuide = false
            }
            FOURTH_STEP_BROADCAST,
            FOURTH_STEP_LOVE -> {
                UserOperateReporter.reportUserOperate(10, 1)
                AppConfig.needFourthStepGuide = false
            }
        }
    }

}
