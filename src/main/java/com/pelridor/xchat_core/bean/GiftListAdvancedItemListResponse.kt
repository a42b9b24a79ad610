/*
 * Concrete list subclass, so Gson can read the element type from its supertype.
 */
package com.pelridor.xchat_core.bean

class GiftListAdvancedItemListResponse : ArrayList<GiftListAdvancedItemListResponseItem>()
