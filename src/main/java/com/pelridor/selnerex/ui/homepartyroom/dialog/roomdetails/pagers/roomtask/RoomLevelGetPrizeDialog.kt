/*
 * Shows a centered, cancelable reward dialog for a room level or a task level, built in code from
 * a scalable view group rather than an XML layout. Callers set taskLevel, showDetailedReward and
 * rewardInfo before the fragment's view is created. onViewCreated reads them once to fill the
 * title, to pick which of the two prize views to reveal and to choose which box image URL to load.
 * PrizeDialogView sizes itself from the screen width and places each child at a fixed fraction of
 * its own height, so the whole dialog scales with the device.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomtask

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.RoomLevelRewardList
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.view.RoomLevelPrizeView
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.view.RoomLevelPrizeView2
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.utils.ImageLoadUtils

class RoomLevelGetPrizeDialog : AppCompatDialogFragment() {

    /**
     * Holds the view returned by onCreateView and is only initialized there, so reading it earlier
     * throws.
     */
    lateinit var binding: PrizeDialogView
    /**
     * When true and rewardInfo is set, the detailed reward view and the level icon are shown.
     * Otherwise the task prize view and the task box are used.
     */
    var showDetailedReward = false
    /**
     * Level number shown in the title and used to choose the image. It defaults to 1.
     */
    var taskLevel = 1
    var rewardInfo: RoomLevelRewardList.Level? = null;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // These window calls need dialog to be non-null, which holds when the fragment is shown as
        // a dialog. The transparent background lets the view's own background drawable show, and
        // MATCH_PARENT width with WRAP_CONTENT height leaves the size to PrizeDialogView's
        // onMeasure.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.window!!.setWindowAnimations(R.style.WindowScaleAnimationStyle)
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        binding = PrizeDialogView(requireContext())
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.okButton.setOnClickListener(this::dismissOnClick)
        // The level is passed as text into the format string, so taskLevel 3 fills its placeholder
        // with "3".
        binding.titleTextView.text = String.format(requireContext().getString(R.string.room_level_get_prize_dialog_tips_1), taskLevel.toString())
        // Both prize views start GONE, so only one is made visible here. The detailed branch needs
        // rewardInfo, so a null value falls back to the task view even when showDetailedReward is
        // true.
        if (showDetailedReward && rewardInfo != null) {
            binding.roomLevelPrizeView2.visibility = View.VISIBLE
            binding.roomLevelPrizeView2.setLevel(rewardInfo!!)
            ImageLoadUtils.loadImage(context, getLevelBoxUrl(), binding.boxImageView)
        } else {
            binding.roomLevelPrizeView.visibility = View.VISIBLE
            binding.roomLevelPrizeView.setLevel(taskLevel)
            ImageLoadUtils.loadImage(context, getTaskBoxUrl(), binding.boxImageView)
        }
    }

    /**
     * Levels 1 to 6 reuse the task box image numbered by the level. After that, each band (7-10,
     * 11-20, 21-30, 31-40, 41-49, and 50 and up) shares one level icon. Zero and negative levels
     * match no branch and get the same image as 7-10.
     */
    private fun getLevelBoxUrl(): String {
        if (taskLevel in 1..6) {
            return "https://res.partyroom.example/base_resource/image/ic_room_task_big_box$taskLevel.webp"
        } else if (taskLevel in 7..10) {
            return "https://res.partyroom.example/base_resource/image/ic_room_level_big_icon_1.webp"
        } else if (taskLevel in 11..20) {
            return "https://res.partyroom.example/base_resource/image/ic_room_level_big_icon_2.webp"
        } else if (taskLevel in 21..30) {
            return "https://res.partyroom.example/base_resource/image/ic_room_level_big_icon_3.webp"
        } else if (taskLevel in 31..40) {
            return "https://res.partyroom.example/base_resource/image/ic_room_level_big_icon_4.webp"
        } else if (taskLevel in 41..49) {
            return "https://res.partyroom.example/base_resource/image/ic_room_level_big_icon_5.webp"
        } else if (taskLevel in 50..Int.MAX_VALUE) {
            return "https://res.partyroom.example/base_resource/image/ic_room_level_big_icon_6.webp"
        }
        return "https://res.partyroom.example/base_resource/image/ic_room_level_big_icon_1.webp"
    }

    /**
     * Only levels 1 to 6 have their own box image. Any other level, including levels above 6 that
     * reach the non-detailed branch, shows the level 1 box, so the result is never null despite
     * the nullable type.
     */
    fun getTaskBoxUrl(): String? {
        when (taskLevel) {
            1 -> return "https://res.partyroom.example/base_resource/image/ic_room_task_big_box1.webp"
            2 -> return "https://res.partyroom.example/base_resource/image/ic_room_task_big_box2.webp"
            3 -> return "https://res.partyroom.example/base_resource/image/ic_room_task_big_box3.webp"
            4 -> return "https://res.partyroom.example/base_resource/image/ic_room_task_big_box4.webp"
            5 -> return "https://res.partyroom.example/base_resource/image/ic_room_task_big_box5.webp"
            6 -> return "https://res.partyroom.example/base_resource/image/ic_room_task_big_box6.webp"
        }
        return "https://res.partyroom.example/base_resource/image/ic_room_task_big_box1.webp"
    }

    /**
     * Target of the OK button's click listener. The clicked view is ignored.
     */
    private fun dismissOnClick(view: View) = dismiss()

    /**
     * Lays out its children by hand. onMeasure gives each child an exact or bounded size derived
     * from 85% of the screen width. onLayout then places each child at the x from parentCenterX
     * and at a top set to a fixed fraction of the measured height.
     */
    class PrizeDialogView(context: Context) : ScalableViewGroup(context) {

        init {
            setBackgroundResource(R.drawable.bg_room_level_get_prize_dialog)
        }

        // Each child is added to the group as it is created, so the order of these property
        // initializers is also the child order used for drawing.
        val boxImageView: AppCompatImageView = AppCompatImageView(context).also {
            it.setLayoutParams(ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            addView(it)
        }
        val titleTextView: AppCompatTextView = AppCompatTextView(context).also {
            it.setTextColor(Color.parseColor("#EDD3AD"))
            it.gravity = Gravity.CENTER
            it.setLayoutParams(ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            it.setTextSize(14F)
            addView(it)
        }
        private val descriptionTextView: AppCompatTextView = AppCompatTextView(context).also {
            it.setText(context.getString(R.string.room_level_get_prize_dialog_tips_2))
            it.setTextColor(context.getColor(R.color.configColor90White))
            it.gravity = Gravity.CENTER
            it.setBackgroundResource(R.drawable.bg_room_level_get_prize_dialog_description)
            it.setLayoutParams(ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            it.setTextSize(12F)
            addView(it)
        }
        // itemWidth is set to 54 dp here and reused in onMeasure as the exact height of both prize
        // views.
        val roomLevelPrizeView: RoomLevelPrizeView = RoomLevelPrizeView(context).also {
            it.itemWidth = getDp(54)
            it.setLayoutParams(ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            addView(it)
            it.visibility = View.GONE
        }
        val roomLevelPrizeView2: RoomLevelPrizeView2 = RoomLevelPrizeView2(context).also {
            it.itemWidth = getDp(54)
            it.setLayoutParams(ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            addView(it)
            it.visibility = View.GONE
        }
        val okButton: AppCompatTextView = AppCompatTextView(context).also {
            it.setBackgroundResource(R.drawable.bg_room_level_get_prize_ok)
            it.setText(context.getString(R.string.room_level_get_prize_dialog_i_see))
            it.setTextSize(12F)
            it.setTextColor(context.getColor(R.color.white))
            it.gravity = Gravity.CENTER
            it.setLayoutParams(ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            addView(it)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            // The second argument is the child's top. For example, a measured height of 1428 puts
            // the box at 314, the title at 714, the description at 799, the prize views at 971 and
            // the OK button at 1185.
            boxImageView.layout(parentCenterX(boxImageView), (measuredHeight * 0.22F).toInt())
            titleTextView.layout(parentCenterX(titleTextView), (measuredHeight * 0.50F).toInt())
            descriptionTextView.layout(parentCenterX(descriptionTextView), (measuredHeight * 0.56F).toInt())
            roomLevelPrizeView.layout(parentCenterX(roomLevelPrizeView), (measuredHeight * 0.68F).toInt())
            // The x position is taken from roomLevelPrizeView. Both prize views are measured to
            // the same width, so it matches roomLevelPrizeView2's own.
            roomLevelPrizeView2.layout(parentCenterX(roomLevelPrizeView), (measuredHeight * 0.68F).toInt())
            okButton.layout(parentCenterX(okButton), (measuredHeight * 0.83F).toInt())
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // The incoming specs are ignored: the width is always 85% of the screen width, so a
            // 1000 px screen gives viewWidth 850.
            val viewWidth = (ScreenDimens.screenWidth * 0.85).toInt()
            val f = viewWidth.toFloat()
            // With viewWidth 850, the box is 297 by 229, the description is 646 by 85, each prize
            // view is 680 wide and the OK button is 425 by 85.
            boxImageView.measure(((f * 0.35F).toInt()).toExactlyMeasureSpec(), ((f * 0.27F).toInt()).toExactlyMeasureSpec())
            // The title is only bounded, to viewWidth minus 30 dp in width and viewWidth in
            // height, so it can wrap while keeping a side margin.
            titleTextView.measure((viewWidth - getDp(30)).toAtMostMeasureSpec(), (viewWidth).toAtMostMeasureSpec())
            descriptionTextView.measure(((viewWidth * 0.76).toInt()).toExactlyMeasureSpec(), ((f * 0.1F).toInt()).toExactlyMeasureSpec())
            roomLevelPrizeView.measure(((f * 0.8F).toInt()).toExactlyMeasureSpec(), (roomLevelPrizeView.itemWidth).toExactlyMeasureSpec())
            // The second prize view takes its height from roomLevelPrizeView's itemWidth. Both are
            // set to 54 dp, so the two heights agree.
            roomLevelPrizeView2.measure(((f * 0.8F).toInt()).toExactlyMeasureSpec(), (roomLevelPrizeView.itemWidth).toExactlyMeasureSpec())
            okButton.measure(((f * 0.5F).toInt()).toExactlyMeasureSpec(), ((f * 0.1F).toInt()).toExactlyMeasureSpec())
            // The height is fixed at 1.68 times the width, so a width of 850 gives 1428, and
            // onLayout takes its fractions from that height.
            setMeasuredDimension(viewWidth, (f * 1.68F).toInt())
        }
    }
}
