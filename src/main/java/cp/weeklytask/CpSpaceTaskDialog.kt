/*
 * Shows a full-height bottom sheet of weekly couple-space tasks built from one
 * WeeklyTaskListPreloadUIModel. onCreate inflates the binding, fills reward texts and progress
 * from the model, and wires each task button. It then styles the buttons by their completion
 * flags. Every button handler dismisses the sheet first, then reports to the delegate or, for the
 * share task, starts the share page. Texts and button states come from the model only in onCreate;
 * the share handler reads it again at tap time.
 */
package cp.weeklytask

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.collection.arrayMapOf
import app.dialog.BaseBottomSheetDialog
import app.databinding.BottomSheetDialogWeeklyTaskListBinding
import app.loginhelper.ImageUIModel
import com.selnerex.uikit.utils.Dimens
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.welviro.WelviRoActivity2
import com.pelridor.selnerex.ui.widget.SharePreloadModel
import com.pelridor.xchat_core.bean.ActivityShareToThirdPlatform
import com.pelridor.xchat_framework.util.WeakRefDelegateFactory

class CpSpaceTaskDialog(
    private val _context: Context,
    private val preloadModel: WeeklyTaskListPreloadUIModel
) : BaseBottomSheetDialog(_context, R.style.ReceiverGiftsListBottomSheetDialog, R.dimen.dialog_sheet_bottom_gifts_popular_peek_height) {

    private lateinit var binding: BottomSheetDialogWeeklyTaskListBinding
    /**
     * Read through WeakRefDelegateFactory and nullable; when it is null, the close handlers only
     * dismiss.
     */
    var delegate: WeeklyTaskListBottomSheetDialogDelegate? by WeakRefDelegateFactory.create()

    /**
     * A completed button loses its background, gets pale text reading complete and stops taking
     * clicks. A pending button gets the sign-button background and darker text. Its label is
     * picked by view id, with go for any id not listed.
     */
    private fun updateButtonState(completed: Boolean, button: AppCompatButton) {
        if (completed) {
            button.setBackgroundResource(0)
            button.setTextColor(Color.parseColor("#FFB0C9"))
            button.setText(R.string.complete)
            button.isClickable = false
        } else {
            button.setBackgroundResource(R.drawable.bg_sign_button)
            button.setTextColor(Color.parseColor("#C73363"))
            button.isClickable = true
            when (button.id) {
                R.id.clean_the_house_once_a_day_button -> {
                    button.setText(R.string.s_1910_clean)
                }

                R.id.share_button -> {
                    button.setText(R.string.share_text)
                }

                else -> {
                    button.setText(R.string.go)
                }
            }
        }
    }

    /**
     * The back, done and finish handlers behave the same: each dismisses and then calls
     * onBackClicked. Only closeAndOpenPending calls onPendingClicked.
     */
    private fun closeAndBackToList() {
        dismiss()
        delegate?.onBackClicked()
    }

    private fun closeAndOpenPending() {
        dismiss()
        delegate?.onPendingClicked()
    }

    private fun closeAndNotifyDone() {
        dismiss()
        delegate?.onBackClicked()
    }

    private fun closeAndNotifyFinish() {
        dismiss()
        delegate?.onBackClicked()
    }

    /**
     * Dismisses, then starts the share page with a preload model built from the default image and
     * the invite text. The model also carries uid and cpUid converted to strings.
     */
    private fun openWelviRoPage() {
        dismiss()
        context.startActivity(WelviRoActivity2.createIntent(context).apply {
            putExtra(
                "keyOfPreloadModel",
                SharePreloadModel.fromActivityShareWithMap(
                    ActivityShareToThirdPlatform(
                        "",
                        ImageUIModel.default.imageUrl,
                        context.getString(R.string.s_1910_invite_you_to_my_cp_space),
                        null,
                        null
                    ), false, arrayMapOf(
                        "uid" to preloadModel.uid.toString(),
                        "cpUid" to preloadModel.cpUid.toString()
                    )
                )
            )
            putExtra("keyOfFromType", 2)
        })
    }

    /**
     * Peeking at the full screen height makes the sheet open at full height rather than partly
     * collapsed.
     */
    override fun getDefaultPeekHeight(): Int {
        return Dimens.screenHeight
    }

    override fun getContentView(): View {
        return binding.root
    }

    /**
     * Maps each task flag to a button: clean-house to second, CP gifts to claim, both-on-mic to
     * first, regular gifts to submit, and share to retry.
     */
    private fun refreshButtons() {
        run {
            val completed = preloadModel.isCleanTheHouseOnceADayCompleted
            val button = binding.secondButton
            updateButtonState(completed, button)
        }
        run {
            val completed = preloadModel.isSendCpGiftsToEachOtherGoButtonCompleted
            val button = binding.claimButton
            updateButtonState(completed, button)
        }
        run {
            val completed = preloadModel.isBothCpsAreOnMicGoButtonCompleted
            val button = binding.firstButton
            updateButtonState(completed, button)
        }
        run {
            val completed = preloadModel.isSendRegularGiftsToEachOtherButtonCompleted
            val button = binding.submitButton
            updateButtonState(completed, button)
        }
        run {
            val completed = preloadModel.isSendCpGiftsToEachOtherGoButtonCompleted
            val button = binding.claimButton
            updateButtonState(completed, button)
        }
        run {
            val completed = preloadModel.isShareButtonCompleted
            val button = binding.retryButton
            updateButtonState(completed, button)
        }
    }

    override fun onStart() {
        super.onStart()
        // Only runs when the dialog has a window. The peek height set here matches
        // getDefaultPeekHeight. The window attributes pin the sheet to the bottom at full width
        // and screen height, with a 0.3 dim.
        window?.let {
            val bottomSheet =
                findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val width = Dimens.screenHeight
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).peekHeight = width
            }
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = Dimens.screenHeight
            params.dimAmount = 0.3f
            params.gravity = Gravity.BOTTOM
            it.setDimAmount(0.3f)
            it.attributes = params
            setCanceledOnTouchOutside(true)
        }
        // Also sets the content root's own height to the screen height. This relies on onCreate
        // having run, so that binding is set and setContentView has given the root layout params.
        getContentView().layoutParams.height = getDefaultPeekHeight()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before anything reads binding or getContentView, because reading an unset
        // lateinit property throws.
        binding = BottomSheetDialogWeeklyTaskListBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Mic time is shown against a fixed 100: for example, 40 reads "40/100" and sets the bar's
        // progress to 40.
        binding.taskReward.text = "${preloadModel.togetherOnMicTime}/100"
        binding.progressBar.progress = preloadModel.togetherOnMicTime
        binding.secondLabel.text =
            context.getString(R.string.s_1921_cleaning_once_earns_, preloadModel.cleanTheHouseOnceDayIntimacyPoints)
        binding.submitLabel.text =
            context.getString(
                R.string.s_1921_s_coin_,
                preloadModel.sendRegularGiftsToEachOtherCoin,
                preloadModel.sendRegularGiftsToEachOtherIntimacyPoints
            )
        binding.claimLabel.text =
            context.getString(
                R.string.s_1921_s_coin_,
                preloadModel.sendCpGiftsToEachOtherCoin,
                preloadModel.sendCpGiftsToEachOtherIntimacyPoints
            )
        binding.taskTitle.text = context.getString(
            R.string.s_1921_s_like_,
            preloadModel.inviteFriendsToLikeCpSpaceLikeNum,
            preloadModel.inviteFriendsToLikeCpSpaceIntimacyPoints
        )
        // Tapping the task root dismisses the sheet without notifying the delegate.
        binding.taskRoot.setOnClickListener {
            dismiss()
        }
        binding.secondButton.setOnClickListener {
            closeAndOpenPending()
        }
        binding.firstButton.setOnClickListener {
            closeAndBackToList()
        }
        binding.submitButton.setOnClickListener {
            closeAndNotifyDone()
        }
        binding.claimButton.setOnClickListener {
            closeAndNotifyFinish()
        }
        binding.retryButton.setOnClickListener {
            openWelviRoPage()
        }

        // Runs after the listeners above because setOnClickListener makes a view clickable again.
        // Calling it earlier would let completed buttons take clicks.
        refreshButtons()
    }
}
