/*
 * Rotating banner of room activity entries, set up with a play delay of 3000, an animation
 * duration of 500 and no hint view.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.jude.rollviewpager.adapter.LoopPagerAdapter
import com.pelridor.selnerex.avroom.adapter.RoomActivitiesAdapter
import com.pelridor.xchat_core.redpacket.ActionDialogInfo

class RoomActivitiesView : Banner {
  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context, attrs, defStyleAttr) {
    setPlayDelay(3000)
    setAnimationDurtion(500)
    setHintView(null)
  }

  /**
   * Null entries are dropped before the list reaches `RoomActivitiesAdapter`. A null list is
   * passed on as null, and an empty list stays empty.
   */
  fun setupRoomActivitiesView(dataList: List<ActionDialogInfo?>?) {
    val bannerAdapter: LoopPagerAdapter = RoomActivitiesAdapter(
        context, this, dataList?.filterNotNull()?.toMutableList())
    setAdapter(bannerAdapter)
    bannerAdapter.notifyDataSetChanged()
  }
}
