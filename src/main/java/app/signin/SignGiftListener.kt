/*
 * Callback interface that passes a possibly null SignGift to whoever implements it.
 */
package app.signin

import com.pelridor.xchat_core.home.SignGift

interface SignGiftListener {

    fun onSignGift(signGift: SignGift?)
}
