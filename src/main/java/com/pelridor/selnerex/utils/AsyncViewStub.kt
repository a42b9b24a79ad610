package com.pelridor.selnerex.utils

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.R

/**
 * Placeholder that stays GONE and zero-sized until inflate() swaps it for a layout built by
 * AsyncLayoutInflater.
 */
class AsyncViewStub @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val GONE_VISIBILITY = View.GONE
        private fun createInflater(context: Context) = AsyncLayoutInflater(context)

        /**
         * Called when the [AsyncLayoutInflater] has finished inflating the layout resource.
         *
         * @param viewStub The [AsyncViewStub] that requested the inflation.
         * @param listener Notified once the inflated view has replaced the stub, if any.
         * @param view The view that was inflated.
         * @param layoutResId The layout resource used to inflate the view.
         * @param parent The parent view of the inflated view, if any.
         */
        private fun onViewInflated(viewStub: AsyncViewStub, listener: AsyncLayoutInflater.OnInflateFinishedListener?, view: View, layoutResId: Int, parent: ViewGroup?) {
            // The index is read before removal so the inflated view takes the stub's slot; without
            // a parent nothing is added.
            val index = parent?.let {
                viewStub.removeViewAndGetIndex(it, viewStub)
            } ?: 0
            // The stub's layout params are reused so the inflated view is sized as the stub was
            // declared.
            parent?.addViewSafely(view, index, viewStub.layoutParams)
            listener?.onInflateFinished(view, layoutResId, parent)
            // Later inflate() calls return early once this is set.
            viewStub.inflated = true
        }
    }

    var inflated: Boolean = false
    private var layoutResource: Int
    private val inflater: AsyncLayoutInflater by lazy { createInflater(context) }

    init {
        val a = context.obtainStyledAttributes(defStyleAttr, R.styleable.AsyncViewStub)
        layoutResource = R.layout.view_stub_message_channel_view
        a.recycle()
        // GONE plus willNotDraw keeps the stub out of layout passes and drawing.
        visibility = GONE_VISIBILITY
        setWillNotDraw(true)
    }

    private fun removeViewAndGetIndex(parent: ViewGroup, view: View): Int {
        val index = parent.indexOfChild(view)
        // removeViewInLayout skips the layout request that removeView would make.
        parent.removeViewInLayout(view)
        return index
    }

    /**
     * Does nothing once inflated. A missing or non-ViewGroup parent, or a zero layout id, is
     * logged instead of thrown.
     */
    fun inflate(listener: AsyncLayoutInflater.OnInflateFinishedListener?) {
        if (inflated) {
            return
        }
        val viewParent: ViewParent? = parent
        if (viewParent == null || viewParent !is ViewGroup) {
            LogUtil.e(
                    "AsyncViewStub", IllegalStateException(
                    "AsyncViewStub must have a non-null ViewGroup viewParent").localizedMessage)
            return
        }

        val parent = viewParent as? ViewGroup

        if (layoutResource != 0) {
            // AsyncLayoutInflater inflates off the main thread and delivers this callback on the
            // main thread.
            inflater.inflate(layoutResource, parent) { view: View, layoutResId: Int, relParent: ViewGroup? ->
                onViewInflated(this, listener, view, layoutResId, relParent)
            }
        } else {
            LogUtil.e(
                    "AsyncViewStub", IllegalArgumentException(
                    "AsyncViewStub must have a valid layoutResource").localizedMessage)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Always measures 0x0 so the stub takes no space.
        setMeasuredDimension(0, 0)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // do nothing
    }

    // In the layout editor, inflate synchronously and replace the stub so the preview shows the layout.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            val layoutView = View.inflate(context, layoutResource, null)
            (parent as? ViewGroup)?.let {
                // The layout is added before the stub is removed so indexOfChild(this) still finds
                // the stub's slot.
                it.addViewSafely(layoutView!!, it.indexOfChild(this), layoutParams)
                it.removeViewInLayout(this)
            }
        }
    }

}
