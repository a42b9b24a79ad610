/*
 * Binds room background choices to grid cells. Each cell is one of three things: a "more" entry, a
 * built-in drawable, or a downloaded background with a badge and a remaining-days label. The
 * caller supplies the layout id, and that layout must contain every view id looked up in convert.
 * The listener set through setOnBackgroundClickListener lives in one field and is read only when a
 * play button is tapped, so replacing it also affects rows already bound. Each condition sets both
 * its shown and its hidden state, because recycled holders keep the state of their previous item.
 */
package com.pelridor.selnerex.avroom.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.user.bean.RoomBackground
import com.pelridor.xchat_core.utils.ImageLoadUtils
import grade.GradeFormatter

class RoomBackgroundAdapter(layoutResId: Int) :
        BaseQuickAdapter<RoomBackground, BaseViewHolder>(layoutResId) {
    /**
     * Read at click time rather than captured at bind time; while it is null, taps on the play
     * button do nothing.
     */
    private var listener: ((RoomBackground) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: RoomBackground) {
        val ivBg = helper.getView<ImageView>(R.id.iv_bg)
        val ivSelectIcon = helper.getView<ImageView>(R.id.iv_bg_select_icon)
        val bgRoot = helper.getView<View>(R.id.bg_root)
        val ivVip = helper.getView<TextView>(R.id.iv_vip)
        val tvTime = helper.getView<TextView>(R.id.tv_time)
        var playButton = helper.getView<View>(R.id.playButton)
        // The play button appears only for video backgrounds that also have a non-empty videoUrl;
        // for example, isVideo true with an empty videoUrl hides it.
        if (item.isVideo && !TextUtils.isEmpty(item.videoUrl)) {
            playButton.visibility = View.VISIBLE
            playButton.setOnClickListener {
                listener?.invoke(item)
            }
        } else {
            playButton.visibility = View.GONE
        }
        // isUse picks the selected look: the check icon with the green rounded background,
        // otherwise the gray one with no icon.
        if (item.isUse) {
            ivSelectIcon.visibility = View.VISIBLE
            bgRoot.setBackgroundResource(R.drawable.shape_green_round_8)
        } else {
            ivSelectIcon.visibility = View.GONE
            bgRoot.setBackgroundResource(R.drawable.shape_gray_round_8)
        }
        // -2 marks the entry that opens more backgrounds
        if (-2 == item.backgroundType) {
            // The whole item view is hidden and bg_more is shown instead, so none of this entry's
            // other fields are displayed.
            helper.getView<View>(R.id.item).visibility = View.GONE
            helper.getView<View>(R.id.bg_more).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.item).visibility = View.VISIBLE
            helper.getView<View>(R.id.bg_more).visibility = View.GONE
            // -1 is a built-in background shown from a local drawable
            if (-1 == item.backgroundType) {
                // Built-in entries hide both the badge and the days label and never read url.
                ivVip.visibility = View.GONE
                tvTime.visibility = View.GONE
                ivBg.setImageResource(item.localBgId)
            } else {
                // Remote entries load url, then pick a badge by hornType. Values 1 and 2 use white
                // text. Values 3 and 4 share the yellow style: 4 passes grade through a string
                // resource and 3 formats it with GradeFormatter. Any other value hides the badge.
                ImageLoadUtils.loadImage(mContext, item.url, ivBg)
                when (item.hornType) {
                    2 -> {
                        ivVip.visibility = View.VISIBLE
                        ivVip.setBackgroundResource(R.drawable.shape_room_bg_blue_8)
                        ivVip.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        ivVip.text = mContext.getString(R.string.room_background_activity)
                    }
                    4 -> {
                        ivVip.visibility = View.VISIBLE
                        ivVip.setBackgroundResource(R.drawable.shape_room_bg_yellow_8)
                        ivVip.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F1C1C))
                        ivVip.text = mContext.getString(R.string.room_background_level, "${item.grade}")
                    }
                    3 -> {
                        ivVip.visibility = View.VISIBLE
                        ivVip.setBackgroundResource(R.drawable.shape_room_bg_yellow_8)
                        ivVip.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F1C1C))
                        ivVip.text = GradeFormatter.format(item.grade)
                    }
                    1 -> {
                        ivVip.visibility = View.VISIBLE
                        ivVip.setBackgroundResource(R.drawable.shape_room_bg_green_8)
                        ivVip.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        ivVip.text = mContext.getString(R.string.room_background_new)
                    }
                    else -> {
                        ivVip.visibility = View.GONE
                    }
                }
                // A remainingDay of 0 hides the label; any other value, for example 7, is shown
                // through room_background_d as "7".
                if (item.remainingDay == 0) {
                    tvTime.visibility = View.GONE
                } else {
                    tvTime.visibility = View.VISIBLE
                    tvTime.text = mContext.getString(R.string.room_background_d, "" + item.remainingDay)
                }
            }
        }
    }

    /**
     * Passing null clears the listener, which leaves play buttons visible but inert.
     */
    fun setOnBackgroundClickListener(listener: ((RoomBackground) -> Unit)?) {
        this.listener = listener
    }
}
