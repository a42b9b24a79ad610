/*
 * Image view that shows a big-box picture chosen by box level. getBigBoxIconUrl maps the level to
 * one of six fixed remote image addresses, and setBigBoxIcon loads that address into this view
 * through ImageLoadUtils.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pelridor.xchat_core.utils.ImageLoadUtils

class RoomTaskLevelBigBoxImageView : AppCompatImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Levels 1 through 5 each have their own image. Null, 0, negative values and any level above 5
     * all resolve to the sixth image.
     */
    fun getBigBoxIconUrl(boxLevel: Int?): String {
        return when (boxLevel) {
            1 -> {
                "https://cdn.app.example/base_resource/image/ic_room_task_big_box1.webp"
            }
            2 -> {
                "https://cdn.app.example/base_resource/image/ic_room_task_big_box2.webp"
            }
            3 -> {
                "https://cdn.app.example/base_resource/image/ic_room_task_big_box3.webp"
            }
            4 -> {
                "https://cdn.app.example/base_resource/image/ic_room_task_big_box4.webp"
            }
            5 -> {
                "https://cdn.app.example/base_resource/image/ic_room_task_big_box5.webp"
            }
            else -> {
                "https://cdn.app.example/base_resource/image/ic_room_task_big_box6.webp"
            }
        }
    }

    /**
     * Passes this view as the load target, so calling it again with another level targets the same
     * view with the new address.
     */
    fun setBigBoxIcon(boxLevel: Int?) {
        ImageLoadUtils.loadImage(context, getBigBoxIconUrl(boxLevel), this)
    }
}
