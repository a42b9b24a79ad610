package com.pelridor.selnerex.ui.newrooms

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import app.hot.ui.HotRoomItemView

/**
 * Each holder builds its own HotRoomItemView.
 */
class ViewHolder(private val context: Context) : BaseViewHolder(HotRoomItemView(context))
