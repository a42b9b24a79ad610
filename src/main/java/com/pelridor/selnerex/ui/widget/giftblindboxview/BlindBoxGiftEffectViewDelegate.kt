package com.pelridor.selnerex.ui.widget.giftblindboxview

/**
 * Host of a BlindBoxGiftEffectView, held weakly by the view. The view calls nothing on it yet.
 */
interface BlindBoxGiftEffectViewDelegate
