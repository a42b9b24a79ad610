/*
 * Styles a text view as the action button of a room task row. The background, text color and label
 * come from the Status entry whose code matches the item's numeric status.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.roomtask

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.DrawableUtils

class TaskProcessView(context: Context, attributeSet: AttributeSet?) : AppCompatTextView(context, attributeSet) {

    /**
     * Compares the raw status with each entry's code: 1 gives Ready, 2 gives Received and 0 gives
     * Go.
     */
    fun bindTaskItem(itemUIModel: RoomTaskItemUIModel) {
        when (itemUIModel.status) {
            Status.Ready.status -> {
                applyStatus(Status.Ready)
            }
            Status.Received.status -> {
                applyStatus(Status.Received)
            }
            Status.Go.status -> {
                applyStatus(Status.Go)
            }
            // Any other status is shown as "go"
            else -> {
                applyStatus(Status.Go)
            }
        }
    }

    /**
     * Sets all three attributes together so a reused view never mixes the look of two states. The
     * text color is resolved from its resource id through DrawableUtils using this view's
     * resources.
     */
    private fun applyStatus(status: Status) {
        setBackgroundResource(status.backgroundResId)
        setTextColor(DrawableUtils.getColor(resources, status.textColorResId))
        setText(status.textResId)
    }

    /**
     * status is the numeric code compared with RoomTaskItemUIModel.status. The other three values
     * are resource ids that applyStatus applies.
     */
    enum class Status(@DrawableRes val backgroundResId: Int,
                      @ColorRes val textColorResId: Int,
                      @StringRes val textResId: Int,
                      val status: Int) {
        /**
         * 可领取
         */
        Ready(R.drawable.shape_button_send_gift_gradient_radius25, R.color.white, R.string.receive, 1),

        /**
         * 已领取
         */
        Received(R.drawable.shape_gray_button_send_gift_gradient_radius25, R.color.colorGrayMedium, R.string.received, 2),

        /**
         * 去完成
         */
        Go(R.drawable.shape_stroke_button_room_task_radius25, R.color.colorDarkOrange, R.string.go, 0),
    }

}
