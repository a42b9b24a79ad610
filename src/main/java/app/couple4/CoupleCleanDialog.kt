/*
 * Shows a full-screen dialog summing up a couple room cleaning, with its content chosen by
 * preloadModel.type. onCreate inflates the binding and fills in the texts, level icon, pulse
 * animation and SVGA playback for the chosen case. onStart styles the window each time the dialog
 * starts. The confirm button is the close path wired here; it runs completion before dismissing.
 */
package app.couple4

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.couplespace.view.coupletaskcolumn.ClearResultTipsPreloadModel
import com.pelridor.selnerex.ui.splash.BaseResourceManager
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.utils.SVGUtil
import anim.ViewAnimHelper
import app.databinding.CleanCoupleRoomResultTipsBinding
import app.dialog2.PresentationDialog

class CoupleCleanDialog(
    private val _context: Context, 
    private val preloadModel: ClearResultTipsPreloadModel, 
    private val completion: () -> Unit = {}
) : PresentationDialog(_context, R.style.FallAnimationCommonDialog) {

    private lateinit var binding: CleanCoupleRoomResultTipsBinding

    // Runs the caller's completion first and only then dismisses the dialog.
    private fun onCloseClick(view: View) {
        completion.invoke()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CleanCoupleRoomResultTipsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // The title's layout text serves as a format template filled from preloadModel. Cases 0
        // and 2 later overwrite it, and any other type hides the title.
        binding.titleText.text = String.format(binding.titleText.text.toString(), preloadModel)
        binding.confirmButton.setOnClickListener { onCloseClick(it) }

        // Types 2 and 0 show the success layout with an intimacy point message; every other value
        // falls through to the already-cleaned message.
        val type = preloadModel.type
        if (type == 2) {
            // 自己完成了，CP 今天还没打扫
            val level = preloadModel.coupleLevel

            binding.roomIcon.showLevel(level)
            ViewAnimHelper.animate(binding.roomIcon).pulse().repeatCount(1).duration(350L).start()
            binding.tipText.text = context.getString(R.string.empty_s_1910_cleaning_successful1)
            binding.contentText.text = context.getString(R.string.s_1910_you_have_earned_3_intimacy_points,
                preloadModel.cleanedEarned3IntimacyPoints)
            // Only this case fills drawableText; case 0 leaves the layout's value in place.
            binding.drawableText.text = context.getString(R.string.couple_intimacy_point_x,
                preloadModel.cleanedEarned3IntimacyPoints)
            binding.titleText.text = context.getString(R.string.s_1910_your_cp_hasnt_cleaned_the_house_today)

            // This branch resolves the animation file under BaseResourceManager's base directory,
            // whereas case 0 passes the relative path svga/couple/clear_room.svga.
            val baseDir = BaseResourceManager.getBaseDir() + "clear_room.svga"
            SVGUtil.playLocalSvg(baseDir, binding.svgaImage)
        } else if (type == 0) {
            // 代表自己完成了
            ViewAnimHelper.animate(binding.roomIcon).pulse().repeatCount(1).duration(350L).start()
            binding.roomIcon.showLevel(preloadModel.coupleLevel)
            binding.tipText.text = context.getString(R.string.empty_s_1910_cleaning_successful1)
            binding.contentText.text = context.getString(R.string.s_1910_you_have_earned_3_intimacy_points,
                preloadModel.cleanedEarned3IntimacyPoints)
            binding.titleText.text = context.getString(R.string.s_1910_both_you_and_your_cp_have_already_cleaned_the_house_today)

            SVGUtil.playLocalSvg("svga/couple/clear_room.svga", binding.svgaImage)
        } else {
            // 已经完成过了
            binding.drawableText.visibility = View.GONE
            binding.tipText.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.roomIcon.visibility = View.GONE
            binding.frameContainer.visibility = View.GONE

            binding.contentText.text = context.getString(R.string.s_1910_you_have_already_cleaned_the_house_today)
        }
    }

    override fun onStart() {
        super.onStart()
        window?.let { window ->
            window.setWindowAnimations(R.style.WindowScaleAnimationStyle)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.attributes.dimAmount = 0.3f
            window.attributes.gravity = Gravity.CENTER
            // horizontalMargin is a fraction of the screen width: if dp36 is 108 px on a 1080 px
            // wide display, it becomes 0.1.
            window.attributes.horizontalMargin = ScreenDimens.dp36.toFloat() / context.resources.displayMetrics.widthPixels
            // setGravity dispatches the window attributes again, so the dimAmount, gravity and
            // margin written directly into attributes above take effect.
            window.setGravity(Gravity.CENTER)
        }
        // Taps outside do not close the dialog, which leaves the confirm button as this class's
        // way to close it and call completion.
        setCanceledOnTouchOutside(false)
    }

    companion object
}
