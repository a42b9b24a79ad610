/*
 * Typed list that a JSON array of record items can be read into as a whole.
 */
package com.pelridor.xchat_core.bean

class UserGiftPurseEggRecordItemListResponse : ArrayList<UserGiftPurseEggRecordItemListResponseItem>() {
    override val size: Int
        get() = super.size

    override fun contains(element: UserGiftPurseEggRecordItemListResponseItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: UserGiftPurseEggRecordItemListResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: UserGiftPurseEggRecordItemListResponseItem): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): UserGiftPurseEggRecordItemListResponseItem {
        return super.removeAt(index)
    }

    /**
     * Like the other overrides here, this only forwards to ArrayList. It removes just the first
     * equal item, and data-class equality compares all four fields.
     */
    override fun remove(element: UserGiftPurseEggRecordItemListResponseItem): Boolean {
        return super.remove(element)
    }

}
