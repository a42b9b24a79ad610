/*
 * View holder that always wraps a fresh HotRoomItemView built from the given context.
 */
package com.pelridor.selnerex.ui.newrooms

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.selnerex.ui.hot.view.HotRoomItemView

class ViewHolder(private val context: Context) : BaseViewHolder(HotRoomItemView(context))
