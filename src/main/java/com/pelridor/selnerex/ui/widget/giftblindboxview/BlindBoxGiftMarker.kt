/*
 * Declares no members, so implementing it adds only a type.
 */
package com.pelridor.selnerex.ui.widget.giftblindboxview

interface BlindBoxGiftMarker
