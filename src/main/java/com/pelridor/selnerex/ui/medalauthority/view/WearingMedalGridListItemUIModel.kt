/*
 * Holds one grid slot. An id of 0 with a null imageUrl marks it as empty, which the grid view
 * relies on to find free slots and to sort filled slots first.
 */
package com.pelridor.selnerex.ui.medalauthority.view

import com.pelridor.xchat_core.user.bean.Medal

/**
 * isEditable is a var so setUiModel can overwrite it on every slot.
 */
data class WearingMedalGridListItemUIModel(
    var id: Int,
    var imageUrl: String?,
    var isEditable: Boolean,
    val isLocked: Boolean,
    val vipGradeLabelDrawableRes: Int,
    val isSvga: Boolean
) {
    companion object {
        /**
         * Copies id, url and the svga flag from the medal.
         */
        fun create(
            medal: Medal,
            isLocked: Boolean,
            isEditable: Boolean,
            vipGradeLabelDrawableRes: Int = 0
        ): WearingMedalGridListItemUIModel {
            return WearingMedalGridListItemUIModel(
                medal.id,
                medal.url,
                isEditable,
                isLocked,
                vipGradeLabelDrawableRes,
                medal.isHasVggPic
            )
        }

        /**
         * Uses id 0, which is the value every empty-slot check compares against.
         */
        fun createEmpty(
            isLocked: Boolean,
            isEditable: Boolean,
            vipGradeLabelDrawableRes: Int
        ): WearingMedalGridListItemUIModel {
            return WearingMedalGridListItemUIModel(
                0,
                null,
                isEditable,
                isLocked,
                vipGradeLabelDrawableRes,
                false
            )
        }
    }
}
