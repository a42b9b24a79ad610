/*
 * Declares a ViewHolder subclass built with a null view through a protected constructor.
 */
package com.pelridor.selnerex.ui.newrooms

import com.pelridor.selnerex.ui.reusable.list.ViewHolder

class NewRoomsViewHolder protected constructor() : ViewHolder(null)
