/*
 * Holds the state of one gift-combo banner: the sender, the gift, the combo counters and the
 * background drawables.
 */
package com.pelridor.selnerex.ui.widget.combogiftview

import com.pelridor.selnerex.R

data class GiftComboBannerItemUIModel(
    val uid: Long = 0L,
    @Volatile
    var startTime: Long = 0L,
    var currentNum: Int = 0,
    var title: String? = null,
    var avatar: String? = null,
    var subtitle: String? = null,
    var giftUrl: String? = null,
    var comboId: String? = null,
    var comboCount: Long = 0,
    var comboFrequencyCount: Long = 0,
    var backgroundDrawableRes: Int = R.drawable.bg_gift_combo_banner_default,
    val bannerSuffixDrawableRes: Int = 0,
    var isEnableTopRightIcon: Boolean = false,
    var ignoreComboCount: Int = 0
) {

    companion object

    /**
     * Declared in the class body, so anim is left out of equals, hashCode, toString and copy; its
     * getter and setter lock on the instance.
     */
    @Volatile
    var anim: GiftAnim? = null
        @Synchronized get
        @Synchronized set

    enum class GiftAnim {
        LOADING, DISAPPEARING, DISAPPEARED
    }

}
