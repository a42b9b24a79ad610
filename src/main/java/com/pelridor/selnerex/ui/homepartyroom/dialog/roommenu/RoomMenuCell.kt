/*
 * Single menu entry identified only by its string resource ID.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roommenu

import androidx.annotation.StringRes

data class RoomMenuCell(
        @StringRes val stringResID: Int
){

    companion object
}
