/*
 * Mirrors the free-upload count into the activity's title. A positive count shows the free label
 * followed by "x" and the count, so 3 gives "…x3". Zero or less hides the title.
 */
package com.pelridor.selnerex.ui.customimage

import android.view.View
import com.pelridor.selnerex.R
import kotlinx.coroutines.flow.FlowCollector

class FreeCountCollector(private val activity: CustomImageActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value > 0) {
            activity.binding.tvTitle.visibility = View.VISIBLE
            activity.binding.tvTitle.text =
                "${activity.getString(R.string.custom_room_background_free)} x$value"
        } else {
            activity.binding.tvTitle.visibility = View.GONE
        }
    }
}
