/*
 * Immutable request holding uid, a Short orderType and a list of displayOrHide strings.
 */
package com.pelridor.xchat_core.room.bean

data class PrinoLiaHideOrDisplayRequest(
    val uid: Long,
    val orderType: Short,
    val displayOrHide: List<String>,
)
