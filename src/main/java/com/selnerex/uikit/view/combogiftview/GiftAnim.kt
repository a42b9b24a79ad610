package com.selnerex.uikit.view.combogiftview

/**
 * Animation state of a combo gift view, named after its fade-out stages.
 */
enum class GiftAnim {
    /**
     * loading
     */
    LOADING,

    /**
     * fade out
     */
    DISAPPEARING,

    /**
     * disappeared
     */
    DISAPPEARED,
}
