/*
 * A concrete ArrayList type for a JSON array of CpClosestItemResponse entries. Each override only
 * forwards to ArrayList, so behavior is unchanged. contains, indexOf and remove match entries
 * through the data class equals, which compares every constructor field.
 */
package com.pelridor.xchat_core.bean

import java.util.ArrayList

class CpCpClosestItemListResponse : ArrayList<CpClosestItemResponse>() {
    override val size: Int
        get() = super.size

    override fun contains(element: CpClosestItemResponse): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: CpClosestItemResponse): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: CpClosestItemResponse): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): CpClosestItemResponse {
        return super.removeAt(index)
    }

    override fun remove(element: CpClosestItemResponse): Boolean {
        return super.remove(element)
    }
}
