/*
 * RoomDetailsFragment subclass that also declares ViewPager.OnPageChangeListener; its onCreate
 * only calls the parent's onCreate.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails

import android.os.Bundle
import androidx.viewpager.widget.ViewPager

class MemberRoomDetailsFragment : RoomDetailsFragment(), ViewPager.OnPageChangeListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
