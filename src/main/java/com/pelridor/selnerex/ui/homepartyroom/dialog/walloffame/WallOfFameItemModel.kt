package com.pelridor.selnerex.ui.homepartyroom.dialog.walloffame

import android.graphics.drawable.Drawable

/**
 * One seat on the room's wall of fame. uid -1 is an empty seat: tapping it only shakes the card.
 */
data class WallOfFameItemModel(
    val uid: Long,
    val name: String,
    val avatar: String?,
    val subtitle: String,
    val title: String,
    val description: String,
    val iconResId: Drawable? = null,
)
