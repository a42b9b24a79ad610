/*
 * Shows each ActivitiesDialogInfo as a centered, fixed-height text cell and marks at most one of
 * them as selected. The constructor takes the first item already flagged as selected.
 * onBindViewHolder then rewrites each bound item's selected flag from selectedPosition. The click
 * listener attached in onCreateViewHolder reads the row index that ViewHolder.bind stored as the
 * view tag.
 */
package com.pelridor.selnerex.ui.roomsetting

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.propertyDelegate
import com.pelridor.xchat_framework.util.Dimens
import com.pelridor.selnerex.ui.reusable.list.ItemListViewWrapperDelegate
import roomseat.ActivitiesDialogInfo

class Adapter(itemUIModels: List<ActivitiesDialogInfo>): RecyclerView.Adapter<ViewHolder>() {

    private var items: List<ActivitiesDialogInfo>

    private var selectedPosition: Int = 0

    var delegate: ItemListViewWrapperDelegate<ActivitiesDialogInfo>? by propertyDelegate()

    init {
        this.items = itemUIModels
        // -1 when no item is pre-selected
        this.selectedPosition = this.items.indexOfFirst { it.selected }
    }

    private fun onItemClick(v: View) {
        // The tag is the position written in ViewHolder.bind. notifyDataSetChanged then rebinds
        // the visible rows, which clears the old row's flag and sets the new one.
        this@Adapter.selectedPosition = v.tag as Int
        notifyDataSetChanged()
        val l = this@Adapter.delegate
        if (l != null) {
            l.onItemClick(this@Adapter.items[this@Adapter.selectedPosition], v.tag as Int, null)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item's model flag is overwritten here, so selection state lives only in
        // selectedPosition.
        this.items[position].selected = (this@Adapter.selectedPosition == position)
        holder.bind(this.items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = AppCompatTextView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dimens.dp24)
        view.gravity = Gravity.CENTER
        view.textSize = 14F
        view.setTextColor(ContextCompat.getColorStateList(parent.context, R.color.color_room_seats_style_item_selector))
        view.background = ContextCompat.getDrawable(parent.context, R.drawable.selector_room_seats_button)
        view.setOnClickListener(::onItemClick)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

}
