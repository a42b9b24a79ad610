/*
 * A ConstraintLayout that shows the couple's weekly-task progress for one page level and three
 * controls: a weekly-rule button, a couple-tasks button and a clean button. bindUiModel must run
 * first, since it stores the model that every click handler reads and it attaches the click
 * listeners. Clicks go through companion functions back into instance methods, which start service
 * requests whose subscriptions are collected in compositeDisposable until the view detaches. The
 * layout also serves as the delegate of the couple-task dialog it opens, so that dialog's pending
 * and back actions come back here.
 */
package com.pelridor.selnerex.ui.couplespace.view.coupletaskcolumn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity
import com.pelridor.selnerex.ui.webview.game.WebViewStatusDialog
import com.pelridor.xchat_core.bean.CpHouseCleanResponse
import com.pelridor.xchat_core.common.BaseUrl
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.subscribeAndObserve
import com.pelridor.xchat_framework.util.util.ToastUtils2
import cp.weeklytask.WeeklyTaskListBottomSheetDialogDelegate
import cp.weeklytask.CpSpaceTaskDialog
import cp.weeklytask.WeeklyTaskListPreloadUIModel
import app.couple4.CoupleCleanDialog
import app.couple4.CoupleTaskColumnUIModel
import app.couple4.HouseCleanListener
import app.databinding.CoupleTaskColumnBinding
import app.rank.CoupleService
import app.rank.RoomRepository
import anim.ViewAnimHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class CoupleTaskColumnLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    WeeklyTaskListBottomSheetDialogDelegate {

    /**
     * Only one rule dialog is kept: the old one is dismissed before a new one is created, and the
     * current one is dismissed on detach.
     */
    private var statusDialog: WebViewStatusDialog? = null

    /**
     * After a successful clean, receives the server's response.
     */
    var delegate: HouseCleanListener? = null
    /**
     * Set only by a bind that passes the visibility checks; clean, the task dialog and
     * onBackClicked do nothing while it is null.
     */
    var currentUIModel: CoupleTaskColumnUIModel? = null
    /**
     * Cancelled before each new animation is started, so a rebind never leaves two of them running
     * on the same views.
     */
    private var animator: ViewAnimHelper? = null

    val compositeDisposable = CompositeDisposable()

    private val binding: CoupleTaskColumnBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Passing true attaches the inflated views directly as children of this layout.
        binding = CoupleTaskColumnBinding.inflate(layoutInflater, this, true)

        // Paired with removeClient in onDetachedFromWindow.
        CoreManager.bindClient(this)
    }

    /**
     * A model that is already cleared sends no request and opens the dialog with type 1, which
     * uses the "Remaining likes" subtitle; otherwise it asks the server to clean for the uid/cpUid
     * pair.
     */
    private fun cleanCoupleTask() {
        val uiModel = currentUIModel ?: return
        if (uiModel.isCleared) {
            val model =
                ClearResultTipsPreloadModel.createPreloadModel(type = 1, coupleLevel = 0)
            CoupleCleanDialog(context, model).show()
        } else {
            CoupleService.instance
                .getCpHouseClean(uiModel.uid, uiModel.cpUid)
                .subscribeAndObserve(
                    onSuccess = { onCleanSuccess(uiModel, this, it) },
                    onError = { onCleanError(it) }
                ).addTo(compositeDisposable)
        }
    }

    /**
     * The first run builds the dialog only when a model is bound, and the second makes this layout
     * its delegate before showing it.
     */
    private fun showCoupleTaskDialog() {
        currentUIModel?.run {
            CpSpaceTaskDialog(context, WeeklyTaskListPreloadUIModel.create(this))
        }?.run {
            delegate = this@CoupleTaskColumnLayout
            show()
        }
    }

    private fun showWeeklyRuleDialog() {
        statusDialog?.dismiss()
        val rule = BaseUrl.cpWeeklyRuleH5()
        statusDialog = WebViewStatusDialog.newInstance(rule, true)
        // The rule dialog needs the activity's supportFragmentManager, so it is shown only when
        // the context is an AppCompatActivity.
        val activity = context as? AppCompatActivity
        if (activity != null) {
            statusDialog?.show(activity.supportFragmentManager, WebViewStatusDialog.TAG)
        }
    }

    companion object {

        private fun onWeeklyRuleClick(layout: CoupleTaskColumnLayout, view: View) {
            layout.showWeeklyRuleDialog()
        }

        private fun onCoupleTaskClick(layout: CoupleTaskColumnLayout, view: View) {
            layout.showCoupleTaskDialog()
        }

        private fun onCleanClick(layout: CoupleTaskColumnLayout, view: View) {
            layout.cleanCoupleTask()
        }

        /**
         * Because isCleared is set to true first, the click animation is turned off and the
         * succeed icon is shown; then the response goes to the delegate.
         */
        private fun onCleanSuccess(
            uiModel: CoupleTaskColumnUIModel,
            layout: CoupleTaskColumnLayout,
            it: CpHouseCleanResponse
        ) {
            uiModel.isCleared = true
            layout.binding.clean.enableClickingAnimation(!uiModel.isLockedLevel && !uiModel.isCleared)
            if (uiModel.isCleared)
                layout.binding.clean.setImageResource(R.drawable.ic_couple_task_column_clean_succeed)
            else
                layout.binding.clean.setImageResource(R.drawable.ic_couple_task_column_clean)

            layout.delegate?.onHouseCleaned(it)
        }

        private fun onCleanError(error: Throwable) {
            ToastUtils2.showLong(error.localizedMessage)
        }

        /**
         * Opens the room whose uid came back from fetchUserRoom.
         */
        private fun openRoomOfInfo(layout: CoupleTaskColumnLayout, roomInfo: RoomInfo) {
            AVRoomActivity.launcher.start(layout.context, roomInfo.uid)
        }

        private fun openCpRoomOnError(
            layout: CoupleTaskColumnLayout,
            uiModel: CoupleTaskColumnUIModel,
            it: Throwable
        ) {
            /*出错就直接拿CpUid进房*/
            AVRoomActivity.launcher.start(layout.context, uiModel.cpUid)
        }
    }

    /**
     * Clicks the clean button, so the pending action follows the same path as a tap on it,
     * including the already-cleared dialog.
     */
    override fun onPendingClicked() {
        binding.clean.performClick()
    }

    /**
     * Looks up the partner's room and opens it; if the lookup fails, the room is opened with cpUid
     * instead.
     */
    override fun onBackClicked() {
        val uiModel = currentUIModel ?: return
        RoomRepository.instance
            .fetchUserRoom(uiModel.cpUid)
            .subscribeAndObserve(
                onSuccess = { openRoomOfInfo(this, it) },
                onError = { openCpRoomOnError(this, uiModel, it) }
            ).addTo(compositeDisposable)
    }

    fun bindUiModel(uiModel: CoupleTaskColumnUIModel) {
        binding.apply {
            // The level and progress are written before the visibility checks, so a hidden column
            // still holds current values.
            weeklyTipsButton.bindLevel(uiModel.pageLevel)

            weeklyTasksProgressView.setProgress(uiModel.weeklyTasksProgress)
            weeklyTasksProgressTipsView.text = "${uiModel.realProgress}/${uiModel.realMaxProgress}"

            // Other users' columns are hidden, and currentUIModel is left unchanged.
            if (!uiModel.isSelf) {
                visibility = View.GONE
                return
            }

            if (uiModel.pageLevel == uiModel.currentLevel) {
                when {
                    // At the current level, 5/5 shows only the done tip, while 3/5 shows the bar
                    // and the "3/5" text.
                    uiModel.realProgress >= uiModel.realMaxProgress -> {
                        weeklyTasksProgressView.alpha = 0F
                        weeklyTasksProgressTipsView.alpha = 0F
                        weeklyTasksProgressDoneTipsView.alpha = 1F
                    }
                    else -> {
                        weeklyTasksProgressView.alpha = 1F
                        weeklyTasksProgressTipsView.alpha = 1F
                        weeklyTasksProgressDoneTipsView.alpha = 0F
                    }
                }

                visibility = View.VISIBLE
            } else {
                when {
                    // Lower levels are hidden, but higher levels fall through with their
                    // visibility left as it was.
                    uiModel.pageLevel < uiModel.currentLevel -> {
                        visibility = View.GONE
                        return
                    }
                }
            }

            // rebind only when the lock state changes
            val previousUIModel = currentUIModel
            currentUIModel = uiModel
            // With this return, a change in isCleared alone does not refresh the clean icon here;
            // onCleanSuccess updates it itself.
            if (previousUIModel?.isLockedLevel == uiModel.isLockedLevel) {
                return
            }
            // On the first bind, previousUIModel is null, so `null == Boolean` is false and this
            // point is always reached.

            clean.alpha = 0F
            couplesTasksButton.alpha = 0F
            couplesTasksLabelView.alpha = 0F
            weeklyTasksLabelView.alpha = 0F

            //click
            weeklyTipsButton.setOnClickListener { onWeeklyRuleClick(this@CoupleTaskColumnLayout, it) }
            couplesTasksButton.setOnClickListener { onCoupleTaskClick(this@CoupleTaskColumnLayout, it) }
            clean.setOnClickListener { onCleanClick(this@CoupleTaskColumnLayout, it) }

            //clickableState
            couplesTasksButton.isClickable = !uiModel.isLockedLevel
            weeklyTipsButton.isClickable = !uiModel.isLockedLevel
            clean.enableClickingAnimation(!uiModel.isLockedLevel && !uiModel.isCleared)
            // The succeed icon is used only for a level that is both cleared and unlocked.
            if (uiModel.isCleared && !uiModel.isLockedLevel) {
                clean.setImageResource(R.drawable.ic_couple_task_column_clean_succeed)
            } else {
                clean.setImageResource(R.drawable.ic_couple_task_column_clean)
            }

            couplesTasksButton.enableClickingAnimation(!uiModel.isLockedLevel)
            // Disabling also blocks clicks on a locked level, not just the animation.
            couplesTasksButton.isEnabled = !uiModel.isLockedLevel

            //animation
            animator?.cancel()
            // On a locked level, all four views fade in over 250 ms.
            if (uiModel.isLockedLevel) {
                weeklyTipsButton.isClickable = false
                animator = ViewAnimHelper.animate(
                    clean, couplesTasksButton, couplesTasksLabelView,
                    weeklyTasksLabelView
                )
                    .alpha(0F, 1F)
                    .duration(250)
                    .start()
            } else {
                // On an unlocked level, the labels stay transparent while clean and the tasks
                // button fade in after 500 ms, followed by a chained animation on the same two
                // views.
                weeklyTipsButton.isClickable = true

                weeklyTasksLabelView.alpha = 0F
                couplesTasksLabelView.alpha = 0F

                animator = ViewAnimHelper.animate(clean, couplesTasksButton).fadeIn()
                    .duration(300)
                    .alpha(0F, 1F)
                    .startDelay(500)
                    .thenAnimate(clean, couplesTasksButton).duration(1000).startDelay(1000).repeatCount(1)
                    .start()
            }
        }
    }

    /**
     * clear() rather than dispose() lets the container take new subscriptions if the view is
     * attached again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing cancels pending requests but keeps the container usable after reattaching.
        compositeDisposable.clear()
        statusDialog?.dismiss()
        CoreManager.removeClient(this)
    }
}

// The views of layout_couple_task_column under the names this layout uses (matched by their ids).
private val CoupleTaskColumnBinding.weeklyTipsButton get() = levelText
private val CoupleTaskColumnBinding.weeklyTasksProgressView get() = progressBar
private val CoupleTaskColumnBinding.weeklyTasksProgressTipsView get() = valueText
private val CoupleTaskColumnBinding.weeklyTasksProgressDoneTipsView get() = titleText
private val CoupleTaskColumnBinding.weeklyTasksLabelView get() = avatarImage
private val CoupleTaskColumnBinding.couplesTasksLabelView get() = iconImage
/**
 * Clean and couplesTasksButton are the two views that fade in on unlocked levels.
 */
private val CoupleTaskColumnBinding.clean get() = leftImage
private val CoupleTaskColumnBinding.couplesTasksButton get() = rightImage
