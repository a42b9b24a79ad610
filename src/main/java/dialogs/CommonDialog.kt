/*
 * Shows a centred dialog whose layout comes from CoupleSpaceLikeRuleTipsBinding. The content is
 * set in onCreate, and the window is styled in onStart, once the window exists.
 */
package dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.CoupleSpaceLikeRuleTipsBinding
import app.dialog2.PresentationDialog
import com.pelridor.selnerex.R

class CommonDialog(private val _context: Context, private val completion: () -> Unit = {}) :
    PresentationDialog(_context, R.style.FallAnimationCommonDialog) {

    private lateinit var binding: CoupleSpaceLikeRuleTipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created here, so it must not be read before onCreate runs.
        binding = CoupleSpaceLikeRuleTipsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }


    // Each time the dialog starts, its window becomes full-width, content-height, transparent and
    // centred, with a 0.3 dim behind it.
    override fun onStart() {
        super.onStart()
        window?.run {
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            this.attributes.apply {
                dimAmount = 0.3f//背景黑暗度
            }
            setGravity(Gravity.CENTER)
        }
        // Unlike TerminateCpDialog, a tap outside the window dismisses this dialog.
        setCanceledOnTouchOutside(true)
    }


    companion object
}
