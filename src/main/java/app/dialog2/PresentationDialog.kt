package app.dialog2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.pelridor.selnerex.R
import io.reactivex.disposables.CompositeDisposable

/**
 * 弹框壳，统一弹框样式（动画、背景、宽高、暗度、点击外部取消）。
 *
 * 子类可使用 [disposables] 进行响应式操作。弹框停止时会清理 [disposables]。
 */
open class PresentationDialog(
    context: Context,
    themeResId: Int
) : AppCompatDialog(context, themeResId) {

    /**
     * Defaults are centred, full width, content height, 30% dim, transparent background and not
     * cancelled by outside touches. Subclasses override it; it is read on every start.
     */
    open fun getPresentationStyle() = PresentationStyle(
        gravity = Gravity.CENTER,
        width = ViewGroup.LayoutParams.MATCH_PARENT,
        height = ViewGroup.LayoutParams.WRAP_CONTENT,
        dimAmount = 0.3f,
        backgroundDrawable = ColorDrawable(Color.TRANSPARENT),
        canceledOnTouchOutside = false
    )

    var disposables: CompositeDisposable = CompositeDisposable()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, so a style that changes shows up the next time the dialog
        // starts.
        applyWindowStyle()
    }

    override fun onStop() {
        super.onStop()
        // A disposed CompositeDisposable disposes anything added later at once, so a new one
        // takes its place for the work added when the dialog shows again.
        disposables.dispose()
        disposables = CompositeDisposable()
    }

    open fun applyWindowStyle() {
        val presentationStyle = getPresentationStyle()
        window?.apply {
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setBackgroundDrawable(presentationStyle.backgroundDrawable)
            setLayout(presentationStyle.width, presentationStyle.height)
            attributes.dimAmount = presentationStyle.dimAmount
            setGravity(presentationStyle.gravity)
        }
        // This sits outside the window block, so it is set even when window is null.
        setCanceledOnTouchOutside(presentationStyle.canceledOnTouchOutside)
    }

    data class PresentationStyle(
        var gravity: Int,
        var width: Int,
        var height: Int,
        var dimAmount: Float,
        var backgroundDrawable: Drawable,
        var canceledOnTouchOutside: Boolean
    )
}
