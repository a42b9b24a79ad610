/*
 * Base for bottom sheet dialogs whose sheet and window are sized from one dimension resource,
 * peekHeightRes. Each onStart sets the sheet's peek height and makes the window full width,
 * bottom-aligned and dimmed by getDimAmount(). It then sets the subclass content view to
 * getDefaultPeekHeight(). Subscriptions added through getDisposables() live until the next onStop.
 */
package app.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.disposables.CompositeDisposable

abstract class BaseBottomSheetDialog(
    context: Context,
    theme: Int = com.pelridor.selnerex.R.style.ReceiverGiftsListBottomSheetDialog,
    private val peekHeightRes: Int = com.pelridor.selnerex.R.dimen.dialog_sheet_bottom_gifts_popular_peek_height,
) : BottomSheetDialog(context, theme) {

    private val disposables = CompositeDisposable()


    override fun onStart() {
        super.onStart()
        if (window != null) {
            val bottomSheetInternal =
                findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val peekHeight =
                context.resources.getDimension(peekHeightRes).toInt()
            bottomSheetInternal?.let {
                BottomSheetBehavior.from(it).peekHeight = peekHeight
            }
            val lp = window!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // Window height reads peekHeightRes directly, not getDefaultPeekHeight(), so
            // overriding that method changes only the content view's height. getDimension() is
            // truncated here, so 300.6 px becomes 300.
            lp.height = context.resources.getDimension(peekHeightRes).toInt()
            lp.dimAmount = getDimAmount()
            lp.gravity = Gravity.BOTTOM
            window!!.setDimAmount(getDimAmount())
            window!!.attributes = lp
            setCanceledOnTouchOutside(true)
        }
        // This runs even when there is no window. It uses getDefaultPeekHeight(), which by default
        // reads peekHeightRes.
        getContentView().layoutParams.height = getDefaultPeekHeight()
    }

    override fun onStop() {
        super.onStop()
        // Clearing disposes current subscriptions but keeps the container usable, so anything added
        // through getDisposables() on a later show still runs.
        disposables.clear()
    }

    /**
     * Subclasses override this to change the dim, and the value goes to both the layout params and
     * setDimAmount().
     */
    open fun getDimAmount() = 0.3f

    fun getDisposables() = disposables

    abstract fun getContentView(): View

    @CallSuper
    open fun getDefaultPeekHeight(): Int {
        return context.resources.getDimension(peekHeightRes).toInt()
    }

    fun getPeekHeightRes(): Int {
        return peekHeightRes
    }

}
