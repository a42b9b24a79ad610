/*
 * Asks the user to confirm ending a CP relationship with the name passed as preloadModel.
 * Confirming runs completion and then dismisses the dialog, while tapping the root view only
 * dismisses it. onStart styles the window each time the dialog is shown, and taps outside the
 * window are ignored.
 */
package dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog2.PresentationDialog
import app.databinding.DialogDeleteCoupleBinding
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.ScreenDimens

class TerminateCpDialog(
    private val _context: Context,
    private val preloadModel: String,
    private val completion: () -> Unit
) :
    PresentationDialog(_context, R.style.FallAnimationCommonDialog) {

    private lateinit var binding: DialogDeleteCoupleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDeleteCoupleBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // preloadModel fills the format placeholder of the title string.
        binding.titleText.text = context.getString(
            R.string.s_1910_are_you_sure_you_want_to_terminate_your_cp_relationship_with_,
            preloadModel
        )

        binding.confirmButton.setOnClickListener {
            // completion runs before dismiss, so the callback runs while the dialog is still
            // showing.
            completion.invoke()
            dismiss()
        }
        // A tap on the root view closes the dialog without calling completion.
        binding.dialogRoot.setOnClickListener {
            dismiss()
        }
    }


    override fun onStart() {
        super.onStart()
        window?.run {
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Start and end padding of ScreenDimens.dp36 on the decor view insets the match-parent
            // window from the screen edges.
            decorView.setPaddingRelative(ScreenDimens.dp36, 0, ScreenDimens.dp36, 0)
            this.attributes.apply {
                dimAmount = 0.3f//背景黑暗度
            }

            setGravity(Gravity.CENTER)
        }
        // Taps outside the window do not close this dialog.
        setCanceledOnTouchOutside(false)
    }
}
