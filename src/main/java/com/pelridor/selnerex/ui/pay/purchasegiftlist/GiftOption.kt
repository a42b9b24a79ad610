package com.pelridor.selnerex.ui.pay.purchasegiftlist

/**
 * The gift number chosen in the sheet, kept per kind of gift (package 1, blind box 10, the rest).
 */
class GiftOption private constructor(val type: Type) {

    enum class Type { PACKAGE, BLIND_BOX, NORMAL }

    /** The chosen number as shown, "1" until one is picked. */
    var number: String = "1"
        private set

    fun selectNumber(key: String) {
        number = key
    }

    companion object {
        fun typeOf(giftType: Int?): Type = when (giftType) {
            1 -> Type.PACKAGE
            10 -> Type.BLIND_BOX
            else -> Type.NORMAL
        }

        fun create(giftType: Int?): GiftOption = GiftOption(typeOf(giftType))
    }
}
