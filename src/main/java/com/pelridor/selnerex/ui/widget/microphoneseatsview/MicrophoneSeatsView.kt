/*
 * RecyclerView that hosts the seat area and keeps one item decoration in step with the current
 * seat type. Callers switch layouts through setSeatType, which ignores a repeated type and
 * otherwise hands the new type to the decoration and forces offsets to be recomputed.
 */
package com.pelridor.selnerex.ui.widget.microphoneseatsview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil

/**
 * 麦位区域
 *
 * 包含：房主、麦位
 */
class MicrophoneSeatsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    companion object

    @set:JvmName("storeSeatType")
    private var seatType: MicrophoneSeatsType? = null

    private val itemDecoration = MicrophoneSeatsItemDecoration()

    init {
        // One decoration instance serves every seat type; setSeatType updates its type and
        // invalidates the cached insets.
        addItemDecoration(itemDecoration)
    }

    fun setSeatType(microphoneSeatsType: MicrophoneSeatsType) {
        // An equal type skips the work, and the log records whether the very same instance was
        // passed.
        if (this.seatType == microphoneSeatsType) {
            LogUtil.d("MicrophoneSeatsView",
                "unneeded switch: ${this.seatType === microphoneSeatsType}")
            return
        }
        this.seatType = microphoneSeatsType

        itemDecoration.setSeatType(microphoneSeatsType)
        invalidateItemDecorations()
    }

    override fun getLayoutManager(): MicrophoneSeatsGridLayoutManager? {
        // Returns null when no layout manager is set or when it is of another type.
        return super.getLayoutManager() as? MicrophoneSeatsGridLayoutManager
    }
}
